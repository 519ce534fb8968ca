package com.dranolio.nutrition.shoppinglist.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.processing.Generated;

import com.ryanharter.auto.value.gson.internal.Util;

@Generated(comments = "https://github.com/rharter/auto-value-gson", value = "com.ryanharter.auto.value.gson.AutoValueGsonExtension")
final class AutoValue_ShoppingListOutput extends $AutoValue_ShoppingListOutput {

  AutoValue_ShoppingListOutput(
      List<Integer> added,
      List<ShoppingListRecipe> recipes,
      List<ShoppingListIngredient> ingredients,
      boolean finished) {
    super(added, recipes, ingredients, finished);
  }

  @SuppressWarnings("unchecked") // Unchecked types can be inferred from the types of the TypeAdapters below.
  public static final class GsonTypeAdapter extends TypeAdapter<ShoppingListOutput> {
    private final Gson gson;
    private volatile TypeAdapter<List<Integer>> list__integer_adapter;
    private volatile TypeAdapter<List<ShoppingListRecipe>> list__shoppingListRecipe_adapter;
    private volatile TypeAdapter<List<ShoppingListIngredient>> list__shoppingListIngredient_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;
    private final Map<String, String> realFieldNames;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
      ArrayList<String> fieldNames = new ArrayList<String>();
      fieldNames.add("added");
      fieldNames.add("recipes");
      fieldNames.add("ingredients");
      fieldNames.add("finished");
      realFieldNames = Util.renameFields($AutoValue_ShoppingListOutput.class, fieldNames, gson.fieldNamingStrategy());
    }

    @Override
    public void write(JsonWriter jsonWriter, ShoppingListOutput object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(realFieldNames.get("added"));
      if (object.added() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Integer>> list__integer_adapter;
        if ((list__integer_adapter = this.list__integer_adapter) == null) {
          this.list__integer_adapter = list__integer_adapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
        }
        list__integer_adapter.write(jsonWriter, object.added());
      }
      jsonWriter.name(realFieldNames.get("recipes"));
      if (object.recipes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ShoppingListRecipe>> list__shoppingListRecipe_adapter;
        if ((list__shoppingListRecipe_adapter = this.list__shoppingListRecipe_adapter) == null) {
          this.list__shoppingListRecipe_adapter = list__shoppingListRecipe_adapter = (TypeAdapter<List<ShoppingListRecipe>>) gson.getAdapter(TypeToken.getParameterized(List.class, ShoppingListRecipe.class));
        }
        list__shoppingListRecipe_adapter.write(jsonWriter, object.recipes());
      }
      jsonWriter.name(realFieldNames.get("ingredients"));
      if (object.ingredients() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ShoppingListIngredient>> list__shoppingListIngredient_adapter;
        if ((list__shoppingListIngredient_adapter = this.list__shoppingListIngredient_adapter) == null) {
          this.list__shoppingListIngredient_adapter = list__shoppingListIngredient_adapter = (TypeAdapter<List<ShoppingListIngredient>>) gson.getAdapter(TypeToken.getParameterized(List.class, ShoppingListIngredient.class));
        }
        list__shoppingListIngredient_adapter.write(jsonWriter, object.ingredients());
      }
      jsonWriter.name(realFieldNames.get("finished"));
      TypeAdapter<Boolean> boolean__adapter;
      if ((boolean__adapter = this.boolean__adapter) == null) {
        this.boolean__adapter = boolean__adapter = (TypeAdapter<Boolean>) gson.getAdapter(Boolean.class);
      }
      boolean__adapter.write(jsonWriter, object.finished());
      jsonWriter.endObject();
    }

    @Override
    public ShoppingListOutput read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<Integer> added = null;
      List<ShoppingListRecipe> recipes = null;
      List<ShoppingListIngredient> ingredients = null;
      boolean finished = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          default: {
            if (realFieldNames.get("added").equals(_name)) {
              TypeAdapter<List<Integer>> list__integer_adapter;
              if ((list__integer_adapter = this.list__integer_adapter) == null) {
                this.list__integer_adapter = list__integer_adapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
              }
              added = list__integer_adapter.read(jsonReader);
            } else if (realFieldNames.get("recipes").equals(_name)) {
              TypeAdapter<List<ShoppingListRecipe>> list__shoppingListRecipe_adapter;
              if ((list__shoppingListRecipe_adapter = this.list__shoppingListRecipe_adapter) == null) {
                this.list__shoppingListRecipe_adapter = list__shoppingListRecipe_adapter = (TypeAdapter<List<ShoppingListRecipe>>) gson.getAdapter(TypeToken.getParameterized(List.class, ShoppingListRecipe.class));
              }
              recipes = list__shoppingListRecipe_adapter.read(jsonReader);
            } else if (realFieldNames.get("ingredients").equals(_name)) {
              TypeAdapter<List<ShoppingListIngredient>> list__shoppingListIngredient_adapter;
              if ((list__shoppingListIngredient_adapter = this.list__shoppingListIngredient_adapter) == null) {
                this.list__shoppingListIngredient_adapter = list__shoppingListIngredient_adapter = (TypeAdapter<List<ShoppingListIngredient>>) gson.getAdapter(TypeToken.getParameterized(List.class, ShoppingListIngredient.class));
              }
              ingredients = list__shoppingListIngredient_adapter.read(jsonReader);
            } else if (realFieldNames.get("finished").equals(_name)) {
              TypeAdapter<Boolean> boolean__adapter;
              if ((boolean__adapter = this.boolean__adapter) == null) {
                this.boolean__adapter = boolean__adapter = (TypeAdapter<Boolean>) gson.getAdapter(Boolean.class);
              }
              finished = boolean__adapter.read(jsonReader);
            } else {
              jsonReader.skipValue();
            }
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ShoppingListOutput(added, recipes, ingredients, finished);
    }
  }
}

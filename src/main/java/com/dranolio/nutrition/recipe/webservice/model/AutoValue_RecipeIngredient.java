package com.dranolio.nutrition.recipe.webservice.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.processing.Generated;

import com.ryanharter.auto.value.gson.internal.Util;

@Generated(comments = "https://github.com/rharter/auto-value-gson", value = "com.ryanharter.auto.value.gson.AutoValueGsonExtension")
final class AutoValue_RecipeIngredient extends $AutoValue_RecipeIngredient {
  AutoValue_RecipeIngredient(
      int id,
      float amount,
      String name,
      String unit,
      java.util.List<IngredientAlternative> alternatives) {
    super(id, amount, name, unit, alternatives);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RecipeIngredient> {
    private final com.google.gson.Gson gson;
    private final java.util.Map<java.lang.String, java.lang.String> realFieldNames;
    private volatile TypeAdapter<java.lang.Integer> int__adapter;
    private volatile TypeAdapter<java.lang.Float> float__adapter;
    private volatile TypeAdapter<java.lang.String> string_adapter;
    private volatile TypeAdapter<java.util.List<IngredientAlternative>> list__ingredientAlternative_adapter;

    public GsonTypeAdapter(com.google.gson.Gson gson) {
      java.util.List<java.lang.String> fieldNames = new java.util.ArrayList<java.lang.String>();
      fieldNames.add("id");
      fieldNames.add("amount");
      fieldNames.add("name");
      fieldNames.add("unit");
      fieldNames.add("alternatives");
      this.realFieldNames = Util.renameFields(
          $AutoValue_RecipeIngredient.class,
          fieldNames,
          gson.fieldNamingStrategy());
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, RecipeIngredient object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(this.realFieldNames.get("id"));
      if (int__adapter == null) {
        int__adapter = gson.getAdapter(java.lang.Integer.class);
      }
      int__adapter.write(jsonWriter, object.id());
      jsonWriter.name(this.realFieldNames.get("amount"));
      if (float__adapter == null) {
        float__adapter = gson.getAdapter(java.lang.Float.class);
      }
      float__adapter.write(jsonWriter, object.amount());
      jsonWriter.name(this.realFieldNames.get("name"));
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(java.lang.String.class);
        }
        string_adapter.write(jsonWriter, object.name());
      }
      jsonWriter.name(this.realFieldNames.get("unit"));
      if (object.unit() == null) {
        jsonWriter.nullValue();
      } else {
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(java.lang.String.class);
        }
        string_adapter.write(jsonWriter, object.unit());
      }
      jsonWriter.name(this.realFieldNames.get("alternatives"));
      if (object.alternatives() == null) {
        jsonWriter.nullValue();
      } else {
        if (list__ingredientAlternative_adapter == null) {
          list__ingredientAlternative_adapter = (TypeAdapter<java.util.List<IngredientAlternative>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, IngredientAlternative.class));
        }
        list__ingredientAlternative_adapter.write(jsonWriter, object.alternatives());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"incomplete-switch", "unchecked"})
    public RecipeIngredient read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = 0;
      float amount = 0.0f;
      java.lang.String name = null;
      java.lang.String unit = null;
      java.util.List<IngredientAlternative> alternatives = null;
      while (jsonReader.hasNext()) {
        java.lang.String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        if (this.realFieldNames.get("id").equals(_name)) {
          if (int__adapter == null) {
            int__adapter = gson.getAdapter(java.lang.Integer.class);
          }
          id = int__adapter.read(jsonReader);
        }
        else if (this.realFieldNames.get("amount").equals(_name)) {
          if (float__adapter == null) {
            float__adapter = gson.getAdapter(java.lang.Float.class);
          }
          amount = float__adapter.read(jsonReader);
        }
        else if (this.realFieldNames.get("name").equals(_name)) {
          if (string_adapter == null) {
            string_adapter = gson.getAdapter(java.lang.String.class);
          }
          name = string_adapter.read(jsonReader);
        }
        else if (this.realFieldNames.get("unit").equals(_name)) {
          if (string_adapter == null) {
            string_adapter = gson.getAdapter(java.lang.String.class);
          }
          unit = string_adapter.read(jsonReader);
        }
        else if (this.realFieldNames.get("alternatives").equals(_name)) {
          if (list__ingredientAlternative_adapter == null) {
            list__ingredientAlternative_adapter = (TypeAdapter<java.util.List<IngredientAlternative>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, IngredientAlternative.class));
          }
          alternatives = list__ingredientAlternative_adapter.read(jsonReader);
        }
        else {
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_RecipeIngredient(id, amount, name, unit, alternatives);
    }
  }
}

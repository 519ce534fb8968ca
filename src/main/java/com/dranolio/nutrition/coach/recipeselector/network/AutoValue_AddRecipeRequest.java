package com.dranolio.nutrition.coach.recipeselector.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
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
final class AutoValue_AddRecipeRequest extends $AutoValue_AddRecipeRequest {

  AutoValue_AddRecipeRequest(
      int recipeId) {
    super(recipeId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AddRecipeRequest> {
    private final Gson gson;
    private final Map<String, String> realFieldNames;
    private volatile TypeAdapter<java.lang.Integer> int__adapter;

    public GsonTypeAdapter(Gson gson) {
      List<String> fieldNames = new ArrayList<String>();
      fieldNames.add("recipeId");
      this.gson = gson;
      this.realFieldNames = Util.renameFields($AutoValue_AddRecipeRequest.class, fieldNames, gson.fieldNamingStrategy());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, AddRecipeRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("recipe_id");
      TypeAdapter<java.lang.Integer> int__adapter = this.int__adapter;
      if (int__adapter == null) {
        this.int__adapter = int__adapter = (TypeAdapter<java.lang.Integer>) gson.getAdapter(java.lang.Integer.class);
      }
      int__adapter.write(jsonWriter, object.recipeId());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public AddRecipeRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int recipeId = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "recipe_id": {
            TypeAdapter<java.lang.Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              this.int__adapter = int__adapter = (TypeAdapter<java.lang.Integer>) gson.getAdapter(java.lang.Integer.class);
            }
            recipeId = int__adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AddRecipeRequest(recipeId);
    }
  }

}

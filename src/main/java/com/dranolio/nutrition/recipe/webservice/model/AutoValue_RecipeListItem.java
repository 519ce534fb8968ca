package com.dranolio.nutrition.recipe.webservice.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.annotation.processing.Generated;

import com.ryanharter.auto.value.gson.internal.Util;

@Generated(comments = "https://github.com/rharter/auto-value-gson", value = "com.ryanharter.auto.value.gson.AutoValueGsonExtension")
final class AutoValue_RecipeListItem extends $AutoValue_RecipeListItem {
  AutoValue_RecipeListItem(
      int id,
      RecipeType type,
      int bucketId,
      String name,
      ImageUrls imageUrls,
      Date newUntil,
      int totalTime,
      String difficultyLevel,
      List<String> mealTypes) {
    super(id, type, bucketId, name, imageUrls, newUntil, totalTime, difficultyLevel, mealTypes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RecipeListItem> {
    private final com.google.gson.Gson gson;
    private final java.util.Map<java.lang.String, java.lang.String> realFieldNames;
    private volatile TypeAdapter<java.lang.Integer> int__adapter;
    private volatile TypeAdapter<RecipeType> recipeType_adapter;
    private volatile TypeAdapter<java.lang.String> string_adapter;
    private volatile TypeAdapter<ImageUrls> imageUrls_adapter;
    private volatile TypeAdapter<java.util.Date> date_adapter;
    private volatile TypeAdapter<java.util.List<String>> list__string_adapter;

    public GsonTypeAdapter(com.google.gson.Gson gson) {
      java.util.List<java.lang.String> fieldNames = new java.util.ArrayList<java.lang.String>();
      fieldNames.add("id");
      fieldNames.add("type");
      fieldNames.add("bucketId");
      fieldNames.add("name");
      fieldNames.add("imageUrls");
      fieldNames.add("newUntil");
      fieldNames.add("totalTime");
      fieldNames.add("difficultyLevel");
      fieldNames.add("mealTypes");
      this.realFieldNames = Util.renameFields(
          $AutoValue_RecipeListItem.class,
          fieldNames,
          gson.fieldNamingStrategy());
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, RecipeListItem object) throws IOException {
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
      jsonWriter.name(this.realFieldNames.get("type"));
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        if (recipeType_adapter == null) {
          recipeType_adapter = gson.getAdapter(RecipeType.class);
        }
        recipeType_adapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("bucket_id");
      if (int__adapter == null) {
        int__adapter = gson.getAdapter(java.lang.Integer.class);
      }
      int__adapter.write(jsonWriter, object.bucketId());
      jsonWriter.name(this.realFieldNames.get("name"));
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(java.lang.String.class);
        }
        string_adapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("image_urls");
      if (object.imageUrls() == null) {
        jsonWriter.nullValue();
      } else {
        if (imageUrls_adapter == null) {
          imageUrls_adapter = gson.getAdapter(ImageUrls.class);
        }
        imageUrls_adapter.write(jsonWriter, object.imageUrls());
      }
      jsonWriter.name("new_until");
      if (object.newUntil() == null) {
        jsonWriter.nullValue();
      } else {
        if (date_adapter == null) {
          date_adapter = gson.getAdapter(java.util.Date.class);
        }
        date_adapter.write(jsonWriter, object.newUntil());
      }
      jsonWriter.name("total_time");
      if (int__adapter == null) {
        int__adapter = gson.getAdapter(java.lang.Integer.class);
      }
      int__adapter.write(jsonWriter, object.totalTime());
      jsonWriter.name("difficulty_level");
      if (object.difficultyLevel() == null) {
        jsonWriter.nullValue();
      } else {
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(java.lang.String.class);
        }
        string_adapter.write(jsonWriter, object.difficultyLevel());
      }
      jsonWriter.name("meal_types");
      if (object.mealTypes() == null) {
        jsonWriter.nullValue();
      } else {
        if (list__string_adapter == null) {
          list__string_adapter = (TypeAdapter<java.util.List<String>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, String.class));
        }
        list__string_adapter.write(jsonWriter, object.mealTypes());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"incomplete-switch", "unchecked"})
    public RecipeListItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = 0;
      RecipeType type = null;
      int bucketId = 0;
      java.lang.String name = null;
      ImageUrls imageUrls = null;
      java.util.Date newUntil = null;
      int totalTime = 0;
      java.lang.String difficultyLevel = null;
      java.util.List<String> mealTypes = null;
      while (jsonReader.hasNext()) {
        java.lang.String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "bucket_id": {
            if (int__adapter == null) {
              int__adapter = gson.getAdapter(java.lang.Integer.class);
            }
            bucketId = int__adapter.read(jsonReader);
            continue;
          }
          case "image_urls": {
            if (imageUrls_adapter == null) {
              imageUrls_adapter = gson.getAdapter(ImageUrls.class);
            }
            imageUrls = imageUrls_adapter.read(jsonReader);
            continue;
          }
          case "new_until": {
            if (date_adapter == null) {
              date_adapter = gson.getAdapter(java.util.Date.class);
            }
            newUntil = date_adapter.read(jsonReader);
            continue;
          }
          case "total_time": {
            if (int__adapter == null) {
              int__adapter = gson.getAdapter(java.lang.Integer.class);
            }
            totalTime = int__adapter.read(jsonReader);
            continue;
          }
          case "difficulty_level": {
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(java.lang.String.class);
            }
            difficultyLevel = string_adapter.read(jsonReader);
            continue;
          }
          case "meal_types": {
            if (list__string_adapter == null) {
              list__string_adapter = (TypeAdapter<java.util.List<String>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, String.class));
            }
            mealTypes = list__string_adapter.read(jsonReader);
            continue;
          }
        }
        if (this.realFieldNames.get("id").equals(_name)) {
          if (int__adapter == null) {
            int__adapter = gson.getAdapter(java.lang.Integer.class);
          }
          id = int__adapter.read(jsonReader);
        }
        else if (this.realFieldNames.get("type").equals(_name)) {
          if (recipeType_adapter == null) {
            recipeType_adapter = gson.getAdapter(RecipeType.class);
          }
          type = recipeType_adapter.read(jsonReader);
        }
        else if (this.realFieldNames.get("name").equals(_name)) {
          if (string_adapter == null) {
            string_adapter = gson.getAdapter(java.lang.String.class);
          }
          name = string_adapter.read(jsonReader);
        }
        else {
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_RecipeListItem(id, type, bucketId, name, imageUrls, newUntil, totalTime, difficultyLevel, mealTypes);
    }
  }
}

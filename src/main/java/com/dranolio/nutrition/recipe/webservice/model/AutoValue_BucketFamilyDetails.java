package com.dranolio.nutrition.recipe.webservice.model;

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
final class AutoValue_BucketFamilyDetails extends $AutoValue_BucketFamilyDetails {

  AutoValue_BucketFamilyDetails(
      final int id,
      final String name,
      final String shortDescription,
      final String alternative,
      final boolean isFree,
      final List<MealTypeTag> availableMealTypes,
      final ImageUrls imageUrls,
      final List<RecipeListItem> recipes) {
    super(id, name, shortDescription, alternative, isFree, availableMealTypes, imageUrls, recipes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BucketFamilyDetails> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;
    private volatile TypeAdapter<List<MealTypeTag>> list__mealTypeTag_adapter;
    private volatile TypeAdapter<ImageUrls> imageUrls_adapter;
    private volatile TypeAdapter<List<RecipeListItem>> list__recipeListItem_adapter;
    private final Map<String, String> realFieldNames;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
      List<String> fieldNames = new ArrayList<String>();
      fieldNames.add("id");
      fieldNames.add("name");
      fieldNames.add("shortDescription");
      fieldNames.add("alternative");
      fieldNames.add("isFree");
      fieldNames.add("availableMealTypes");
      fieldNames.add("imageUrls");
      fieldNames.add("recipes");
      this.realFieldNames = Util.renameFields($AutoValue_BucketFamilyDetails.class, fieldNames, gson.fieldNamingStrategy());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public BucketFamilyDetails read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = 0;
      String name = null;
      String shortDescription = null;
      String alternative = null;
      boolean isFree = false;
      List<MealTypeTag> availableMealTypes = null;
      ImageUrls imageUrls = null;
      List<RecipeListItem> recipes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "available_meal_types": {
              if (list__mealTypeTag_adapter == null) {
                list__mealTypeTag_adapter = (TypeAdapter<List<MealTypeTag>>) gson.getAdapter(TypeToken.getParameterized(List.class, MealTypeTag.class));
              }
              availableMealTypes = list__mealTypeTag_adapter.read(jsonReader);
              continue;
            }
          case "image_urls": {
              if (imageUrls_adapter == null) {
                imageUrls_adapter = gson.getAdapter(ImageUrls.class);
              }
              imageUrls = imageUrls_adapter.read(jsonReader);
              continue;
            }
          case "short_description": {
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
              }
              shortDescription = string_adapter.read(jsonReader);
              continue;
            }
          case "is_free": {
              if (boolean__adapter == null) {
                boolean__adapter = gson.getAdapter(Boolean.class);
              }
              isFree = boolean__adapter.read(jsonReader);
              continue;
            }
          default: {
              if (realFieldNames.get("id").equals(_name)) {
                if (int__adapter == null) {
                  int__adapter = gson.getAdapter(Integer.class);
                }
                id = int__adapter.read(jsonReader);
                continue;
              } else if (realFieldNames.get("name").equals(_name)) {
                if (string_adapter == null) {
                  string_adapter = gson.getAdapter(String.class);
                }
                name = string_adapter.read(jsonReader);
                continue;
              } else if (realFieldNames.get("alternative").equals(_name)) {
                if (string_adapter == null) {
                  string_adapter = gson.getAdapter(String.class);
                }
                alternative = string_adapter.read(jsonReader);
                continue;
              } else if (realFieldNames.get("recipes").equals(_name)) {
                if (list__recipeListItem_adapter == null) {
                  list__recipeListItem_adapter = (TypeAdapter<List<RecipeListItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, RecipeListItem.class));
                }
                recipes = list__recipeListItem_adapter.read(jsonReader);
                continue;
              }
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BucketFamilyDetails(id, name, shortDescription, alternative, isFree, availableMealTypes, imageUrls, recipes);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final BucketFamilyDetails object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(realFieldNames.get("id"));
      if (int__adapter == null) {
        int__adapter = gson.getAdapter(Integer.class);
      }
      int__adapter.write(jsonWriter, object.id());
      jsonWriter.name(realFieldNames.get("name"));
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("short_description");
      if (object.shortDescription() == null) {
        jsonWriter.nullValue();
      } else {
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.shortDescription());
      }
      jsonWriter.name(realFieldNames.get("alternative"));
      if (object.alternative() == null) {
        jsonWriter.nullValue();
      } else {
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.alternative());
      }
      jsonWriter.name("is_free");
      if (boolean__adapter == null) {
        boolean__adapter = gson.getAdapter(Boolean.class);
      }
      boolean__adapter.write(jsonWriter, object.isFree());
      jsonWriter.name("available_meal_types");
      if (object.availableMealTypes() == null) {
        jsonWriter.nullValue();
      } else {
        if (list__mealTypeTag_adapter == null) {
          list__mealTypeTag_adapter = (TypeAdapter<List<MealTypeTag>>) gson.getAdapter(TypeToken.getParameterized(List.class, MealTypeTag.class));
        }
        list__mealTypeTag_adapter.write(jsonWriter, object.availableMealTypes());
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
      jsonWriter.name(realFieldNames.get("recipes"));
      if (object.recipes() == null) {
        jsonWriter.nullValue();
      } else {
        if (list__recipeListItem_adapter == null) {
          list__recipeListItem_adapter = (TypeAdapter<List<RecipeListItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, RecipeListItem.class));
        }
        list__recipeListItem_adapter.write(jsonWriter, object.recipes());
      }
      jsonWriter.endObject();
    }
  }
}

package com.dranolio.nutrition.recipe.webservice.model;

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
final class AutoValue_BucketFamilyListItem extends $AutoValue_BucketFamilyListItem {

  AutoValue_BucketFamilyListItem(
      final int id,
      final String name,
      final String shortDescription,
      final boolean isFree,
      final ImageUrls imageUrls,
      final int newRecipeCount) {
    super(id, name, shortDescription, isFree, imageUrls, newRecipeCount);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BucketFamilyListItem> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;
    private volatile TypeAdapter<ImageUrls> imageUrls_adapter;
    private final Map<String, String> realFieldNames;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
      List<String> fieldNames = new ArrayList<String>();
      fieldNames.add("id");
      fieldNames.add("name");
      fieldNames.add("shortDescription");
      fieldNames.add("isFree");
      fieldNames.add("imageUrls");
      fieldNames.add("newRecipeCount");
      this.realFieldNames = Util.renameFields($AutoValue_BucketFamilyListItem.class, fieldNames, gson.fieldNamingStrategy());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public BucketFamilyListItem read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = 0;
      String name = null;
      String shortDescription = null;
      boolean isFree = false;
      ImageUrls imageUrls = null;
      int newRecipeCount = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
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
          case "n_new_recipes": {
              if (int__adapter == null) {
                int__adapter = gson.getAdapter(Integer.class);
              }
              newRecipeCount = int__adapter.read(jsonReader);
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
              }
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BucketFamilyListItem(id, name, shortDescription, isFree, imageUrls, newRecipeCount);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final BucketFamilyListItem object) throws IOException {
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
      jsonWriter.name("is_free");
      if (boolean__adapter == null) {
        boolean__adapter = gson.getAdapter(Boolean.class);
      }
      boolean__adapter.write(jsonWriter, object.isFree());
      jsonWriter.name("image_urls");
      if (object.imageUrls() == null) {
        jsonWriter.nullValue();
      } else {
        if (imageUrls_adapter == null) {
          imageUrls_adapter = gson.getAdapter(ImageUrls.class);
        }
        imageUrls_adapter.write(jsonWriter, object.imageUrls());
      }
      jsonWriter.name("n_new_recipes");
      if (int__adapter == null) {
        int__adapter = gson.getAdapter(Integer.class);
      }
      int__adapter.write(jsonWriter, object.newRecipeCount());
      jsonWriter.endObject();
    }
  }
}

package com.dranolio.nutrition.coach.recipeselector.network;

import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem;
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
final class AutoValue_OtherCoachRecipesResponse extends $AutoValue_OtherCoachRecipesResponse {

  AutoValue_OtherCoachRecipesResponse(
      List<FilterTag> filterTags,
      List<UserBucketRecipeListItem> recipes) {
    super(filterTags, recipes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OtherCoachRecipesResponse> {
    private final Gson gson;
    private final Map<String, String> realFieldNames;
    private volatile TypeAdapter<List<FilterTag>> list__filterTag_adapter;
    private volatile TypeAdapter<List<UserBucketRecipeListItem>> list__userBucketRecipeListItem_adapter;

    public GsonTypeAdapter(Gson gson) {
      List<String> fieldNames = new ArrayList<String>();
      fieldNames.add("filterTags");
      fieldNames.add("recipes");
      this.gson = gson;
      this.realFieldNames = Util.renameFields($AutoValue_OtherCoachRecipesResponse.class, fieldNames, gson.fieldNamingStrategy());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, OtherCoachRecipesResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("filter_tags");
      if (object.filterTags() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<FilterTag>> list__filterTag_adapter = this.list__filterTag_adapter;
        if (list__filterTag_adapter == null) {
          this.list__filterTag_adapter = list__filterTag_adapter = (TypeAdapter<List<FilterTag>>) gson.getAdapter(TypeToken.getParameterized(List.class, FilterTag.class));
        }
        list__filterTag_adapter.write(jsonWriter, object.filterTags());
      }
      jsonWriter.name(this.realFieldNames.get("recipes"));
      if (object.recipes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<UserBucketRecipeListItem>> list__userBucketRecipeListItem_adapter = this.list__userBucketRecipeListItem_adapter;
        if (list__userBucketRecipeListItem_adapter == null) {
          this.list__userBucketRecipeListItem_adapter = list__userBucketRecipeListItem_adapter = (TypeAdapter<List<UserBucketRecipeListItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, UserBucketRecipeListItem.class));
        }
        list__userBucketRecipeListItem_adapter.write(jsonWriter, object.recipes());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public OtherCoachRecipesResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<FilterTag> filterTags = null;
      List<UserBucketRecipeListItem> recipes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "filter_tags": {
            TypeAdapter<List<FilterTag>> list__filterTag_adapter = this.list__filterTag_adapter;
            if (list__filterTag_adapter == null) {
              this.list__filterTag_adapter = list__filterTag_adapter = (TypeAdapter<List<FilterTag>>) gson.getAdapter(TypeToken.getParameterized(List.class, FilterTag.class));
            }
            filterTags = list__filterTag_adapter.read(jsonReader);
            break;
          }
          default: {
            if (this.realFieldNames.get("recipes").equals(_name)) {
              TypeAdapter<List<UserBucketRecipeListItem>> list__userBucketRecipeListItem_adapter = this.list__userBucketRecipeListItem_adapter;
              if (list__userBucketRecipeListItem_adapter == null) {
                this.list__userBucketRecipeListItem_adapter = list__userBucketRecipeListItem_adapter = (TypeAdapter<List<UserBucketRecipeListItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, UserBucketRecipeListItem.class));
              }
              recipes = list__userBucketRecipeListItem_adapter.read(jsonReader);
            } else {
              jsonReader.skipValue();
            }
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_OtherCoachRecipesResponse(filterTags, recipes);
    }
  }

}

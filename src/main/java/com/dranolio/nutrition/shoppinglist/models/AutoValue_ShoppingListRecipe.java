package com.dranolio.nutrition.shoppinglist.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import javax.annotation.processing.Generated;

import com.ryanharter.auto.value.gson.internal.Util;

@Generated(comments = "https://github.com/rharter/auto-value-gson", value = "com.ryanharter.auto.value.gson.AutoValueGsonExtension")
final class AutoValue_ShoppingListRecipe extends $AutoValue_ShoppingListRecipe {

  AutoValue_ShoppingListRecipe(
      int id,
      ShoppingListRecipeInfo recipeInfo,
      MealOrigin mealOrigin,
      ShoppingListUserBucketInfo userCoachBucket) {
    super(id, recipeInfo, mealOrigin, userCoachBucket);
  }

  @SuppressWarnings("unchecked") // Unchecked types can be inferred from the types of the TypeAdapters below.
  public static final class GsonTypeAdapter extends TypeAdapter<ShoppingListRecipe> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<ShoppingListRecipeInfo> shoppingListRecipeInfo_adapter;
    private volatile TypeAdapter<MealOrigin> mealOrigin_adapter;
    private volatile TypeAdapter<ShoppingListUserBucketInfo> shoppingListUserBucketInfo_adapter;
    private final Map<String, String> realFieldNames;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
      ArrayList<String> fieldNames = new ArrayList<String>();
      fieldNames.add("id");
      fieldNames.add("recipeInfo");
      fieldNames.add("internalMealOrigin");
      fieldNames.add("userCoachBucket");
      realFieldNames = Util.renameFields($AutoValue_ShoppingListRecipe.class, fieldNames, gson.fieldNamingStrategy());
    }

    @Override
    public void write(JsonWriter jsonWriter, ShoppingListRecipe object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(realFieldNames.get("id"));
      TypeAdapter<Integer> int__adapter;
      if ((int__adapter = this.int__adapter) == null) {
        this.int__adapter = int__adapter = (TypeAdapter<Integer>) gson.getAdapter(Integer.class);
      }
      int__adapter.write(jsonWriter, object.id());
      jsonWriter.name("recipe");
      if (object.recipeInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ShoppingListRecipeInfo> shoppingListRecipeInfo_adapter;
        if ((shoppingListRecipeInfo_adapter = this.shoppingListRecipeInfo_adapter) == null) {
          this.shoppingListRecipeInfo_adapter = shoppingListRecipeInfo_adapter = (TypeAdapter<ShoppingListRecipeInfo>) gson.getAdapter(ShoppingListRecipeInfo.class);
        }
        shoppingListRecipeInfo_adapter.write(jsonWriter, object.recipeInfo());
      }
      jsonWriter.name("meal_origin");
      if (object.internalMealOrigin() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MealOrigin> mealOrigin_adapter;
        if ((mealOrigin_adapter = this.mealOrigin_adapter) == null) {
          this.mealOrigin_adapter = mealOrigin_adapter = (TypeAdapter<MealOrigin>) gson.getAdapter(MealOrigin.class);
        }
        mealOrigin_adapter.write(jsonWriter, object.internalMealOrigin());
      }
      jsonWriter.name("user_coach_bucket");
      if (object.userCoachBucket() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ShoppingListUserBucketInfo> shoppingListUserBucketInfo_adapter;
        if ((shoppingListUserBucketInfo_adapter = this.shoppingListUserBucketInfo_adapter) == null) {
          this.shoppingListUserBucketInfo_adapter = shoppingListUserBucketInfo_adapter = (TypeAdapter<ShoppingListUserBucketInfo>) gson.getAdapter(ShoppingListUserBucketInfo.class);
        }
        shoppingListUserBucketInfo_adapter.write(jsonWriter, object.userCoachBucket());
      }
      jsonWriter.endObject();
    }

    @Override
    public ShoppingListRecipe read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = 0;
      ShoppingListRecipeInfo recipeInfo = null;
      MealOrigin mealOrigin = null;
      ShoppingListUserBucketInfo userCoachBucket = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "recipe": {
            TypeAdapter<ShoppingListRecipeInfo> shoppingListRecipeInfo_adapter;
            if ((shoppingListRecipeInfo_adapter = this.shoppingListRecipeInfo_adapter) == null) {
              this.shoppingListRecipeInfo_adapter = shoppingListRecipeInfo_adapter = (TypeAdapter<ShoppingListRecipeInfo>) gson.getAdapter(ShoppingListRecipeInfo.class);
            }
            recipeInfo = shoppingListRecipeInfo_adapter.read(jsonReader);
            break;
          }
          case "meal_origin": {
            TypeAdapter<MealOrigin> mealOrigin_adapter;
            if ((mealOrigin_adapter = this.mealOrigin_adapter) == null) {
              this.mealOrigin_adapter = mealOrigin_adapter = (TypeAdapter<MealOrigin>) gson.getAdapter(MealOrigin.class);
            }
            mealOrigin = mealOrigin_adapter.read(jsonReader);
            break;
          }
          case "user_coach_bucket": {
            TypeAdapter<ShoppingListUserBucketInfo> shoppingListUserBucketInfo_adapter;
            if ((shoppingListUserBucketInfo_adapter = this.shoppingListUserBucketInfo_adapter) == null) {
              this.shoppingListUserBucketInfo_adapter = shoppingListUserBucketInfo_adapter = (TypeAdapter<ShoppingListUserBucketInfo>) gson.getAdapter(ShoppingListUserBucketInfo.class);
            }
            userCoachBucket = shoppingListUserBucketInfo_adapter.read(jsonReader);
            break;
          }
          default: {
            if (realFieldNames.get("id").equals(_name)) {
              TypeAdapter<Integer> int__adapter;
              if ((int__adapter = this.int__adapter) == null) {
                this.int__adapter = int__adapter = (TypeAdapter<Integer>) gson.getAdapter(Integer.class);
              }
              id = int__adapter.read(jsonReader);
            } else {
              jsonReader.skipValue();
            }
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ShoppingListRecipe(id, recipeInfo, mealOrigin, userCoachBucket);
    }
  }
}

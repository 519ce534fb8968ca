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
final class AutoValue_ShoppingListRecipesInput extends $AutoValue_ShoppingListRecipesInput {
    AutoValue_ShoppingListRecipesInput(
            int recipeId,
            MealOrigin mealOrigin,
            Integer userCoachBucketId,
            List<Integer> ingredients) {
        super(
                recipeId,
                mealOrigin,
                userCoachBucketId,
                ingredients);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ShoppingListRecipesInput> {

        private final Map<String, String> realFieldNames;

        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<Integer> intAdapter;
        private volatile TypeAdapter<MealOrigin> mealOriginAdapter;
        private volatile TypeAdapter<List<Integer>> integerListAdapter;

        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
            List<String> fieldNames = new ArrayList<>();
            fieldNames.add("recipeId");
            fieldNames.add("mealOrigin");
            fieldNames.add("userCoachBucketId");
            fieldNames.add("ingredients");

            // Maps property names to their JSON names under the Gson field naming strategy
            this.realFieldNames = Util.renameFields($AutoValue_ShoppingListRecipesInput.class, fieldNames, gson.fieldNamingStrategy());
        }

        @Override
        public ShoppingListRecipesInput read(JsonReader reader) throws IOException {
            JsonToken token = reader.peek();
            if (token == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            int recipeId = 0;
            MealOrigin mealOrigin = null;
            Integer userCoachBucketId = null;
            List<Integer> ingredients = null;

            reader.beginObject();
            while (reader.hasNext()) {
                String _name = reader.nextName();

                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }

                if ("recipe_id".equals(_name)) {
                    TypeAdapter<Integer> typeAdapter = this.intAdapter;

                    if (typeAdapter == null) {
                        this.intAdapter = typeAdapter = this.gson.getAdapter(Integer.class);
                    }
                    recipeId = typeAdapter.read(reader).intValue();
                }
                else if ("meal_origin".equals(_name)) {
                    TypeAdapter<MealOrigin> typeAdapter = this.mealOriginAdapter;

                    if (typeAdapter == null) {
                        this.mealOriginAdapter = typeAdapter = this.gson.getAdapter(MealOrigin.class);
                    }
                    mealOrigin = typeAdapter.read(reader);
                }
                else if ("user_coach_bucket_id".equals(_name)) {
                    TypeAdapter<Integer> typeAdapter = this.integerAdapter;

                    if (typeAdapter == null) {
                        this.integerAdapter = typeAdapter = this.gson.getAdapter(Integer.class);
                    }
                    userCoachBucketId = typeAdapter.read(reader);
                }
                else {
                    if (this.realFieldNames.get("ingredients").equals(_name)) {
                        TypeAdapter<List<Integer>> typeAdapter = this.integerListAdapter;

                        if (typeAdapter == null) {
                            this.integerListAdapter = typeAdapter = (TypeAdapter<List<Integer>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                        }
                        ingredients = typeAdapter.read(reader);
                    } else {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_ShoppingListRecipesInput(
                    recipeId,
                    mealOrigin,
                    userCoachBucketId,
                    ingredients);
        }

        @Override
        public void write(JsonWriter writer, ShoppingListRecipesInput object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();
            writer.name("recipe_id");
            TypeAdapter<Integer> intAdapter = this.intAdapter;

            if (intAdapter == null) {
                this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
            }
            intAdapter.write(writer, object.recipeId());
            writer.name("meal_origin");
            if (object.mealOrigin() == null) {
                writer.nullValue();
            }
            else {
                TypeAdapter<MealOrigin> mealOriginAdapter = this.mealOriginAdapter;

                if (mealOriginAdapter == null) {
                    this.mealOriginAdapter = mealOriginAdapter = this.gson.getAdapter(MealOrigin.class);
                }
                mealOriginAdapter.write(writer, object.mealOrigin());
            }
            writer.name("user_coach_bucket_id");
            if (object.userCoachBucketId() == null) {
                writer.nullValue();
            }
            else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;

                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                }
                integerAdapter.write(writer, object.userCoachBucketId());
            }
            writer.name(this.realFieldNames.get("ingredients"));
            if (object.ingredients() == null) {
                writer.nullValue();
            }
            else {
                TypeAdapter<List<Integer>> integerListAdapter = this.integerListAdapter;

                if (integerListAdapter == null) {
                    this.integerListAdapter = integerListAdapter = (TypeAdapter<List<Integer>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                }
                integerListAdapter.write(writer, object.ingredients());
            }
            writer.endObject();
        }
    }

}

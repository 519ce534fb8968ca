package com.dranolio.nutrition.shoppinglist.models;

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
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
final class AutoValue_ShoppingListRecipeInfo extends $AutoValue_ShoppingListRecipeInfo {
    AutoValue_ShoppingListRecipeInfo(
            int id,
            String name,
            String volume,
            ImageUrls imageUrls,
            int bucketId,
            String bucketFamilyName,
            List<Integer> ingredients) {
        super(
                id,
                name,
                volume,
                imageUrls,
                bucketId,
                bucketFamilyName,
                ingredients);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ShoppingListRecipeInfo> {

        private final Map<String, String> realFieldNames;

        private volatile TypeAdapter<Integer> intAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<ImageUrls> imageUrlsAdapter;
        private volatile TypeAdapter<List<Integer>> integerListAdapter;

        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
            List<String> fieldNames = new ArrayList<>();
            fieldNames.add("id");
            fieldNames.add("name");
            fieldNames.add("volume");
            fieldNames.add("imageUrls");
            fieldNames.add("bucketId");
            fieldNames.add("bucketFamilyName");
            fieldNames.add("ingredients");

            // Maps property names to their JSON names under the Gson field naming strategy
            this.realFieldNames = Util.renameFields($AutoValue_ShoppingListRecipeInfo.class, fieldNames, gson.fieldNamingStrategy());
        }

        @Override
        public ShoppingListRecipeInfo read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            int id = 0;
            String name = null;
            String volume = null;
            ImageUrls imageUrls = null;
            int bucketId = 0;
            String bucketFamilyName = null;
            List<Integer> ingredients = null;

            reader.beginObject();
            while (reader.hasNext()) {
                String _name = reader.nextName();

                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }

                if ("image_urls".equals(_name)) {
                    TypeAdapter<ImageUrls> typeAdapter = this.imageUrlsAdapter;

                    if (typeAdapter == null) {
                        this.imageUrlsAdapter = typeAdapter = this.gson.getAdapter(ImageUrls.class);
                    }
                    imageUrls = typeAdapter.read(reader);
                }
                else if ("bucket_id".equals(_name)) {
                    TypeAdapter<Integer> typeAdapter = this.intAdapter;

                    if (typeAdapter == null) {
                        this.intAdapter = typeAdapter = this.gson.getAdapter(Integer.class);
                    }
                    bucketId = typeAdapter.read(reader).intValue();
                }
                else if ("bucket_family_name".equals(_name)) {
                    TypeAdapter<String> typeAdapter = this.stringAdapter;

                    if (typeAdapter == null) {
                        this.stringAdapter = typeAdapter = this.gson.getAdapter(String.class);
                    }
                    bucketFamilyName = typeAdapter.read(reader);
                }
                else {
                    if (this.realFieldNames.get("id").equals(_name)) {
                        TypeAdapter<Integer> typeAdapter = this.intAdapter;

                        if (typeAdapter == null) {
                            this.intAdapter = typeAdapter = this.gson.getAdapter(Integer.class);
                        }
                        id = typeAdapter.read(reader).intValue();
                    }
                    else if (this.realFieldNames.get("name").equals(_name)) {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;

                        if (typeAdapter == null) {
                            this.stringAdapter = typeAdapter = this.gson.getAdapter(String.class);
                        }
                        name = typeAdapter.read(reader);
                    }
                    else if (this.realFieldNames.get("volume").equals(_name)) {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;

                        if (typeAdapter == null) {
                            this.stringAdapter = typeAdapter = this.gson.getAdapter(String.class);
                        }
                        volume = typeAdapter.read(reader);
                    }
                    else if (this.realFieldNames.get("ingredients").equals(_name)) {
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
            return new AutoValue_ShoppingListRecipeInfo(
                    id,
                    name,
                    volume,
                    imageUrls,
                    bucketId,
                    bucketFamilyName,
                    ingredients);
        }

        @Override
        public void write(JsonWriter writer, ShoppingListRecipeInfo object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();
            writer.name(this.realFieldNames.get("id"));
            TypeAdapter<Integer> intAdapter = this.intAdapter;

            if (intAdapter == null) {
                this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
            }
            intAdapter.write(writer, object.id());
            writer.name(this.realFieldNames.get("name"));
            if (object.name() == null) {
                writer.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;

                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.name());
            }
            writer.name(this.realFieldNames.get("volume"));
            if (object.volume() == null) {
                writer.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;

                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.volume());
            }
            writer.name("image_urls");
            if (object.imageUrls() == null) {
                writer.nullValue();
            }
            else {
                TypeAdapter<ImageUrls> imageUrlsAdapter = this.imageUrlsAdapter;

                if (imageUrlsAdapter == null) {
                    this.imageUrlsAdapter = imageUrlsAdapter = this.gson.getAdapter(ImageUrls.class);
                }
                imageUrlsAdapter.write(writer, object.imageUrls());
            }
            writer.name("bucket_id");
            TypeAdapter<Integer> intAdapter0 = this.intAdapter;

            if (intAdapter0 == null) {
                this.intAdapter = intAdapter0 = this.gson.getAdapter(Integer.class);
            }
            intAdapter0.write(writer, object.bucketId());
            writer.name("bucket_family_name");
            if (object.bucketFamilyName() == null) {
                writer.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;

                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.bucketFamilyName());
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

package com.dranolio.nutrition.shoppinglist.models;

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
final class AutoValue_ShoppingListUserBucketInfo extends $AutoValue_ShoppingListUserBucketInfo {
    AutoValue_ShoppingListUserBucketInfo(
            int id,
            String date,
            String mealType,
            String mealTypeTrackingName,
            boolean logged) {
        super(
                id,
                date,
                mealType,
                mealTypeTrackingName,
                logged);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ShoppingListUserBucketInfo> {

        private final Map<String, String> realFieldNames;

        private volatile TypeAdapter<Integer> intAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;

        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
            List<String> fieldNames = new ArrayList<>();
            fieldNames.add("id");
            fieldNames.add("date");
            fieldNames.add("mealType");
            fieldNames.add("mealTypeTrackingName");
            fieldNames.add("logged");

            // Maps property names to their JSON names under the Gson field naming strategy
            this.realFieldNames = Util.renameFields($AutoValue_ShoppingListUserBucketInfo.class, fieldNames, gson.fieldNamingStrategy());
        }

        @Override
        public ShoppingListUserBucketInfo read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            int id = 0;
            String date = null;
            String mealType = null;
            String mealTypeTrackingName = null;
            boolean logged = false;

            reader.beginObject();
            while (reader.hasNext()) {
                String _name = reader.nextName();

                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }

                if ("meal_type".equals(_name)) {
                    TypeAdapter<String> typeAdapter = this.stringAdapter;

                    if (typeAdapter == null) {
                        this.stringAdapter = typeAdapter = this.gson.getAdapter(String.class);
                    }
                    mealType = typeAdapter.read(reader);
                }
                else if ("meal_type_tracking_name".equals(_name)) {
                    TypeAdapter<String> typeAdapter = this.stringAdapter;

                    if (typeAdapter == null) {
                        this.stringAdapter = typeAdapter = this.gson.getAdapter(String.class);
                    }
                    mealTypeTrackingName = typeAdapter.read(reader);
                }
                else if ("is_logged".equals(_name)) {
                    TypeAdapter<Boolean> typeAdapter = this.booleanAdapter;

                    if (typeAdapter == null) {
                        this.booleanAdapter = typeAdapter = this.gson.getAdapter(Boolean.class);
                    }
                    logged = typeAdapter.read(reader).booleanValue();
                }
                else {
                    if (this.realFieldNames.get("id").equals(_name)) {
                        TypeAdapter<Integer> typeAdapter = this.intAdapter;

                        if (typeAdapter == null) {
                            this.intAdapter = typeAdapter = this.gson.getAdapter(Integer.class);
                        }
                        id = typeAdapter.read(reader).intValue();
                    }
                    else if (this.realFieldNames.get("date").equals(_name)) {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;

                        if (typeAdapter == null) {
                            this.stringAdapter = typeAdapter = this.gson.getAdapter(String.class);
                        }
                        date = typeAdapter.read(reader);
                    } else {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_ShoppingListUserBucketInfo(
                    id,
                    date,
                    mealType,
                    mealTypeTrackingName,
                    logged);
        }

        @Override
        public void write(JsonWriter writer, ShoppingListUserBucketInfo object) throws IOException {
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
            writer.name(this.realFieldNames.get("date"));
            if (object.date() == null) {
                writer.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;

                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.date());
            }
            writer.name("meal_type");
            if (object.mealType() == null) {
                writer.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;

                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.mealType());
            }
            writer.name("meal_type_tracking_name");
            if (object.mealTypeTrackingName() == null) {
                writer.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;

                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.mealTypeTrackingName());
            }
            writer.name("is_logged");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;

            if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            booleanAdapter.write(writer, Boolean.valueOf(object.logged()));
            writer.endObject();
        }
    }

}

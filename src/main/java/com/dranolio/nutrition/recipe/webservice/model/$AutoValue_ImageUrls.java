package com.dranolio.nutrition.recipe.webservice.model;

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
abstract class $AutoValue_ImageUrls extends $$AutoValue_ImageUrls {

  $AutoValue_ImageUrls(
      String high,
      String low,
      String medium) {
    super(high, low, medium);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ImageUrls> {

    private final Map<String, String> realFieldNames;

    private volatile TypeAdapter<String> string_adapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
    this.gson = gson;
    ArrayList<String> fieldNames = new ArrayList<String>();
    fieldNames.add("high");
    fieldNames.add("low");
    fieldNames.add("medium");
    realFieldNames = Util.renameFields($$AutoValue_ImageUrls.class, fieldNames, gson.fieldNamingStrategy());

    }

    @Override
    public void write(JsonWriter jsonWriter, ImageUrls object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();

      jsonWriter.name(realFieldNames.get("high"));
      if (object.high() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.high());
      }

      jsonWriter.name(realFieldNames.get("low"));
      if (object.low() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.low());
      }

      jsonWriter.name(realFieldNames.get("medium"));
      if (object.medium() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.medium());
      }

      jsonWriter.endObject();
    }

    @Override
    public ImageUrls read(JsonReader jsonReader) throws IOException {
      JsonToken jsonToken = jsonReader.peek();
      if (jsonToken == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      String tmpHigh = null;
      String tmpLow = null;
      String tmpMedium = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        // JSON keys are matched against the names resolved by the field naming strategy
        if (realFieldNames.get("high").equals(_name)) {

          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }

          tmpHigh = string_adapter.read(jsonReader);
          continue;
        }
        if (realFieldNames.get("low").equals(_name)) {

          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }

          tmpLow = string_adapter.read(jsonReader);
          continue;
        }
        if (realFieldNames.get("medium").equals(_name)) {

          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }

          tmpMedium = string_adapter.read(jsonReader);
          continue;
        }
        jsonReader.skipValue();
      }

      jsonReader.endObject();
      return new AutoValue_ImageUrls(
          tmpHigh,
          tmpLow,
          tmpMedium);
    }

  }

}

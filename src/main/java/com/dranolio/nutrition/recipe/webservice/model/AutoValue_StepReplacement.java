package com.dranolio.nutrition.recipe.webservice.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.processing.Generated;

import com.ryanharter.auto.value.gson.internal.Util;

@Generated(comments = "https://github.com/rharter/auto-value-gson", value = "com.ryanharter.auto.value.gson.AutoValueGsonExtension")
final class AutoValue_StepReplacement extends $AutoValue_StepReplacement {
  AutoValue_StepReplacement(
      int index,
      String text) {
    super(index, text);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StepReplacement> {
    private final com.google.gson.Gson gson;
    private final java.util.Map<java.lang.String, java.lang.String> realFieldNames;
    private volatile TypeAdapter<java.lang.Integer> int__adapter;
    private volatile TypeAdapter<java.lang.String> string_adapter;

    public GsonTypeAdapter(com.google.gson.Gson gson) {
      java.util.List<java.lang.String> fieldNames = new java.util.ArrayList<java.lang.String>();
      fieldNames.add("index");
      fieldNames.add("text");
      this.realFieldNames = Util.renameFields(
          $AutoValue_StepReplacement.class,
          fieldNames,
          gson.fieldNamingStrategy());
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, StepReplacement object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(this.realFieldNames.get("index"));
      if (int__adapter == null) {
        int__adapter = gson.getAdapter(java.lang.Integer.class);
      }
      int__adapter.write(jsonWriter, object.index());
      jsonWriter.name(this.realFieldNames.get("text"));
      if (object.text() == null) {
        jsonWriter.nullValue();
      } else {
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(java.lang.String.class);
        }
        string_adapter.write(jsonWriter, object.text());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("incomplete-switch")
    public StepReplacement read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int index = 0;
      java.lang.String text = null;
      while (jsonReader.hasNext()) {
        java.lang.String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        if (this.realFieldNames.get("index").equals(_name)) {
          if (int__adapter == null) {
            int__adapter = gson.getAdapter(java.lang.Integer.class);
          }
          index = int__adapter.read(jsonReader);
        }
        else if (this.realFieldNames.get("text").equals(_name)) {
          if (string_adapter == null) {
            string_adapter = gson.getAdapter(java.lang.String.class);
          }
          text = string_adapter.read(jsonReader);
        }
        else {
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_StepReplacement(index, text);
    }
  }
}

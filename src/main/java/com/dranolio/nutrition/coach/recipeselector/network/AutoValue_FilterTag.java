package com.dranolio.nutrition.coach.recipeselector.network;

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
final class AutoValue_FilterTag extends $AutoValue_FilterTag {

  AutoValue_FilterTag(
      int id,
      String label) {
    super(id, label);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FilterTag> {
    private final Gson gson;
    private final Map<String, String> realFieldNames;
    private volatile TypeAdapter<java.lang.Integer> int__adapter;
    private volatile TypeAdapter<java.lang.String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      List<String> fieldNames = new ArrayList<String>();
      fieldNames.add("id");
      fieldNames.add("label");
      this.gson = gson;
      this.realFieldNames = Util.renameFields($AutoValue_FilterTag.class, fieldNames, gson.fieldNamingStrategy());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, FilterTag object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(this.realFieldNames.get("id"));
      TypeAdapter<java.lang.Integer> int__adapter = this.int__adapter;
      if (int__adapter == null) {
        this.int__adapter = int__adapter = (TypeAdapter<java.lang.Integer>) gson.getAdapter(java.lang.Integer.class);
      }
      int__adapter.write(jsonWriter, object.id());
      jsonWriter.name(this.realFieldNames.get("label"));
      if (object.label() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = (TypeAdapter<java.lang.String>) gson.getAdapter(java.lang.String.class);
        }
        string_adapter.write(jsonWriter, object.label());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public FilterTag read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = 0;
      String label = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        if (this.realFieldNames.get("id").equals(_name)) {
          TypeAdapter<java.lang.Integer> int__adapter = this.int__adapter;
          if (int__adapter == null) {
            this.int__adapter = int__adapter = (TypeAdapter<java.lang.Integer>) gson.getAdapter(java.lang.Integer.class);
          }
          id = int__adapter.read(jsonReader);
        } else if (this.realFieldNames.get("label").equals(_name)) {
          TypeAdapter<java.lang.String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = (TypeAdapter<java.lang.String>) gson.getAdapter(java.lang.String.class);
          }
          label = string_adapter.read(jsonReader);
        } else {
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_FilterTag(id, label);
    }
  }

}

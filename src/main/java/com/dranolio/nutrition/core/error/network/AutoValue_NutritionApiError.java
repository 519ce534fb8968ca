package com.dranolio.nutrition.core.error.network;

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
final class AutoValue_NutritionApiError extends $AutoValue_NutritionApiError {

  AutoValue_NutritionApiError(
      List<String> errors) {
    super(errors);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<NutritionApiError> {
    private final Map<String, String> realFieldNames;

    private volatile TypeAdapter<List<String>> list__string_adapter;

    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      List<String> fieldNames = new ArrayList<>();
      fieldNames.add("errors");
      this.realFieldNames = Util.renameFields($AutoValue_NutritionApiError.class, fieldNames, gson.fieldNamingStrategy());
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, NutritionApiError object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(realFieldNames.get("errors"));
      if (object.errors() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
        if (list__string_adapter == null) {
          this.list__string_adapter = list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        list__string_adapter.write(jsonWriter, object.errors());
      }
      jsonWriter.endObject();
    }

    @Override
    public NutritionApiError read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<String> errors = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        if (realFieldNames.get("errors").equals(_name)) {
          TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
          if (list__string_adapter == null) {
            this.list__string_adapter = list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
          }
          errors = list__string_adapter.read(jsonReader);
          continue;
        }
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_NutritionApiError(errors);
    }
  }
}

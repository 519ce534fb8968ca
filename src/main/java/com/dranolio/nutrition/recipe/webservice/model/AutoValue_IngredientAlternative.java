package com.dranolio.nutrition.recipe.webservice.model;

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
final class AutoValue_IngredientAlternative extends $AutoValue_IngredientAlternative {

  AutoValue_IngredientAlternative(
      int id,
      float amount,
      String name,
      String unit,
      List<StepReplacement> steps) {
    super(id, amount, name, unit, steps);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IngredientAlternative> {
    private final Gson gson;
    private final Map<String, String> realFieldNames;
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<Float> float__adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<List<StepReplacement>> list__stepReplacement_adapter;

    public GsonTypeAdapter(Gson gson) {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("amount");
        fieldNames.add("name");
        fieldNames.add("unit");
        fieldNames.add("steps");
        this.gson = gson;
        this.realFieldNames = Util.renameFields($AutoValue_IngredientAlternative.class, fieldNames, gson.fieldNamingStrategy());
    }

    @Override
    public IngredientAlternative read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = 0;
      float amount = 0;
      String name = null;
      String unit = null;
      List<StepReplacement> steps = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          default: {
            if (this.realFieldNames.get("id").equals(_name)) {
              TypeAdapter<Integer> adapter = this.int__adapter;
              if (adapter == null) {
                adapter = this.gson.getAdapter(Integer.class);
                this.int__adapter = adapter;
              }
              id = adapter.read(jsonReader);
            } else if (this.realFieldNames.get("amount").equals(_name)) {
              TypeAdapter<Float> adapter = this.float__adapter;
              if (adapter == null) {
                adapter = this.gson.getAdapter(Float.class);
                this.float__adapter = adapter;
              }
              amount = adapter.read(jsonReader);
            } else if (this.realFieldNames.get("name").equals(_name)) {
              TypeAdapter<String> adapter = this.string_adapter;
              if (adapter == null) {
                adapter = this.gson.getAdapter(String.class);
                this.string_adapter = adapter;
              }
              name = adapter.read(jsonReader);
            } else if (this.realFieldNames.get("unit").equals(_name)) {
              TypeAdapter<String> adapter = this.string_adapter;
              if (adapter == null) {
                adapter = this.gson.getAdapter(String.class);
                this.string_adapter = adapter;
              }
              unit = adapter.read(jsonReader);
            } else if (this.realFieldNames.get("steps").equals(_name)) {
              TypeAdapter<List<StepReplacement>> adapter = this.list__stepReplacement_adapter;
              if (adapter == null) {
                adapter = (TypeAdapter<List<StepReplacement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, StepReplacement.class));
                this.list__stepReplacement_adapter = adapter;
              }
              steps = adapter.read(jsonReader);
            } else {
              jsonReader.skipValue();
            }
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_IngredientAlternative(id, amount, name, unit, steps);
    }

    @Override
    public void write(JsonWriter jsonWriter, IngredientAlternative object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(this.realFieldNames.get("id"));
      TypeAdapter<Integer> adapter = this.int__adapter;
      if (adapter == null) {
        adapter = this.gson.getAdapter(Integer.class);
        this.int__adapter = adapter;
      }
      adapter.write(jsonWriter, object.id());
      jsonWriter.name(this.realFieldNames.get("amount"));
      TypeAdapter<Float> adapter1 = this.float__adapter;
      if (adapter1 == null) {
        adapter1 = this.gson.getAdapter(Float.class);
        this.float__adapter = adapter1;
      }
      adapter1.write(jsonWriter, object.amount());
      jsonWriter.name(this.realFieldNames.get("name"));
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter2 = this.string_adapter;
        if (adapter2 == null) {
          adapter2 = this.gson.getAdapter(String.class);
          this.string_adapter = adapter2;
        }
        adapter2.write(jsonWriter, object.name());
      }
      jsonWriter.name(this.realFieldNames.get("unit"));
      if (object.unit() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter3 = this.string_adapter;
        if (adapter3 == null) {
          adapter3 = this.gson.getAdapter(String.class);
          this.string_adapter = adapter3;
        }
        adapter3.write(jsonWriter, object.unit());
      }
      jsonWriter.name(this.realFieldNames.get("steps"));
      if (object.steps() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<StepReplacement>> adapter4 = this.list__stepReplacement_adapter;
        if (adapter4 == null) {
          adapter4 = (TypeAdapter<List<StepReplacement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, StepReplacement.class));
          this.list__stepReplacement_adapter = adapter4;
        }
        adapter4.write(jsonWriter, object.steps());
      }
      jsonWriter.endObject();
    }
  }

}

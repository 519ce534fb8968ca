package com.dranolio.nutrition.common.models;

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
 abstract class $AutoValue_UserData extends $$AutoValue_UserData {

  $AutoValue_UserData(
      final String firstName,
      final String lastName,
      final String email,
      final Gender gender,
      final String password,
      final String facebookAccessToken) {
    super(firstName, lastName, email, gender, password, facebookAccessToken);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserData> {

    private final Gson gson;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Gender> gender_adapter;

    private final Map<String, String> realFieldNames;

    
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
      List<String> fieldNames = new ArrayList<>();
      fieldNames.add("firstName");
      fieldNames.add("lastName");
      fieldNames.add("email");
      fieldNames.add("gender");
      fieldNames.add("password");
      fieldNames.add("facebookAccessToken");
      this.realFieldNames = Util.renameFields($$AutoValue_UserData.class, fieldNames, gson.fieldNamingStrategy());
    }

    @Override
    public void write(JsonWriter jsonWriter, UserData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(this.realFieldNames.get("firstName"));
      if (object.firstName() == null) {
        jsonWriter.nullValue();
      }
      else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
        string_adapter.write(jsonWriter, object.firstName());
      }
      jsonWriter.name(this.realFieldNames.get("lastName"));
      if (object.lastName() == null) {
        jsonWriter.nullValue();
      }
      else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
        string_adapter.write(jsonWriter, object.lastName());
      }
      jsonWriter.name(this.realFieldNames.get("email"));
      if (object.email() == null) {
        jsonWriter.nullValue();
      }
      else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
        string_adapter.write(jsonWriter, object.email());
      }
      jsonWriter.name(this.realFieldNames.get("gender"));
      if (object.gender() == null) {
        jsonWriter.nullValue();
      }
      else {
      TypeAdapter<Gender> gender_adapter = this.gender_adapter;
      if (gender_adapter == null) {
        this.gender_adapter = gender_adapter = gson.getAdapter(Gender.class);
      }
        gender_adapter.write(jsonWriter, object.gender());
      }
      jsonWriter.name(this.realFieldNames.get("password"));
      if (object.password() == null) {
        jsonWriter.nullValue();
      }
      else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
        string_adapter.write(jsonWriter, object.password());
      }
      jsonWriter.name(this.realFieldNames.get("facebookAccessToken"));
      if (object.facebookAccessToken() == null) {
        jsonWriter.nullValue();
      }
      else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
        string_adapter.write(jsonWriter, object.facebookAccessToken());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public UserData read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String firstName = null;
      String lastName = null;
      String email = null;
      Gender gender = null;
      String password = null;
      String facebookAccessToken = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        if (this.realFieldNames.get("firstName").equals(_name)) {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          firstName = string_adapter.read(jsonReader);
          continue;
        }
        if (this.realFieldNames.get("lastName").equals(_name)) {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          lastName = string_adapter.read(jsonReader);
          continue;
        }
        if (this.realFieldNames.get("email").equals(_name)) {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          email = string_adapter.read(jsonReader);
          continue;
        }
        if (this.realFieldNames.get("gender").equals(_name)) {
          TypeAdapter<Gender> gender_adapter = this.gender_adapter;
          if (gender_adapter == null) {
            this.gender_adapter = gender_adapter = gson.getAdapter(Gender.class);
          }
          gender = gender_adapter.read(jsonReader);
          continue;
        }
        if (this.realFieldNames.get("password").equals(_name)) {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          password = string_adapter.read(jsonReader);
          continue;
        }
        if (this.realFieldNames.get("facebookAccessToken").equals(_name)) {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          facebookAccessToken = string_adapter.read(jsonReader);
          continue;
        }
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_UserData(firstName, lastName, email, gender, password, facebookAccessToken);
    }
  }
}

package com.dranolio.core.user.referral.model;

import com.dranolio.core.user.profile.model.Gender;
import com.dranolio.core.user.profile.model.ProfilePicture;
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
final class AutoValue_ReferralUser extends $AutoValue_ReferralUser {

  AutoValue_ReferralUser(
      String status,
      boolean deleted,
      Integer id,
      String firstName,
      String lastName,
      Gender gender,
      ProfilePicture profilePicture,
      String about) {
    super(status, deleted, id, firstName, lastName, gender, profilePicture, about);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ReferralUser> {
    private final Map<String, String> realFieldNames;
    private final Gson gson;
    private volatile TypeAdapter<Boolean> boolean__adapter;
    private volatile TypeAdapter<Gender> gender_adapter;
    private volatile TypeAdapter<Integer> integer_adapter;
    private volatile TypeAdapter<ProfilePicture> profilePicture_adapter;
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      List<String> fieldNames = new ArrayList<String>();
      fieldNames.add("status");
      fieldNames.add("deleted");
      fieldNames.add("id");
      fieldNames.add("firstName");
      fieldNames.add("lastName");
      fieldNames.add("gender");
      fieldNames.add("profilePicture");
      fieldNames.add("about");
      this.gson = gson;
      this.realFieldNames = Util.renameFields($AutoValue_ReferralUser.class, fieldNames, gson.fieldNamingStrategy());
    }

    @Override
    public void write(JsonWriter jsonWriter, ReferralUser object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      if (object.status() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.status());
      }

      jsonWriter.name("deleted");
      TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        this.boolean__adapter = boolean__adapter = this.gson.getAdapter(Boolean.class);
      }
      boolean__adapter.write(jsonWriter, object.deleted());
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          this.integer_adapter = integer_adapter = this.gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.id());
      }

      jsonWriter.name("first_name");
      if (object.firstName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.firstName());
      }

      jsonWriter.name("last_name");
      if (object.lastName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.lastName());
      }

      jsonWriter.name("gender");
      if (object.gender() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Gender> gender_adapter = this.gender_adapter;
        if (gender_adapter == null) {
          this.gender_adapter = gender_adapter = this.gson.getAdapter(Gender.class);
        }
        gender_adapter.write(jsonWriter, object.gender());
      }

      jsonWriter.name("profile_pictures");
      if (object.profilePicture() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ProfilePicture> profilePicture_adapter = this.profilePicture_adapter;
        if (profilePicture_adapter == null) {
          this.profilePicture_adapter = profilePicture_adapter = this.gson.getAdapter(ProfilePicture.class);
        }
        profilePicture_adapter.write(jsonWriter, object.profilePicture());
      }

      jsonWriter.name("about");
      if (object.about() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.about());
      }

      jsonWriter.endObject();
    }

    @Override
    public ReferralUser read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String status = null;
      boolean deleted = false;
      Integer id = null;
      String firstName = null;
      String lastName = null;
      Gender gender = null;
      ProfilePicture profilePicture = null;
      String about = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            status = string_adapter.read(jsonReader);
            break;
          }
          case "deleted": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              this.boolean__adapter = boolean__adapter = this.gson.getAdapter(Boolean.class);
            }
            deleted = boolean__adapter.read(jsonReader);
            break;
          }
          case "id": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              this.integer_adapter = integer_adapter = this.gson.getAdapter(Integer.class);
            }
            id = integer_adapter.read(jsonReader);
            break;
          }
          case "first_name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            firstName = string_adapter.read(jsonReader);
            break;
          }
          case "last_name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            lastName = string_adapter.read(jsonReader);
            break;
          }
          case "gender": {
            TypeAdapter<Gender> gender_adapter = this.gender_adapter;
            if (gender_adapter == null) {
              this.gender_adapter = gender_adapter = this.gson.getAdapter(Gender.class);
            }
            gender = gender_adapter.read(jsonReader);
            break;
          }
          case "profile_pictures": {
            TypeAdapter<ProfilePicture> profilePicture_adapter = this.profilePicture_adapter;
            if (profilePicture_adapter == null) {
              this.profilePicture_adapter = profilePicture_adapter = this.gson.getAdapter(ProfilePicture.class);
            }
            profilePicture = profilePicture_adapter.read(jsonReader);
            break;
          }
          case "about": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            about = string_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ReferralUser(
          status, 
          deleted, 
          id, 
          firstName, 
          lastName, 
          gender, 
          profilePicture, 
          about);
    }

  }

}

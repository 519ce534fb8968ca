package com.dranolio.nutrition.messages.webservice.model;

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
final class AutoValue_UserCoachMessageListItem extends $AutoValue_UserCoachMessageListItem {
  AutoValue_UserCoachMessageListItem(
      int id,
      String subject,
      String teaser,
      CoachMessageType type,
      String date,
      int weekNum,
      boolean isRead,
      boolean isCurrentWeek,
      String iconUrl) {
    super(id, subject, teaser, type, date, weekNum, isRead, isCurrentWeek, iconUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserCoachMessageListItem> {
    private final Gson gson;
    private final Map<String, String> realFieldNames;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<CoachMessageType> coachMessageTypeAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      List<String> fieldNames = new ArrayList<>();
      fieldNames.add("id");
      fieldNames.add("subject");
      fieldNames.add("teaser");
      fieldNames.add("type");
      fieldNames.add("date");
      fieldNames.add("weekNum");
      fieldNames.add("isRead");
      fieldNames.add("isCurrentWeek");
      fieldNames.add("iconUrl");
      this.gson = gson;
      this.realFieldNames = Util.renameFields($AutoValue_UserCoachMessageListItem.class, fieldNames, gson.fieldNamingStrategy());
    }

    @SuppressWarnings("unchecked") @Override
    public void write(JsonWriter jsonWriter, UserCoachMessageListItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(realFieldNames.get("id"));
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.id());
      jsonWriter.name(realFieldNames.get("subject"));
      if (object.subject() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.subject());
      }
      jsonWriter.name(realFieldNames.get("teaser"));
      if (object.teaser() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.teaser());
      }
      jsonWriter.name(realFieldNames.get("type"));
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<CoachMessageType> coachMessageTypeAdapter = this.coachMessageTypeAdapter;
        if (coachMessageTypeAdapter == null) {
          this.coachMessageTypeAdapter = coachMessageTypeAdapter = gson.getAdapter(CoachMessageType.class);
        }
        coachMessageTypeAdapter.write(jsonWriter, object.type());
      }
      jsonWriter.name(realFieldNames.get("date"));
      if (object.date() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.date());
      }
      jsonWriter.name("week_num");
      TypeAdapter<Integer> intAdapter0 = this.intAdapter;
      if (intAdapter0 == null) {
        this.intAdapter = intAdapter0 = gson.getAdapter(Integer.class);
      }
      intAdapter0.write(jsonWriter, object.weekNum());
      jsonWriter.name("is_read");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.isRead());
      jsonWriter.name("is_current_week");
      TypeAdapter<Boolean> booleanAdapter0 = this.booleanAdapter;
      if (booleanAdapter0 == null) {
        this.booleanAdapter = booleanAdapter0 = gson.getAdapter(Boolean.class);
      }
      booleanAdapter0.write(jsonWriter, object.isCurrentWeek());
      jsonWriter.name("icon_url");
      if (object.iconUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.iconUrl());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked") @Override
    public UserCoachMessageListItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = 0;
      String subject = null;
      String teaser = null;
      CoachMessageType type = null;
      String date = null;
      int weekNum = 0;
      boolean isRead = false;
      boolean isCurrentWeek = false;
      String iconUrl = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "week_num": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            weekNum = intAdapter.read(jsonReader);
            continue;
          }
          case "is_read": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            isRead = booleanAdapter.read(jsonReader);
            continue;
          }
          case "is_current_week": {
            TypeAdapter<Boolean> booleanAdapter0 = this.booleanAdapter;
            if (booleanAdapter0 == null) {
              this.booleanAdapter = booleanAdapter0 = gson.getAdapter(Boolean.class);
            }
            isCurrentWeek = booleanAdapter0.read(jsonReader);
            continue;
          }
          case "icon_url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            iconUrl = stringAdapter.read(jsonReader);
            continue;
          }
          default: {
            if (realFieldNames.get("id").equals(_name)) {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            id = intAdapter.read(jsonReader);
            continue;
            }
            if (realFieldNames.get("subject").equals(_name)) {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            subject = stringAdapter.read(jsonReader);
            continue;
            }
            if (realFieldNames.get("teaser").equals(_name)) {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            teaser = stringAdapter.read(jsonReader);
            continue;
            }
            if (realFieldNames.get("type").equals(_name)) {
            TypeAdapter<CoachMessageType> coachMessageTypeAdapter = this.coachMessageTypeAdapter;
            if (coachMessageTypeAdapter == null) {
              this.coachMessageTypeAdapter = coachMessageTypeAdapter = gson.getAdapter(CoachMessageType.class);
            }
            type = coachMessageTypeAdapter.read(jsonReader);
            continue;
            }
            if (realFieldNames.get("date").equals(_name)) {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            date = stringAdapter.read(jsonReader);
            continue;
            }
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserCoachMessageListItem(id, subject, teaser, type, date, weekNum, isRead, isCurrentWeek, iconUrl);
    }
  }
}

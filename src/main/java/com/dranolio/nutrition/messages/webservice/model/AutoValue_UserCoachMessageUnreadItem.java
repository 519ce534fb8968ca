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
final class AutoValue_UserCoachMessageUnreadItem extends $AutoValue_UserCoachMessageUnreadItem {
    AutoValue_UserCoachMessageUnreadItem(
         int unreadMessagesCount,
         boolean hasUnreadMessages) {
        super(unreadMessagesCount, hasUnreadMessages);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserCoachMessageUnreadItem> {
        private final Map<String, String> realFieldNames;
        private final Gson gson;
        private volatile TypeAdapter<Integer> int__adapter;
        private volatile TypeAdapter<Boolean> boolean__adapter;

        public GsonTypeAdapter(Gson gson) {
            List<String> fieldNames = new ArrayList<>();
            fieldNames.add("unreadMessagesCount");
            fieldNames.add("hasUnreadMessages");
            this.gson = gson;
            this.realFieldNames = Util.renameFields(
                $AutoValue_UserCoachMessageUnreadItem.class,
                fieldNames,
                this.gson.fieldNamingStrategy());
        }

        @Override
        public UserCoachMessageUnreadItem read(JsonReader $jsonReader) throws IOException {
            if ($jsonReader.peek() == JsonToken.NULL) {
                $jsonReader.nextNull();
                return null;
            } else {
                $jsonReader.beginObject();
                int unreadMessagesCount = 0;
                boolean hasUnreadMessages = false;
                while ($jsonReader.hasNext()) {
                    String $jsonFieldName = $jsonReader.nextName();
                    if ($jsonReader.peek() == JsonToken.NULL) {
                        $jsonReader.nextNull();
                    } else {
                        switch ($jsonFieldName) {
                            case "unread_user_coach_messages_count": {
                                TypeAdapter<Integer> int__adapter = this.int__adapter;
                                if (int__adapter == null) {
                                    int__adapter = gson.getAdapter(Integer.class);
                                    this.int__adapter = int__adapter;
                                }
                                unreadMessagesCount = int__adapter.read($jsonReader);
                                break;
                            }
                            case "unread_user_coach_messages_exist": {
                                TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                                if (boolean__adapter == null) {
                                    boolean__adapter = gson.getAdapter(Boolean.class);
                                    this.boolean__adapter = boolean__adapter;
                                }
                                hasUnreadMessages = boolean__adapter.read($jsonReader);
                                break;
                            }
                            default: {
                                $jsonReader.skipValue();
                                break;
                            }
                        }
                    }
                }
                $jsonReader.endObject();
                return new AutoValue_UserCoachMessageUnreadItem(unreadMessagesCount, hasUnreadMessages);
            }
        }

        @Override
        public void write(JsonWriter $jsonWriter, UserCoachMessageUnreadItem object) throws IOException {
            if (object == null) {
                $jsonWriter.nullValue();
            } else {
                $jsonWriter.beginObject();
                $jsonWriter.name("unread_user_coach_messages_count");
                TypeAdapter<Integer> int__adapter = this.int__adapter;
                if (int__adapter == null) {
                    int__adapter = gson.getAdapter(Integer.class);
                    this.int__adapter = int__adapter;
                }
                int__adapter.write($jsonWriter, object.unreadMessagesCount());
                $jsonWriter.name("unread_user_coach_messages_exist");
                TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                if (boolean__adapter == null) {
                    boolean__adapter = gson.getAdapter(Boolean.class);
                    this.boolean__adapter = boolean__adapter;
                }
                boolean__adapter.write($jsonWriter, object.hasUnreadMessages());
                $jsonWriter.endObject();
            }
        }

    }
}

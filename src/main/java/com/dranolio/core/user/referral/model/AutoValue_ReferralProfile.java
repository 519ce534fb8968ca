package com.dranolio.core.user.referral.model;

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
final class AutoValue_ReferralProfile extends $AutoValue_ReferralProfile {

  AutoValue_ReferralProfile(
      String referralUrl,
      List<ReferralUser> referralUser,
      List<GiftItem> gifts) {
    super(referralUrl, referralUser, gifts);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ReferralProfile> {
    private final Map<String, String> realFieldNames;
    private final Gson gson;
    private volatile TypeAdapter<List<GiftItem>> list__giftItem_adapter;
    private volatile TypeAdapter<List<ReferralUser>> list__referralUser_adapter;
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      List<String> fieldNames = new ArrayList<String>();
      fieldNames.add("referralUrl");
      fieldNames.add("referralUser");
      fieldNames.add("gifts");
      this.gson = gson;
      this.realFieldNames = Util.renameFields($AutoValue_ReferralProfile.class, fieldNames, gson.fieldNamingStrategy());
    }

    @Override
    public void write(JsonWriter jsonWriter, ReferralProfile object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("referral_url");
      if (object.referralUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.referralUrl());
      }

      jsonWriter.name("users");
      if (object.referralUser() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ReferralUser>> list__referralUser_adapter = this.list__referralUser_adapter;
        if (list__referralUser_adapter == null) {
          this.list__referralUser_adapter = list__referralUser_adapter = (TypeAdapter<List<ReferralUser>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ReferralUser.class));
        }
        list__referralUser_adapter.write(jsonWriter, object.referralUser());
      }

      jsonWriter.name("gifts");
      if (object.gifts() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<GiftItem>> list__giftItem_adapter = this.list__giftItem_adapter;
        if (list__giftItem_adapter == null) {
          this.list__giftItem_adapter = list__giftItem_adapter = (TypeAdapter<List<GiftItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, GiftItem.class));
        }
        list__giftItem_adapter.write(jsonWriter, object.gifts());
      }

      jsonWriter.endObject();
    }

    @Override
    public ReferralProfile read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String referralUrl = null;
      List<ReferralUser> referralUser = null;
      List<GiftItem> gifts = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "referral_url": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            referralUrl = string_adapter.read(jsonReader);
            break;
          }
          case "users": {
            TypeAdapter<List<ReferralUser>> list__referralUser_adapter = this.list__referralUser_adapter;
            if (list__referralUser_adapter == null) {
              this.list__referralUser_adapter = list__referralUser_adapter = (TypeAdapter<List<ReferralUser>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ReferralUser.class));
            }
            referralUser = list__referralUser_adapter.read(jsonReader);
            break;
          }
          case "gifts": {
            TypeAdapter<List<GiftItem>> list__giftItem_adapter = this.list__giftItem_adapter;
            if (list__giftItem_adapter == null) {
              this.list__giftItem_adapter = list__giftItem_adapter = (TypeAdapter<List<GiftItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, GiftItem.class));
            }
            gifts = list__giftItem_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ReferralProfile(
          referralUrl, 
          referralUser, 
          gifts);
    }

  }

}

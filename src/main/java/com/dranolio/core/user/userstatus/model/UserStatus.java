/*
 * Holds a string map read from JSON under "status" and offers typed reads with fallbacks. The same
 * map is written to a Parcel and restored from it, so the object can pass between Android
 * components.
 */
package com.dranolio.core.user.userstatus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class UserStatus implements Parcelable {
    @SerializedName("status")
    private Map<String, String> content = new HashMap<>();

    public Map<String, String> getContent() {
        return content;
    }

    /**
     * A null or empty value gives defaultValue. Any other text gives true only for "true" in any
     * letter case, so "yes" yields false rather than the default.
     */
    public Boolean getBooleanField(String key, Boolean defaultValue) {
        String value = content.get(key);
        if (!TextUtils.isEmpty(value)) {
            return Boolean.parseBoolean(value);
        }
        return defaultValue;
    }

    /**
     * Non-numeric text such as "12a" is logged at debug level and falls back to defaultValue, as
     * does a missing or empty value.
     */
    public Integer getIntegerField(String key, Integer defaultValue) {
        String value = content.get(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Timber.d(e, "UserStatus invalid integer parsing format for field: %s, value: %s", key, value);
            }
        }
        return defaultValue;
    }

    @Override
    public String toString() {
        return content.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(content);
    }

    public UserStatus() {
    }

    /**
     * Reads the map written by writeToParcel back into the map the field creates at declaration.
     */
    protected UserStatus(Parcel in) {
        in.readMap(content, HashMap.class.getClassLoader());
    }

    public static final Creator<UserStatus> CREATOR = new Creator<UserStatus>() {
        @Override
        public UserStatus createFromParcel(Parcel source) {
            return new UserStatus(source);
        }

        @Override
        public UserStatus[] newArray(int size) {
            return new UserStatus[size];
        }
    };
}

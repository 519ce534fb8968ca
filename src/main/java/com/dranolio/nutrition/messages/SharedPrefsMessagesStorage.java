/*
 * Persists a single UserCoachMessageUnreadItem under one preferences key, writing it as JSON with
 * Gson and parsing it back on read. clear removes the key, so reads return null again.
 */
package com.dranolio.nutrition.messages;

import android.content.SharedPreferences;

import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageUnreadItem;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Stores the unread-messages item as JSON in the app's shared preferences.
 */
public class SharedPrefsMessagesStorage implements MessagesStorage {

    /**
     * Package-private so code in the same package can address the stored entry. Changing the value
     * leaves items already saved under the old key unread.
     */
    static final String KEY_UNREAD_MESSAGES = "unread_coach_messages";

    private final SharedPreferences sharedPreferences;
    private final Gson gson;

    @Inject
    public SharedPrefsMessagesStorage(SharedPreferences sharedPreferences, Gson gson) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }

    @Override
    public void writeUnreadMessagesCount(UserCoachMessageUnreadItem unreadItem) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value.
        sharedPreferences.edit().putString(KEY_UNREAD_MESSAGES, gson.toJson(unreadItem, UserCoachMessageUnreadItem.class)).apply();
    }

    @Override
    public UserCoachMessageUnreadItem readUnreadMessagesCount() {
        String json = sharedPreferences.getString(KEY_UNREAD_MESSAGES, null);
        // A missing key gives null without calling Gson.
        return json == null ? null : gson.fromJson(json, UserCoachMessageUnreadItem.class);
    }

    @Override
    public void clear() {
        sharedPreferences.edit().remove(KEY_UNREAD_MESSAGES).apply();
    }
}

/*
 * Implements UserSettingsPreferencesHelper over one private SharedPreferences file named by NAME,
 * which UserSettingsManager also opens directly. The only typed setting is the rating flag, read
 * with a default of true. The other methods pass keys and listeners straight to the preferences.
 */
package com.dranolio.nutrition.usersettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

public class UserSettingsPreferencesHelper$$Impl implements UserSettingsPreferencesHelper {
    public static final String NAME = "UserSettingsPreferencesHelper";
    private static final String PROPERTY_SHOULD_ASK_FOR_RATING = "shouldAskForRating";

    private final SharedPreferences preferences;

    public UserSettingsPreferencesHelper$$Impl(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void clear() {
        // Removes every key in the file, including ones this class does not define, whereas
        // clearDefined removes only the rating key.
        preferences.edit().clear().apply();
    }

    @Override
    public void clearDefined() {
        Editor editor = preferences.edit();
        editor.remove(PROPERTY_SHOULD_ASK_FOR_RATING);
        editor.apply();
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public SharedPreferences get() {
        return preferences;
    }

    @Override
    public void initDefaults() {
        // Writes back the current value, so an absent key gets stored as true and later contains
        // checks find it.
        shouldAskForRating(shouldAskForRating());
    }

    @Override
    public void registerOnChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public void remove(String key) {
        Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    @Override
    public void shouldAskForRating(boolean shouldAskForRating) {
        // apply() updates memory at once and writes to disk in the background; listeners
        // registered on this file, such as the settings change listener, are notified when the
        // value changes.
        preferences.edit().putBoolean(PROPERTY_SHOULD_ASK_FOR_RATING, shouldAskForRating).apply();
    }

    @Override
    public boolean shouldAskForRating() {
        return preferences.getBoolean(PROPERTY_SHOULD_ASK_FOR_RATING, true);
    }

    @Override
    public void unregisterOnChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }
}

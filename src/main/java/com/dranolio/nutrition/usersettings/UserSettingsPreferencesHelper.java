/*
 * Describes a typed view of the user settings preferences: one boolean rating flag plus generic
 * key removal, lookup, default setup and change-listener registration on the underlying
 * SharedPreferences, which get() exposes.
 */
package com.dranolio.nutrition.usersettings;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

public interface UserSettingsPreferencesHelper {
    void clear();

    void clearDefined();

    boolean contains(String key);

    SharedPreferences get();

    void initDefaults();

    void registerOnChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener);

    void remove(String key);

    void shouldAskForRating(boolean shouldAskForRating);

    boolean shouldAskForRating();

    void unregisterOnChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener);
}

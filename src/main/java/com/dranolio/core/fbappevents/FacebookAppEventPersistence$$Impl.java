/*
 * Keeps the "installEventAlreadySent" flag in the app's default SharedPreferences, plus helpers to
 * clear, inspect and observe that store. Writes go through apply(), so they are queued and not
 * committed before the setter returns; reads use the shared preferences object directly.
 */
package com.dranolio.core.fbappevents;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class FacebookAppEventPersistence$$Impl implements FacebookAppEventPersistence {

    private final SharedPreferences preferences;

    public FacebookAppEventPersistence$$Impl(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void clear() {
        // Clears every key in the default preferences file, not only this class's flag, since that
        // file is shared across the app.
        preferences.edit().clear().apply();
    }

    public void clearDefined() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("installEventAlreadySent");
        editor.apply();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public SharedPreferences get() {
        return preferences;
    }

    public void initDefaults() {
        // Writes back the current value, which stores false when the key is absent, so afterwards
        // the key is present.
        installEventAlreadySent(installEventAlreadySent());
    }

    @Override
    public boolean installEventAlreadySent() {
        return preferences.getBoolean("installEventAlreadySent", false);
    }

    public void registerOnChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void unregisterOnChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void installEventAlreadySent(boolean newValue) {
        preferences.edit().putBoolean("installEventAlreadySent", newValue).apply();
    }

}

/*
 * Stores four device-level flags in the private SharedPreferences file named
 * DevicePreferencesHelper and also exposes the file itself. Each flag has a getter that supplies a
 * default when the key is absent, and a setter that writes through apply. With apply, the
 * in-memory value changes at once and the disk write happens in the background. clear wipes the
 * whole file, clearDefined removes only the four keys, and initDefaults writes the defaults for
 * missing keys.
 */
package com.dranolio.nutrition.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class DevicePreferencesHelper$$Impl implements DevicePreferencesHelper {
    private final SharedPreferences preferences;

    public DevicePreferencesHelper$$Impl(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("DevicePreferencesHelper", 0);
    }

    @Override
    public boolean appCrashedLastExecution() {
        return this.preferences.getBoolean("appCrashedLastExecution", false);
    }

    @Override
    public void appCrashedLastExecution(boolean z) {
        this.preferences.edit().putBoolean("appCrashedLastExecution", z).apply();
    }

    @Override
    public void clear() {
        // Also removes keys written directly through get(), not only the flags this class
        // defines.
        this.preferences.edit().clear().apply();
    }

    @Override
    public void clearDefined() {
        // All four removals go into one editor and are applied together.
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.remove("shouldSyncUserSettings");
        edit.remove("appCrashedLastExecution");
        edit.remove("rateAppPopupCounter");
        edit.remove("rateAppTime");
        edit.apply();
    }

    @Override
    public boolean contains(String str) {
        return this.preferences.contains(str);
    }

    @Override
    public SharedPreferences get() {
        return this.preferences;
    }

    @Override
    public void initDefaults() {
        // Writes each current value back so that every key exists afterwards. On an empty file
        // this stores shouldSyncUserSettings true, appCrashedLastExecution false,
        // rateAppPopupCounter 0 and rateAppTime -1; existing values stay unchanged.
        shouldSyncUserSettings(shouldSyncUserSettings());
        appCrashedLastExecution(appCrashedLastExecution());
        rateAppPopupCounter(rateAppPopupCounter());
        rateAppTime(rateAppTime());
    }

    @Override
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public void remove(String str) {
        this.preferences.edit().remove(str).apply();
    }

    @Override
    public int rateAppPopupCounter() {
        return this.preferences.getInt("rateAppPopupCounter", 0);
    }

    @Override
    public void rateAppPopupCounter(int i) {
        this.preferences.edit().putInt("rateAppPopupCounter", i).apply();
    }

    @Override
    public long rateAppTime() {
        // -1 when the key is absent: no rating time has been set yet.
        return this.preferences.getLong("rateAppTime", -1L);
    }

    @Override
    public void rateAppTime(long j) {
        this.preferences.edit().putLong("rateAppTime", j).apply();
    }

    @Override
    public boolean shouldSyncUserSettings() {
        // Defaults to true, so syncing is requested until something stores false.
        return this.preferences.getBoolean("shouldSyncUserSettings", true);
    }

    @Override
    public void shouldSyncUserSettings(boolean z) {
        this.preferences.edit().putBoolean("shouldSyncUserSettings", z).apply();
    }

    @Override
    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }
}

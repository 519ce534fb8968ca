package com.dranolio.nutrition.tools;

import android.content.SharedPreferences;

/**
 * Contract for device-level preferences. Each flag is an overloaded pair, where the no-argument
 * form reads and the one-argument form writes. It also gives raw access to the underlying
 * SharedPreferences, change listeners and bulk clearing.
 */
public interface DevicePreferencesHelper {
    void appCrashedLastExecution(boolean z);

    boolean appCrashedLastExecution();

    void clear();

    void clearDefined();

    boolean contains(String str);

    SharedPreferences get();

    void initDefaults();

    void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener);

    void remove(String str);

    void rateAppPopupCounter(int i);

    int rateAppPopupCounter();

    void rateAppTime(long j);

    long rateAppTime();

    void shouldSyncUserSettings(boolean z);

    boolean shouldSyncUserSettings();

    void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener);
}

/*
 * Backs TrackingPreference with the SharedPreferences file "eventPrefs" opened in mode 0, storing
 * the section name and time under fixed keys. Each setter opens its own editor and applies at
 * once.
 */
package com.dranolio.nutrition.util;

import android.content.Context;
import android.content.SharedPreferences;

public class TrackingPreference$$Impl implements TrackingPreference {

	private final SharedPreferences preferences;

	public TrackingPreference$$Impl(Context context) {
		preferences = context.getSharedPreferences("eventPrefs", 0);
	}

	public SharedPreferences get() {
		return preferences;
	}

	public boolean contains(String key) {
		return preferences.contains(key);
	}

	public void clear() {
		preferences.edit().clear().apply();
	}

	public void remove(String key) {
		preferences.edit().remove(key).apply();
	}

	/**
	 * Removes just the two tracking keys in one batch, unlike clear, which empties the whole file.
	 */
	public void clearDefined() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove("trackingName");
		editor.remove("trackingTime");
		editor.apply();
	}

	/**
	 * Writes each current value, or its default, back so both keys exist afterwards.
	 */
	public void initDefaults() {
		trackingName(trackingName());
		trackingTime(trackingTime());
	}

	public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		preferences.unregisterOnSharedPreferenceChangeListener(listener);
	}

	public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		preferences.registerOnSharedPreferenceChangeListener(listener);
	}

	@Override
	public void trackingName(String value) {
		preferences.edit().putString("trackingName", value).apply();
	}

	@Override
	public String trackingName() {
		// Returns an empty string when no name was stored.
		return preferences.getString("trackingName", "");
	}

	@Override
	public void trackingTime(long value) {
		preferences.edit().putLong("trackingTime", value).apply();
	}

	@Override
	public long trackingTime() {
		// Returns -1 when no time was stored.
		return preferences.getLong("trackingTime", -1l);
	}
}

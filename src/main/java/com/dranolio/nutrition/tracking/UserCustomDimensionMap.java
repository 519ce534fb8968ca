/*
 * Wraps a map from custom dimension index to value and records whether any put has added a key or
 * changed a value since the last reset. Null keys and empty values are rejected, and lookups take
 * the index as a string.
 */
package com.dranolio.nutrition.tracking;

import android.text.TextUtils;

import com.dranolio.nutrition.util.DLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UserCustomDimensionMap {

	private HashMap<Integer, String> userDimensionMap;
	private boolean valuesChanged;

	public UserCustomDimensionMap() {
		userDimensionMap = new HashMap<>();
	}

	/**
	 * Returns the backing HashMap's live entry view, so changes made through it reach the map
	 * directly.
	 */
	public Set<Map.Entry<Integer, String>> entrySet() {
		return userDimensionMap.entrySet();
	}

	public String get(String customDimensionKey) {
		try {
			// The string is parsed as the index, so "5" reads entry 5. A key that is not a number
			// returns null.
			return userDimensionMap.get(Integer.valueOf(customDimensionKey));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * null keys and null or empty values are rejected
	 */
	public void put(Integer customDimensionKey, String customDimensionValue) {
		if (customDimensionKey == null || TextUtils.isEmpty(customDimensionValue)) {
			DLog.w(this, "Error adding custom dimension. Key or value is null!");
			return;
		}
		// Putting the same value again leaves the flag as it is.
		if (!userDimensionMap.containsKey(customDimensionKey) ||
			!customDimensionValue.equals(userDimensionMap.get(customDimensionKey))) {
			valuesChanged = true;
		}
		userDimensionMap.put(customDimensionKey, customDimensionValue);
	}

	public void reset() {
		// Clears only the change flag. All entries are kept.
		valuesChanged = false;
	}

	public boolean valuesChanged() {
		return valuesChanged;
	}
}

package com.dranolio.core.util;

import timber.log.Timber;

public final class StringUtils {

	private StringUtils() {

	}

	/**
	 * Converts a String to a long without throwing a NumberFormatException. If an improperly
	 * formatted number is found, the error is logged and Long.MIN_VALUE is returned.
	 */
	public static long toLong(String str) {
		try {
			return Long.parseLong(str);
		} catch (NumberFormatException e) {
			Timber.e(e);
			// A null string also throws NumberFormatException and lands here, so callers see
			// Long.MIN_VALUE.
			return Long.MIN_VALUE;
		}
	}
}

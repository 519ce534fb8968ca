/*
 * Value type for the message, action and icon resource ids of an inline error. create returns an
 * AutoValue_InlineError, so two instances with equal ids compare equal.
 */
package com.dranolio.nutrition.core.error;

import com.dranolio.nutrition.R;

public abstract class InlineError {

	public static final InlineError NO_CONNECTION = create(
			R.string.fl_mob_nut_common_connection_error,
			R.string.fl_mob_nut_table_loading_error_view_retry,
			R.drawable.icn_no_connection);

	/**
	 * Uses the same retry action as NO_CONNECTION but passes 0 as its icon id.
	 */
	public static final InlineError UNKNOWN = create(
			R.string.fl_and_nut_error_unknown,
			R.string.fl_mob_nut_table_loading_error_view_retry,
			0);

	public static InlineError create(int messageResId, int actionResId,
			int iconResId) {

		return new AutoValue_InlineError(messageResId, actionResId, iconResId);
	}

	public abstract int messageResId();

	public abstract int actionResId();

	public abstract int iconResId();
}

/*
 * Shows a fixed follower-limit notice: its read-more button runs the given callback, and its
 * got-it button runs the default no-op callback.
 */
@file:JvmName("ReachedFollowingsLimitDialog")

package com.dranolio.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import com.dranolio.R

fun showReachedFollowingsLimitErrorDialog(
        context: Context,
        negativeCallback: (dialog: DialogInterface) -> Unit) {
    // The dialog returned by the helper is discarded, so callers cannot dismiss it.
    showPositiveNegativeButtonDialog(context,
            titleRes = R.string.fl_mob_bw_follower_limit_notification_title,
            messageRes = R.string.fl_mob_bw_follower_limit_notification_text,
            positiveRes = R.string.fl_mob_bw_follower_limit_button_got_it,
            negativeRes = R.string.fl_mob_bw_follower_limit_button_read_more,
            negativeCallback = negativeCallback
    )
}

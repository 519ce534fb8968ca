/*
 * Shows a request-to-follow confirmation whose message is chosen by gender and includes the user's
 * name, with request and cancel buttons wired to the callbacks.
 */
@file:JvmName("RequestToFollowUserDialog")

package com.dranolio.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import com.dranolio.R
import com.dranolio.core.user.profile.model.Gender

@JvmOverloads
fun showRequestToFollowDialog(
        context: Context,
        userName: String,
        gender: Gender,
        positiveCallback: (dialog: DialogInterface) -> Unit = {},
        negativeCallback: (dialog: DialogInterface) -> Unit = {}) {
    // Any gender other than MALE or FEMALE gets the neutral message. userName fills the format
    // argument of each string.
    val message = when (gender) {
        Gender.MALE -> context.getString(R.string.fl_and_bw_request_to_follow_dialog_male_message, userName)
        Gender.FEMALE -> context.getString(R.string.fl_and_bw_request_to_follow_dialog_female_message, userName)
        else -> context.getString(R.string.fl_and_bw_request_to_follow_dialog_neutral_message, userName)
    }

    // Passing message as a String selects the string-based overload, and the returned dialog is
    // dropped.
    showPositiveNegativeButtonDialog(context,
            message,
            R.string.fl_mob_bw_request_to_follow_dialog_title,
            R.string.fl_mob_bw_request_to_follow_dialog_request_button,
            R.string.fl_mob_bw_request_to_follow_dialog_cancel_button,
            positiveCallback = positiveCallback,
            negativeCallback = negativeCallback
    )
}

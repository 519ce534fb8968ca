/*
 * Helpers for showing error feedback: a centered toast for the generic error, and dialogs for
 * generic, connection and offline-video errors. Most dialogs use the DranolioDialog builder with a
 * single OK button. The offline-video dialog uses AppCompat's AlertDialog. Overloads that take
 * string resources resolve the text first and then call the String versions.
 */
@file:JvmName("ErrorDialogs")

package com.dranolio.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.dranolio.R
import com.dranolio.ui.dialogs.builder.DranolioDialog

fun showGenericErrorMessage(context: Context) {
    val toast = Toast.makeText(context, R.string.error_generic, Toast.LENGTH_LONG)
    // Moves the toast from its default position to the center of the screen.
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

fun showGenericErrorDialog(context: Context) = showErrorDialog(context, R.string.dialog_error, R.string.error_generic)

@JvmOverloads
fun showConnectionErrorDialog(
    context: Context,
    @StringRes messageResId: Int = R.string.error_no_connection
) = showConnectionErrorDialog(context, context.getString(messageResId))

@JvmOverloads
fun showConnectionErrorDialog(
    context: Context,
    cause: String,
    dismissListener: ((DialogInterface) -> Unit)? = null
): Dialog {
    val builder = DranolioDialog.Builder(context)
        .title(R.string.fl_mob_all_generic_connection_error_dialog_title)
        .message(cause)
        .positiveButton(R.string.dialog_ok)
    // The dismiss listener is attached only when the caller supplies one.
    dismissListener?.let(builder::dismissListener)
    return builder.show()
}

fun showVideoDownloadOfflineErrorDialog(context: Context): Dialog {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(R.string.fl_mob_bw_video_download_offline_alert_title)
    builder.setMessage(R.string.fl_mob_bw_video_download_offline_alert_description)
    // With a null click listener, the button just closes the dialog.
    builder.setPositiveButton(R.string.fl_mob_bw_video_download_offline_alert_accept, null)
    return builder.show()
}

/**
 * Both resources are resolved with the given context before the String overload builds the dialog.
 */
fun showErrorDialog(context: Context, @StringRes titleResId: Int, @StringRes messageResId: Int): Dialog {
    val errorTitle = context.getString(titleResId)
    val errorMessage = context.getString(messageResId)
    return showErrorDialog(context, errorTitle, errorMessage)
}

fun showErrorDialog(context: Context, title: String, cause: String): Dialog {
    return DranolioDialog.Builder(context)
        .title(title)
        .message(cause)
        .positiveButton(R.string.dialog_ok)
        .show()
}

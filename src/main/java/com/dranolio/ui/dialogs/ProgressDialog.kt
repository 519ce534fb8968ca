/*
 * Shows an indeterminate progress spinner with no title, using a message given as a string or a
 * resource.
 */
@file:JvmName("ProgressDialog")

package com.dranolio.ui.dialogs

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context

fun showProgressDialog(context: Context, messageResId: Int): Dialog {
    return showProgressDialog(context, context.getString(messageResId))
}

fun showProgressDialog(context: Context, message: String): Dialog {
    // The dialog is not cancelable, so the caller must dismiss the returned dialog.
    return ProgressDialog.show(context, "", message, true, false)
}

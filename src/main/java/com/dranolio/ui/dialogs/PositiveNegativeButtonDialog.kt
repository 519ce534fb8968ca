/*
 * Shows a dialog with positive and negative buttons whose clicks pass the DialogInterface to
 * caller callbacks. The resource-based overload turns messageRes into text and delegates to the
 * string-based one, which sets the title and message only when they are non-null.
 */
@file:JvmName("PositiveNegativeButtonDialog")

package com.dranolio.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import com.dranolio.ui.dialogs.builder.DranolioDialog

@JvmOverloads
fun showPositiveNegativeButtonDialog(
        context: Context,
        @StringRes titleRes: Int?,
        @StringRes messageRes: Int?,
        @StringRes positiveRes: Int,
        @StringRes negativeRes: Int,
        positiveCallback: (dialog: DialogInterface) -> Unit = {},
        negativeCallback: (dialog: DialogInterface) -> Unit = {}): Dialog {
    // The argument order here differs from this function's own: in the string overload, message
    // comes before titleRes.
    return showPositiveNegativeButtonDialog(context,
            messageRes?.let { context.getString(it) },
            titleRes,
            positiveRes,
            negativeRes,
            positiveCallback,
            negativeCallback)
}

fun showPositiveNegativeButtonDialog(
        context: Context,
        message: String?,
        @StringRes titleRes: Int?,
        @StringRes positiveRes: Int,
        @StringRes negativeRes: Int,
        positiveCallback: (dialog: DialogInterface) -> Unit = {},
        negativeCallback: (dialog: DialogInterface) -> Unit = {}): Dialog {
    val builder = DranolioDialog.Builder(context).apply {
        positiveButton(positiveRes) { dialogInterface ->
            positiveCallback(dialogInterface)
        }
        negativeButton(negativeRes) { dialogInterface ->
            negativeCallback(dialogInterface)
        }
    }

    // A null titleRes or message leaves that part unset on the builder, so the dialog then has no
    // title or no message text.
    titleRes?.let { builder.title(it) }
    message?.let { builder.message(it) }

    return builder.show()
}

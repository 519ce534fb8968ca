/*
 * Shows a one-button informational dialog, taking its message from a string or a resource and
 * adding a title and dismiss listener only when they are given.
 */
@file:JvmName("InfoDialog")

package com.dranolio.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import com.dranolio.R
import com.dranolio.ui.dialogs.builder.DranolioDialog

@JvmOverloads
fun showInfoDialog(
        context: Context,
        message: String? = null,
        @StringRes messageRes: Int? = null,
        @StringRes titleRes: Int? = null,
        @StringRes buttonRes: Int = R.string.dialog_ok,
        dismissListener: ((DialogInterface) -> Unit)? = null): Dialog {

    // A non-null message wins over messageRes. When both are null, the dialog shows an empty
    // message.
    val safeMessage = message ?: if (messageRes != null) context.getString(messageRes) ?: "" else ""
    val builder = DranolioDialog.Builder(context)
            .message(safeMessage)
            .positiveButton(buttonRes)
    dismissListener?.let { builder.dismissListener(it) }
    titleRes?.let { builder.title(it) }
    return builder.show()

}

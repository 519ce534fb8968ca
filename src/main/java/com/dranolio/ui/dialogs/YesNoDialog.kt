/*
 * Shows a confirmation dialog with yes and no buttons by passing those string resources to
 * showPositiveNegativeButtonDialog. Omitting the message leaves it null, and omitting the negative
 * action makes it do nothing.
 */
@file:JvmName("YesNoDialog")

package com.dranolio.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes

fun showYesNoDialog(
    context: Context,
    @StringRes titleId: Int?,
    @StringRes messageId: Int? = null,
    positiveCallback: (dialog: DialogInterface) -> Unit,
    negativeCallback: (dialog: DialogInterface) -> Unit = { }
) = showPositiveNegativeButtonDialog(
    context,
    titleId,
    messageId,
    com.dranolio.R.string.dialog_yes,
    com.dranolio.R.string.dialog_no,
    positiveCallback,
    negativeCallback
)

@JvmOverloads
@JvmName("showYesNoDialog")
fun showYesNoDialogJava(
    context: Context,
    positiveCallback: (dialog: DialogInterface) -> Unit,
    @StringRes titleId: Int?,
    @StringRes messageId: Int? = null,
    negativeCallback: (dialog: DialogInterface) -> Unit = { }
) = showYesNoDialog(context, titleId, messageId, positiveCallback, negativeCallback)

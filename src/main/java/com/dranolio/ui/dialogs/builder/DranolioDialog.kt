/*
 * Wraps one AlertDialog.Builder in a fluent builder: DranolioDialog.build(context), optionally
 * with a theme resource, creates a Builder, each setter forwards to the wrapped builder and
 * returns the same Builder so calls chain, and build() or show() ends the chain. Overloads taking
 * a resource id resolve the string through the wrapped builder's context and delegate to the
 * CharSequence overload. Items overloads without a checked index pass NO_SELECTION, and button
 * overloads without a listener install an empty click handler.
 */
package com.dranolio.ui.dialogs.builder

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ListAdapter
import androidx.appcompat.app.AlertDialog

/**
 * Passed as the checked index to setSingleChoiceItems, where -1 means no row starts checked.
 */
private const val NO_SELECTION = -1

object DranolioDialog {

    fun build(context: Context) = Builder(context)
    fun build(context: Context, themeResId: Int) = Builder(context, themeResId)

    class Builder {

        // The only state of the Builder; every setter mutates it, so settings accumulate across
        // the chain until build() reads them.
        private val dialogBuilder: AlertDialog.Builder

        constructor(context: Context) {
            dialogBuilder = AlertDialog.Builder(context)
        }

        constructor(context: Context, themeResId: Int) {
            dialogBuilder = AlertDialog.Builder(context, themeResId)
        }

        fun adapter(adapter: ListAdapter, listener: DialogInterface.OnClickListener) = this.apply { dialogBuilder.setAdapter(adapter, listener) }

        // Creates a dialog from whatever has been set so far; nothing is shown until show() is
        // called on it.
        fun build(): AlertDialog = dialogBuilder.create()

        fun cancelListener(listener: DialogInterface.OnCancelListener) = this.apply { dialogBuilder.setOnCancelListener(listener) }

        fun cancelable(cancelable: Boolean) = this.apply { dialogBuilder.setCancelable(cancelable) }

        // The Kotlin lambda becomes a DialogInterface.OnDismissListener through SAM conversion.
        fun dismissListener(listener: (DialogInterface) -> Unit) =
            this.apply { dialogBuilder.setOnDismissListener(listener) }

        fun items(items: Array<CharSequence>, checkedItem: Int, listener: DialogInterface.OnClickListener) = this.apply {
            dialogBuilder.setSingleChoiceItems(items, checkedItem, listener)
        }

        // Same effect as the three-argument overload called with NO_SELECTION.
        fun items(items: Array<CharSequence>, listener: DialogInterface.OnClickListener): Builder {
            dialogBuilder.setSingleChoiceItems(items, NO_SELECTION, listener)
            return this
        }

        fun items(itemsRes: Int, checkedItem: Int, listener: DialogInterface.OnClickListener) = this.apply {
            dialogBuilder.setSingleChoiceItems(itemsRes, checkedItem, listener)
        }

        fun items(itemsRes: Int, listener: DialogInterface.OnClickListener): Builder {
            dialogBuilder.setSingleChoiceItems(itemsRes, NO_SELECTION, listener)
            return this
        }

        // Resolves the resource to a string immediately using the wrapped builder's context, then
        // reuses the CharSequence overload.
        fun message(messageRes: Int): Builder {
            val message = dialogBuilder.context.getString(messageRes)
            return message(message)
        }

        fun message(message: CharSequence) = this.apply { dialogBuilder.setMessage(message) }

        fun negativeButton(negativeButtonTextRes: Int): Builder {
            val negativeButtonText = dialogBuilder.context.getString(negativeButtonTextRes)
            return negativeButton(negativeButtonText)
        }

        fun negativeButton(negativeButtonTextRes: Int, listener: (DialogInterface) -> Unit): Builder {
            val negativeButtonText = dialogBuilder.context.getString(negativeButtonTextRes)
            return negativeButton(negativeButtonText, listener)
        }

        // The no-op listener leaves the click to AlertDialog's default handling, which dismisses
        // the dialog.
        fun negativeButton(negativeButtonText: CharSequence) = this.apply {
            dialogBuilder.setNegativeButton(negativeButtonText) { _, _ -> }
        }

        fun negativeButton(negativeButtonText: CharSequence, listener: (DialogInterface) -> Unit) = this.apply {
            // The two-argument click callback is narrowed to the dialog alone; the button index is
            // dropped.
            dialogBuilder.setNegativeButton(negativeButtonText) { dialog, _ -> listener(dialog) }
        }

        fun positiveButton(positiveButtonTextRes: Int): Builder {
            val positiveButtonText = dialogBuilder.context.getString(positiveButtonTextRes)
            return positiveButton(positiveButtonText)
        }

        fun positiveButton(positiveButtonTextRes: Int, listener: (DialogInterface) -> Unit): Builder {
            val positiveButtonText = dialogBuilder.context.getString(positiveButtonTextRes)
            return positiveButton(positiveButtonText, listener)
        }

        fun positiveButton(positiveButtonText: CharSequence) = this.apply {
            dialogBuilder.setPositiveButton(positiveButtonText) { _, _ -> }
        }

        fun positiveButton(positiveButtonText: CharSequence, listener: (DialogInterface) -> Unit) = this.apply {
            dialogBuilder.setPositiveButton(positiveButtonText) { dialog, _ -> listener(dialog) }
        }

        // Builds and shows in one step, returning the dialog so the caller can keep a reference to
        // dismiss it later.
        fun show(): AlertDialog {
            val alertDialog = build()
            alertDialog.show()
            return alertDialog
        }

        fun title(titleRes: Int): Builder {
            val title = dialogBuilder.context.getString(titleRes)
            return title(title)
        }

        fun title(title: CharSequence) = this.apply { dialogBuilder.setTitle(title) }

        fun view(layoutRes: Int) = this.apply { dialogBuilder.setView(layoutRes) }

        fun view(customView: View) = this.apply { dialogBuilder.setView(customView) }
    }
}

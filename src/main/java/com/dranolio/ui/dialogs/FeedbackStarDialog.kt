/*
 * Shows a two-button rating prompt from an inflated layout, reports the user's choice to the
 * callback as a Boolean, and dismisses the dialog after either button is pressed.
 */
package com.dranolio.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import com.dranolio.ui.dialogs.builder.DranolioDialog

object FeedbackStarDialog {

    @JvmStatic
    fun show(context: Context, onSelected: (Boolean) -> Unit): Dialog {
        val view = View.inflate(context, R.layout.dialog_feedback_star, null)

        val dialog = DranolioDialog.build(context).view(view).build()

        // Both buttons must exist in the layout, or the non-null assertion throws. The callback
        // runs before the dismiss, and false means the negative button was pressed.
        view.findViewById<Button>(R.id.feedbackNegativeButton)!!.setOnClickListener {
            onSelected.invoke(false)
            dialog.dismiss()
        }
        view.findViewById<Button>(R.id.feedbackPositiveButton)!!.setOnClickListener {
            onSelected.invoke(true)
            dialog.dismiss()
        }

        dialog.window?.setBackgroundDrawableResource(R.drawable.background_feedback_star_dialog)
        dialog.show()
        return dialog
    }
}

/*
 * A ConstraintLayout that inflates an error panel and pads itself by large_space on every side.
 * The panel has a title, a message, a primary button and an error-code line. Title, message,
 * button label and error code are filled from XML attributes. The button is exposed as
 * primaryButton, typed only as View.
 */
package com.dranolio.core.ui.view.message

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranolio.core.ui.R
import com.dranolio.core.ui.view.buttons.PrimaryButtonInline

/**
 * The label goes before the error code, with one space between them.
 */
private const val ERROR_CODE = "Error Code:"

class ErrorMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val primaryButton: View

    init {
        inflate(context, R.layout.view_error_message, this)
        primaryButton = findViewById<PrimaryButtonInline>(R.id.btn_primary)!!
        // getDimension gives pixels as a float, and toInt truncates it, so 24.75 becomes 24.
        val space = context.resources.getDimension(R.dimen.large_space).toInt()
        setPadding(space, space, space, space)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ErrorMessageView)
            try {
                // getString returns null for a missing attribute, which blanks the TextView.
                findViewById<TextView>(R.id.tv_title)!!.text = array.getString(R.styleable.ErrorMessageView_title)
                findViewById<TextView>(R.id.tv_message)!!.text = array.getString(R.styleable.ErrorMessageView_message)
                findViewById<PrimaryButtonInline>(R.id.btn_primary)!!.text = array.getString(R.styleable.ErrorMessageView_button)
                val errorCode = array.getString(R.styleable.ErrorMessageView_errorCode)
                // The error-code line changes only when the attribute is present. For errorCode
                // 503 it shows "Error Code: 503".
                if (errorCode != null) {
                    findViewById<TextView>(R.id.tv_error_code)!!.apply {
                        visibility = View.VISIBLE
                        text = "$ERROR_CODE $errorCode"
                    }
                }
            } finally {
                // Recycling in finally releases the TypedArray even if a lookup throws.
                array.recycle()
            }
        }
    }
}

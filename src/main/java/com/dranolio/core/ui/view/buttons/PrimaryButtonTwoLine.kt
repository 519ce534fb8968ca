/*
 * A vertical LinearLayout that inflates a two-line button layout into itself and takes its default
 * style from the theme attribute fl_buttonStylePrimaryTwoLines. The text and secondaryText
 * properties read and write the title and subtitle TextViews, looking each one up by id on every
 * access. That lookup only works once the layout is inflated, so init inflates first and only then
 * applies XML attributes through those same setters.
 */
package com.dranolio.core.ui.view.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dranolio.core.ui.R

class PrimaryButtonTwoLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, R.attr.fl_buttonStylePrimaryTwoLines) {

    var text: CharSequence?
        get() = findViewById<TextView>(R.id.title)!!.text
        set(value) {
            findViewById<TextView>(R.id.title)!!.text = value
        }

    var secondaryText: CharSequence?
        get() = findViewById<TextView>(R.id.subtitle)!!.text
        set(value) {
            // The subtitle is hidden entirely when there is no secondary text
            if (value.isNullOrEmpty()) {
                findViewById<TextView>(R.id.subtitle)!!.visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.subtitle)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.subtitle)!!.text = value
            }
        }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_primary_two_line_button, this)
        // Without XML attributes, the views keep what the inflated layout defines and the view
        // stays enabled.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.PrimaryButtonTwoLine)
            try {
                text = array.getString(R.styleable.PrimaryButtonTwoLine_android_text)
                secondaryText = array.getString(R.styleable.PrimaryButtonTwoLine_secondaryText)
                // A missing android:enabled attribute falls back to true.
                isEnabled = array.getBoolean(R.styleable.PrimaryButtonTwoLine_android_enabled, true)
            } finally {
                // Recycling in finally releases the TypedArray even if a setter throws.
                array.recycle()
            }
        }
    }
}

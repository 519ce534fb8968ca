/*
 * Wraps a Button, inflated from its own layout, in a FrameLayout with a gradient background. Text,
 * enabled state, and click and long-click listeners are forwarded to that inner Button, so callers
 * can treat the container like the button itself.
 */
package com.dranolio.core.ui.view.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout

import androidx.annotation.StringRes

import com.dranolio.core.ui.R

public class PrimaryButtonFixed @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    public val text: CharSequence?
        get() = findViewById<Button>(R.id.button)!!.text

    /**
     * Reports the inner Button's state rather than the container's.
     */
    public override fun isEnabled(): Boolean = findViewById<Button>(R.id.button)!!.isEnabled

    public override fun setEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.button)!!.isEnabled = enabled
    }

    public override fun setOnClickListener(clickListener: OnClickListener?) {
        findViewById<Button>(R.id.button)!!.setOnClickListener(clickListener)
    }

    public override fun setOnLongClickListener(l: OnLongClickListener?) {
        findViewById<Button>(R.id.button)!!.setOnLongClickListener(l)
    }

    init {
        inflate(context, R.layout.view_fixed_primary_button, this)
        setBackgroundResource(R.drawable.background_gradient_fixed_primary_button)

        // Only XML inflation supplies attrs. android:text and android:enabled are copied to the
        // inner Button, and enabled defaults to true.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PrimaryButtonFixed)
            try {
                findViewById<Button>(R.id.button)!!.text =
                    typedArray.getString(R.styleable.PrimaryButtonFixed_android_text)
                findViewById<Button>(R.id.button)!!.isEnabled =
                    typedArray.getBoolean(R.styleable.PrimaryButtonFixed_android_enabled, true)
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
    }

    public fun setText(text: CharSequence?) {
        findViewById<Button>(R.id.button)!!.text = text
    }

    public fun setText(@StringRes textId: Int) {
        findViewById<Button>(R.id.button)!!.setText(textId)
    }
}

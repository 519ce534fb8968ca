/*
 * A skip control that inflates its own layout into itself and, when constructed, takes the theme's
 * borderless selectable background so that touches show a ripple.
 */
package com.dranolio.core.ui.view.audioplayer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.constraintlayout.widget.ConstraintLayout

import com.dranolio.core.ui.R

public class SkipButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_skip_button, this)
        setRippleEffect()
    }

    private fun setRippleEffect() {
        val outValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless, outValue, true
        )
        setBackgroundResource(outValue.resourceId)
        // The view must be clickable to get a pressed state; without it the ripple would not show.
        isClickable = true
    }
}

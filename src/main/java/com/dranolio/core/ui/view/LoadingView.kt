/*
 * Plain view whose background is an animation-list drawable. The animation starts with one-second
 * enter and exit fades when the view is attached, and stops when it is detached. The casts require
 * the resource to inflate to an AnimationDrawable.
 */
package com.dranolio.core.ui.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import com.dranolio.core.ui.R

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        background = resources.getDrawable(R.drawable.loading_gradient_animation_list, context.theme)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (background as AnimationDrawable).apply {
            setEnterFadeDuration(1000)
            setExitFadeDuration(1000)
            start()
        }
    }

    override fun onDetachedFromWindow() {
        (background as AnimationDrawable).stop()

        super.onDetachedFromWindow()
    }
}

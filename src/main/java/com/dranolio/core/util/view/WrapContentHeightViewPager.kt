/*
 * A ViewPager whose height fits its tallest child instead of filling the space it is offered.
 */
package com.dranolio.core.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This first pass measures the pager with the parent's specs before its children are
        // measured again below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var maxHeight = 0
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // An UNSPECIFIED height lets each child report its natural height; for example,
            // children of 200 and 350 px leave maxHeight at 350.
            view.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            val h = view.measuredHeight

            if (h > maxHeight)
                maxHeight = h
        }

        // Measuring again with EXACTLY maxHeight fixes the pager's height to the tallest child;
        // with no children, the height is 0.
        val heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}

/*
 * Draws a horizontal row of baseCount circles. The first filledCount circles use the fill paint
 * and the rest use the base paint. Colors, base alpha, counts, radius and spacing come from XML
 * attributes. Radius defaults to 3dp and spacing to 4dp. Changing baseCount requests a new layout
 * because the measured width depends on it, while changing filledCount only redraws.
 */
package com.dranolio.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dranolio.core.ui.R
import com.dranolio.core.util.design.ViewUtils
import kotlin.properties.Delegates

class DotIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val basePaint: Paint

    private val filledPaint: Paint

    private val radius: Int

    private val spacing: Int

    var baseCount: Int by Delegates.observable(0) { _, old, new ->
        if (old != new) {
            requestLayout()
        }
    }

    var filledCount: Int by Delegates.observable(0) { _, old, new ->
        if (old != new) {
            invalidate()
        }
    }

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.DotIndicatorView
        ).apply {
            basePaint = Paint().apply {
                color = getColor(R.styleable.DotIndicatorView_baseColor, Color.BLACK)
                style = Paint.Style.FILL
                // Alpha is set after color because setting the color also resets the alpha. The
                // attribute is a fraction scaled to 0..255, so 0.5 gives 127.
                alpha = (255 * getFloat(R.styleable.DotIndicatorView_baseAlpha, 1f)).toInt()
            }
            filledPaint = Paint().apply {
                color = getColor(R.styleable.DotIndicatorView_fillColor, Color.WHITE)
                style = Paint.Style.FILL
            }
            // These assignments already go through the observable delegates, which call
            // requestLayout or invalidate when the value differs from 0.
            baseCount = getInt(R.styleable.DotIndicatorView_baseCount, 0)
            filledCount = getInt(R.styleable.DotIndicatorView_fillCount, 0)

            if (baseCount < filledCount) {
                throw IllegalStateException("filledCount must not be greater than baseCount!")
            }

            radius = getDimensionPixelSize(
                R.styleable.DotIndicatorView_radius,
                ViewUtils.dpToPx(context, 3f)
            )

            spacing = getDimensionPixelSize(
                R.styleable.DotIndicatorView_spacing,
                ViewUtils.dpToPx(context, 4f)
            )
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The dots are centred on the full measured height rather than between the top and bottom
        // padding.
        val y = measuredHeight / 2f
        // The first centre sits one radius past the start padding.
        var cx = paddingStart.toFloat() + radius

        for (i in 0 until baseCount) {
            val paint = if (i < filledCount) {
                filledPaint
            } else {
                basePaint
            }
            canvas.drawCircle(cx, y, radius.toFloat(), paint)

            // Each step is one diameter plus spacing. With radius 3 and spacing 4, the centres are
            // at padding+3, padding+13 and padding+23.
            cx += radius * 2 + spacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // maxOf stops zero dots from producing a negative gap. For example, 3 dots with radius 3
        // and spacing 4 give 18 + 8 = 26 px plus horizontal padding.
        val width = paddingStart + paddingEnd + baseCount * radius * 2 + maxOf(baseCount - 1, 0) * spacing
        val height = paddingTop + paddingBottom + radius * 2
        // resolveSize keeps an EXACTLY spec and caps the wanted size at an AT_MOST limit.
        val measuredWidth = resolveSize(width, widthMeasureSpec)
        val measuredHeight = resolveSize(height, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}

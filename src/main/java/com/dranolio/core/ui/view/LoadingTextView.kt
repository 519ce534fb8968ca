/*
 * Text view that paints a placeholder drawable instead of its text while in the Loading state, and
 * draws text normally in the Content state. The placeholder rect is computed in onSizeChanged from
 * the drawing rect, the optional placeholder width and the font metrics, so it covers one line
 * where the first line of text sits. render updates text and state, then redraws. The initial
 * state comes from the loadingTextState attribute, where any value above 0 means Content.
 */
package com.dranolio.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dranolio.core.ui.R

/**
 * Sentinel meaning the placeholder spans the whole drawing width.
 */
private const val FULL_WIDTH = -1

class LoadingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val rect = Rect()

    private val placeholderDrawable: Drawable?

    private val placeholderWidth: Int

    private var state: State

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LoadingTextView).apply {
            placeholderDrawable = getDrawable(R.styleable.LoadingTextView_loadingTextPlaceholderDrawable)
            placeholderWidth = getDimensionPixelSize(R.styleable.LoadingTextView_loadingTextPlaceholderWidth, FULL_WIDTH)

            state = if (getInt(R.styleable.LoadingTextView_loadingTextState, 0) > 0) {
                State.Content()
            } else {
                State.Loading
            }

            recycle()
        }

        // Empty or null text is replaced by a single space.
        text = getLoadingText()
    }

    private fun getLoadingText(): CharSequence = if (text.isNullOrEmpty()) " " else text

    override fun onDraw(canvas: Canvas) {
        // With no placeholder drawable, nothing is drawn while loading.
        if (state == State.Loading) {
            placeholderDrawable?.bounds = rect
            placeholderDrawable?.draw(canvas)
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        // The drawing rect covers the whole view, padding included, so width() is the full view
        // width.
        getDrawingRect(rect)

        // calculate width for this view
        val width = when {
            // use the placeholder width if one is set and it fits
            placeholderWidth != FULL_WIDTH && placeholderWidth < rect.width() -> placeholderWidth
            // set current width
            else -> rect.width()
        }

        // determine height of text (to make the container this size)
        // offset is assumed to set the container on the correct vertical position
        val paintMetrics = paint.fontMetricsInt
        // ascent - top is the gap above the ascent line. For example, top -20, ascent -16 and
        // descent 4 give an offset of 4 and a textHeight of 20.
        val offset = paintMetrics.ascent - paintMetrics.top
        val textHeight = paintMetrics.descent - paintMetrics.ascent

        // add padding
        rect.left = paddingLeft
        rect.right = rect.left + width

        // set offset and this height to drawing bounds
        rect.top = paddingTop + offset
        rect.bottom = rect.top + textHeight
    }

    fun render(state: State) {
        val text = when (state) {
            State.Loading -> getLoadingText()
            is State.Content -> state.text ?: getText()
        }
        setText(text)

        // The state changes after setText, and invalidate then redraws with either the placeholder
        // or the text.
        this.state = state

        invalidate()
    }

    sealed class State {
        object Loading : State()

        data class Content(val text: String? = null) : State()
    }
}

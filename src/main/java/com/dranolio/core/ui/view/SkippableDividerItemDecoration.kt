package com.dranolio.core.ui.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a custom dividing line between rows in a recycler view.
 *
 * Pass in function to provide custom logic for if the decoration shouldn't be drawn around a
 * specific item.
 */
public class SkippableDividerItemDecoration(
    context: Context,
    @DrawableRes private val dividerResId: Int,
    theme: Resources.Theme? = null,
    private val skipItems: (Int, View) -> Boolean = { _, _ -> false },
) : RecyclerView.ItemDecoration() {

    private val divider = context.resources.getDrawable(dividerResId, theme)
    private val bounds = Rect()

    private fun shouldSkipItem(view: View, parent: RecyclerView): Boolean {
        // If the item has no adapter position return true
        val position = parent.getChildAdapterPosition(view)
        // -1 means the view has no adapter position (for example while it is being removed), so it
        // gets no divider.
        if (position == -1) return true
        val adapter = parent.adapter
        // The last row's divider depends only on skipItems for that row.
        return if (adapter != null && position == adapter.itemCount - 1) {
            // If the view is last row in recycler view return the result of skipItems
            skipItems.invoke(position, view)
        } else {
            // Otherwise return true if either the current or the next view is skipped
            skipItems.invoke(position, view) || skipItems.invoke(position + 1, view)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (shouldSkipItem(view, parent)) {
            outRect.set(0, 0, 0, 0)
        } else {
            // Reserves space below the row equal to the divider height, which onDraw then paints
            // into.
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding the dividers span and are clipped to the padded area; otherwise they
        // span the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        // Stops one short, so the last attached child never gets a divider drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            if (!shouldSkipItem(child, parent)) {
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // translationY keeps the divider on a moving row. For example, bottom 200 with a
                // 2px divider draws from 198 to 200.
                val bottom = bounds.bottom + Math.round(child.translationY)
                val top = bottom - divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                // View alpha 0..1 maps to drawable alpha 0..255, so 0.5 gives 127.
                divider.alpha = (child.alpha * 255).toInt()
                divider.draw(canvas)
            }
        }
        canvas.restore()
    }
}

/*
 * Draws a drawable divider before items of a linear RecyclerView. Optionally, the divider is drawn
 * only where two adjacent items share a given view type. getItemOffsets reserves the divider's
 * intrinsic height or width in front of every item except position 0, even where no divider is
 * later drawn. onDraw paints the divider into that gap for each attached child that passes
 * shouldShowDivider. Both methods throw IllegalStateException when the layout manager is not a
 * LinearLayoutManager.
 */
package com.dranolio.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Used as the viewType default. It makes every item after the first get a divider.
 */
private const val NOT_SPECIFIED = -1

/**
 * Custom DividerItemDecoration that allows the user to add dividers in between items which belong
 * to the same viewType.
 *
 * Similar to the original DividerItemDecoration it works with linear layouts only.
 */
class InBetweenDividerItemDecoration(
    context: Context,
    @DrawableRes private val drawableRes: Int,
    private val viewType: Int = NOT_SPECIFIED
) : RecyclerView.ItemDecoration() {

    /**
     * The !! throws at construction if the resource yields no drawable.
     */
    private val divider = ContextCompat.getDrawable(context, drawableRes)!!

    /**
     * When true, the divider follows the child's translated x/y and copies its alpha, so it moves
     * and fades with item animations. When false, it uses the child's laid-out position.
     */
    var animateWithItem = true

    private fun drawDivider(
        child: View,
        orientation: Int,
        size: Int,
        bounds: Rect,
        c: Canvas
    ) {
        val layoutParams = child.layoutParams as RecyclerView.LayoutParams

        if (orientation == LinearLayoutManager.VERTICAL) {
            // The reserved offset lies outside the child's margin, so the divider ends just before
            // the top margin. For example, y=100, size 2 and margin 8 give top 90 and bottom 92.
            bounds.top = (if (animateWithItem) child.y else child.top.toFloat()).toInt() - size - layoutParams.topMargin
            bounds.bottom = bounds.top + size
        } else {
            bounds.left = (if (animateWithItem) child.x else child.left.toFloat()).toInt() - size - layoutParams.leftMargin
            bounds.right = bounds.left + size
        }

        if (animateWithItem) {
            // The alpha is written onto the one shared drawable, so each later draw uses the last
            // child's alpha unless it is overwritten again.
            divider.alpha = (child.alpha * 255).toInt()
        }

        divider.bounds = bounds
        divider.draw(c)
    }

    private fun getOrientation(parent: RecyclerView): Int {
        return when (val layoutManager = parent.layoutManager) {
            is LinearLayoutManager -> layoutManager.orientation
            else ->
                throw IllegalStateException(
                    "DividerItemDecoration can only be used with a LinearLayoutManager."
                )
        }
    }

    private fun shouldShowDivider(
        child: View?,
        childPosition: Int,
        viewType: Int,
        adapter: RecyclerView.Adapter<*>?
    ): Boolean {
        return when {
            // Position 0 has no item before it. NO_POSITION covers children with no adapter
            // position.
            adapter == null || child == null || childPosition == RecyclerView.NO_POSITION || childPosition == 0 -> false
            viewType == NOT_SPECIFIED -> true
            adapter.getItemViewType(childPosition) != viewType -> false
            // Checking the previous item too means a divider appears only between two items of the
            // type. For types [1,1,2,1] with viewType 1, only index 1 gets one.
            adapter.getItemViewType(childPosition - 1) != viewType -> false
            else -> true
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition == 0) {
            return
        }

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.intrinsicHeight
        } else {
            outRect.left = divider.intrinsicWidth
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // One Rect is reused for all children. Its cross-axis edges are set once here, and
        // drawDivider overwrites the main-axis edges per child.
        val bounds = Rect(0, 0, 0, 0)
        val orientation = getOrientation(parent)
        val size: Int

        if (orientation == LinearLayoutManager.VERTICAL) {
            size = divider.intrinsicHeight
            bounds.left = parent.paddingLeft
            bounds.right = parent.width - parent.paddingRight
        } else {
            size = divider.intrinsicWidth
            bounds.top = parent.paddingTop
            bounds.bottom = parent.height - parent.paddingBottom
        }

        val childCount = parent.childCount
        // Only currently attached children are visited, so dividers are drawn only for visible
        // items.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (shouldShowDivider(
                    child,
                    parent.getChildAdapterPosition(child),
                    viewType,
                    parent.adapter
                )
            ) {
                drawDivider(child, orientation, size, bounds, c)
            }
        }
    }
}

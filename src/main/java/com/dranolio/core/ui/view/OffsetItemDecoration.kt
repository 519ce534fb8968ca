/*
 * Passes each child's layout position, together with the rect to fill and the view, to the
 * caller's lambda, which writes the offsets. Layout position can differ from adapter position
 * while adapter updates are pending. Children with no layout position get no offsets.
 */
package com.dranolio.core.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Provide an item offset specified by the [itemOffset] lambda.
 */
class OffsetItemDecoration(private val itemOffset: (Rect, View, Int) -> Unit) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        itemOffset(outRect, view, position)
    }
}

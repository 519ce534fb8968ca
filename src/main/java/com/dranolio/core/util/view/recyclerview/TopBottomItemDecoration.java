/*
 * Gives subclasses four hooks for the first and last items. getItemOffsets asks for spacing and
 * onDrawOver asks for drawing, both using layout positions. The last item is found against the
 * layout manager's item count, so with a single item both the top and bottom hooks run for it.
 * Drawing happens after the items, so decorations appear on top of them.
 */
package com.dranolio.core.util.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for item decorations which adds decorations at the top and bottom of the first
 * and last items.
 */
public abstract class TopBottomItemDecoration extends RecyclerView.ItemDecoration {

    protected abstract void drawBottomDecoration(Canvas canvas, View child, RecyclerView parent,
                                                 RecyclerView.State state);
    protected abstract void drawTopDecoration(Canvas canvas, View child, RecyclerView parent,
                                              RecyclerView.State state);
    protected abstract void offsetBottomItem(Rect outRect, View view, RecyclerView parent,
                                             RecyclerView.State state);
    protected abstract void offsetTopItem(Rect outRect, View view, RecyclerView parent,
                                          RecyclerView.State state);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Throw an e if the input == null
        parent.getClass();

        // Layout position rather than adapter position, so spacing matches where the view is laid
        // out during adapter changes.
        int position = parent.getChildLayoutPosition(view);
        // -1 means the view has no position
        if (position == -1) {
            return;
        }

        if (position == 0) {
            offsetTopItem(outRect, view, parent, state);
        }

        // This is not an else branch, so item 0 of a one-item list also receives the bottom
        // offset.
        if (position == parent.getLayoutManager().getItemCount() - 1) {
            offsetBottomItem(outRect, view, parent, state);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int itemCount = parent.getLayoutManager().getItemCount();
        // Only attached children are visited, so the first and last decorations are drawn only
        // while those items are on screen.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(child);
            if (child == null || position == -1) {
                continue;
            }
            if (position == 0) {
                drawTopDecoration(canvas, child, parent, state);
            }
            if (position == itemCount - 1) {
                drawBottomDecoration(canvas, child, parent, state);
            }
        }
    }

}

/*
 * Adds empty space above the first item and below the last by setting the offset hooks. The draw
 * hooks do nothing, so the space shows whatever is behind the list.
 */
package com.dranolio.core.util.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Decoration for RecyclerView that offsets the first and last item to provide padding.
 */
public class TopBottomPaddingItemDecoration extends TopBottomItemDecoration {

    private int mTopPadding;
    private int mBottomPadding;

    public TopBottomPaddingItemDecoration(int topPadding, int bottomPadding) {
        mTopPadding = topPadding;
        mBottomPadding = bottomPadding;
    }

    @Override
    protected void drawBottomDecoration(Canvas canvas, View child, RecyclerView parent,
                                        RecyclerView.State state) {
        // No-op
    }

    @Override
    protected void drawTopDecoration(Canvas canvas, View child, RecyclerView parent,
                                     RecyclerView.State state) {
        // No-op
    }

    @Override
    protected void offsetBottomItem(Rect outRect, View view, RecyclerView parent,
                                    RecyclerView.State state) {
        // For example, a bottom padding of 32 leaves 32 pixels of space below the last item.
        outRect.bottom = mBottomPadding;
    }

    @Override
    protected void offsetTopItem(Rect outRect, View view, RecyclerView parent,
                                 RecyclerView.State state) {
        // The top padding applies only to the item at layout position 0.
        outRect.top = mTopPadding;
    }
}

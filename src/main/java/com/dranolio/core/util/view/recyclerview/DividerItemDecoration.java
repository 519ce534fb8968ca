package com.dranolio.core.util.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A basic {@link RecyclerView.ItemDecoration} that can separate a
 * {@link RecyclerView}'s items with a divider {@link Drawable}.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private boolean mAnimateWithItem;

    /**
     * Creates a divider {@link RecyclerView.ItemDecoration} that can be used with a
     * {@link LinearLayoutManager LinearLayoutManager}.
     *
     * @param context     Current context, it will be used to access resources.
     * @param resourceId The resource id of the divider to be drawn.
     */
    public DividerItemDecoration(Context context, int resourceId) {
        this(ContextCompat.getDrawable(context, resourceId));
    }

    private DividerItemDecoration(Drawable drawable) {
        // Throw an e if the input == null
        drawable.getClass();

        mDivider = drawable;
        // Unlike the other decorations in this package, animating with items starts enabled here.
        mAnimateWithItem = true;
    }

    /**
     * Throws IllegalStateException for any other layout manager. Both getItemOffsets and onDraw
     * call this, so misuse fails while offsetting or drawing.
     */
    private int getOrientation(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

            return layoutManager.getOrientation();
        }

        throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Throw an e if the input == null
        parent.getClass();

        int position = parent.getChildLayoutPosition(view);

        // -1 means the view has no position; the first item gets no divider
        if (position == -1 || position == 0) {
            return;
        }

        // Orientation 1 is vertical
        if(getOrientation(parent) == 1) {
            // The offset equals the thickness drawn in onDraw, so the divider lands in reserved
            // space.
            outRect.top = mDivider.getIntrinsicHeight();
        } else {
            outRect.left = mDivider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left, right, top, bottom;
        int orientation, dividerSize;

        orientation = getOrientation(parent);

        if (orientation == 1) {
            dividerSize = mDivider.getIntrinsicHeight();

            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();

            // Cross-axis bounds are fixed for the whole pass; the along-axis bounds are set per
            // child below.
            top = bottom = 0;
        } else {
            dividerSize = mDivider.getIntrinsicWidth();

            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();

            left = right = 0;
        }

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child;
            int position;

            child = parent.getChildAt(i);

            position = parent.getChildLayoutPosition(child);

            // Positionless children and the first item get no divider.
            if (child == null || position == -1 || position == 0) {
                continue;
            }

            RecyclerView.LayoutParams params;
            params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == 1) {
                int invisibleTop;

                invisibleTop = mAnimateWithItem ? (int) child.getY() : child.getTop();

                // The divider ends at the child's top margin: top 100, margin 8 and height 2 give
                // bounds 90 to 92.
                bottom = invisibleTop - params.topMargin;
                top = bottom - dividerSize;
            } else {
                int invisibleLeft;

                invisibleLeft = mAnimateWithItem ? (int) child.getX() : child.getLeft();

                right = invisibleLeft - params.leftMargin;
                left = right - dividerSize;
            }

            if (mAnimateWithItem) {
                // Item alpha 0.5 becomes drawable alpha 127.
                mDivider.setAlpha((int) (child.getAlpha() * 255f));
            }

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

    public void setAnimateWithItem(boolean doAnimate) {
        mAnimateWithItem = doAnimate;
    }
}

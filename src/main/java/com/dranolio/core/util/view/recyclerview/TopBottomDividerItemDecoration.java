package com.dranolio.core.util.view.recyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A basic {@link RecyclerView.ItemDecoration} that can separate a
 * {@link RecyclerView}'s items with a divider {@link Drawable}.
 */
public class TopBottomDividerItemDecoration extends TopBottomItemDecoration {
    /**
     * Either drawable may be null; that side then gets no offset and nothing is drawn.
     */
    private final Drawable mTopDrawable;

    private final Drawable mBottomDrawable;

    private boolean mAnimateWithItem;

    private static final int FULL_ALPHA = 255;

    /**
     * Creates a divider {@link RecyclerView.ItemDecoration} that can be used with a
     * {@link LinearLayoutManager LinearLayoutManager}.
     *
     * @param context         current context, it will be used to access resources
     * @param drawableResId the identifier of the divider to use
     */
    public TopBottomDividerItemDecoration(Context context, int drawableResId) {
        this(ContextCompat.getDrawable(context, drawableResId));
    }

    /**
     * Creates a divider {@link RecyclerView.ItemDecoration} that can be used with a
     * {@link LinearLayoutManager LinearLayoutManager}.
     *
     * @param topDrawableResId     the identifier of the top divider to use
     * @param bottomDrawableResId  the identifier of the bottom divider to use
     */
    public TopBottomDividerItemDecoration(Context context, int topDrawableResId, int bottomDrawableResId) {
        // Each resource is looked up separately, so a missing one leaves only that side without a
        // divider.
        this(
                getDrawableOrNull(context, topDrawableResId),
                getDrawableOrNull(context, bottomDrawableResId)
        );
    }

    /**
     * Creates a divider {@link RecyclerView.ItemDecoration} that can be used with a
     * {@link LinearLayoutManager LinearLayoutManager}.
     *
     * @param drawable  the drawable to use for both dividers
     */
    private TopBottomDividerItemDecoration(Drawable drawable) {
        // One drawable instance serves both ends. Each draw sets its bounds and alpha again before
        // drawing.
        this(drawable, drawable);
    }

    /**
     * Creates a divider {@link RecyclerView.ItemDecoration} that can be used with a
     * {@link LinearLayoutManager LinearLayoutManager}.
     *
     * @param topDrawable  the top drawable (can be null)
     * @param bottomDrawable  the bottom drawable (can be null)
     */
    private TopBottomDividerItemDecoration(Drawable topDrawable,
                                          Drawable bottomDrawable) {
        mAnimateWithItem = true;
        mTopDrawable = topDrawable;
        mBottomDrawable = bottomDrawable;
    }

    /**
     * Returns a drawable for given resource id, if such exists.
     * @param context context
     * @param resourceId drawable resource identifier
     * @return drawable or null
     */
    private static Drawable getDrawableOrNull(Context context, int resourceId) {
        // Only Resources.NotFoundException is turned into null; any other failure propagates.
        try {
            return ContextCompat.getDrawable(context, resourceId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Draw the bottom decoration on canvas.
     *
     * @param canvas            the canvas to draw on
     * @param child             the item view to be drawn
     * @param parent            the RecyclerView
     * @param state             the current RecyclerView.State
     */
    @Override
    protected void drawBottomDecoration(Canvas canvas, View child, RecyclerView parent,
                                        RecyclerView.State state) {
        // no bottom decoration
        if (mBottomDrawable == null) {
            return;
        }

        final int left;
        final int right;
        final int top;
        final int bottom;

        // The divider spans the list's width minus its horizontal padding.
        left = parent.getPaddingLeft();
        right = parent.getWidth() - parent.getPaddingRight();

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

        int dividerSize = mBottomDrawable.getIntrinsicHeight();
        int invisibleTop = mAnimateWithItem ? (int) child.getY() : child.getTop();
        // Below the child's bottom margin: y 100, height 50, margin 4 and size 2 give 154 to 156.
        top = invisibleTop + child.getHeight() + params.bottomMargin;
        bottom = top + dividerSize;

        if (mAnimateWithItem) {
            // Item alpha from 0 to 1 is scaled to 0 to 255, so 0.5 gives 127.
            mBottomDrawable.setAlpha((int) (child.getAlpha() * FULL_ALPHA));
        }

        mBottomDrawable.setBounds(left, top, right, bottom);
        mBottomDrawable.draw(canvas);
    }

    /**
     * Draw the top decoration on canvas.
     *
     * @param canvas            the canvas to draw on
     * @param child             the item view to be drawn
     * @param parent            the RecyclerView
     * @param state             current RecyclerView.State
     */
    @Override
    protected void drawTopDecoration(Canvas canvas, View child, RecyclerView parent,
                                     RecyclerView.State state) {
        // no top decoration
        if (mTopDrawable == null) {
            return;
        }

        final int left;
        final int right;
        final int top;
        final int bottom;

        left = parent.getPaddingLeft();
        right = parent.getWidth() - parent.getPaddingRight();

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

        int dividerSize = mTopDrawable.getIntrinsicHeight();
        int invisibleTop = mAnimateWithItem ? (int) child.getY() : child.getTop();
        // Above the child's top margin: y 100, margin 4 and size 2 give 94 to 96.
        top = invisibleTop - dividerSize - params.topMargin;
        bottom = top + dividerSize;

        if (mAnimateWithItem) {
            mTopDrawable.setAlpha((int) (child.getAlpha() * FULL_ALPHA));
        }

        mTopDrawable.setBounds(left, top, right, bottom);
        mTopDrawable.draw(canvas);
    }

    @Override
    protected void offsetBottomItem(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // no bottom decoration
        if (mBottomDrawable == null) {
            return;
        }

        // Reserves exactly the height that drawBottomDecoration draws.
        outRect.bottom = mBottomDrawable.getIntrinsicHeight();
    }

    @Override
    protected void offsetTopItem(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // no top decoration
        if (mTopDrawable == null) {
            return;
        }

        // Reserves exactly the height that drawTopDecoration draws.
        outRect.top = mTopDrawable.getIntrinsicHeight();
    }

    /**
     * Sets whether to animate the decorations' alpha value in step with the sibling items.
     *
     * @param doAnimate true if the divider's alpha should be animated in step with the sibling
     *                  items, false if it should always be fully opaque
     */
    public void setAnimateWithItem(boolean doAnimate) {
        mAnimateWithItem = doAnimate;
    }
}

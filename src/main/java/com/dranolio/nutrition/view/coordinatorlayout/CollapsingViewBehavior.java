/*
 * Drives a header view from the scroll state of an app bar. The view depends on any AppBarLayout.
 * On each change it computes a collapse fraction, from 0 (expanded) to 1 (fully scrolled). The
 * fraction shifts the left margin and the vertical position: the header moves from above the app
 * bar's bottom edge toward the middle of a toolbar-height band. Margin dimensions are loaded
 * lazily from resources on the first change.
 */
package com.dranolio.nutrition.view.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dranolio.nutrition.R;
import com.google.android.material.appbar.AppBarLayout;

public class CollapsingViewBehavior extends CoordinatorLayout.Behavior<CollapsingHeaderView> {

    private Context mContext;
    private int mStartMarginLeft;
    private int mEndMarginLeft;
    private int mStartMarginBottom;
    private boolean isHide;

    public CollapsingViewBehavior(Context context, AttributeSet attrs) {
        mContext = context;

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, CollapsingHeaderView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, CollapsingHeaderView child, View dependency) {
        shouldInitProperties();

        // Example: with range 300 and app bar y -150, scale is 0.5.
        float range = ((AppBarLayout) dependency).getTotalScrollRange();

        float scale = (Math.abs(dependency.getY()) / range);

        float maxXTrans = dependency.getHeight();
        // Continuing with app bar height 400, child height 40, toolbar height 140 and bottom
        // margin 32, y is -150 + 400 - 40 - 25 - 16 = 169. At scale 1 the bottom margin term
        // disappears, and the full half-difference of toolbar and child height is subtracted.
        float maxYTrans = (dependency.getY() + maxXTrans
                - child.getHeight()
                - ((getToolbarHeight() - child.getHeight()) * scale / 2)
                - (mStartMarginBottom * (1f - scale)));

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // The margin grows linearly from the start margin to start plus end margin. With 16 and 56
        // at scale 0.5 it is 44.
        params.leftMargin = mStartMarginLeft + (int)(mEndMarginLeft * scale);
        child.setLayoutParams(params);
        child.setY(maxYTrans);

        // Returning true tells the parent that the child's position changed.
        return true;
    }

    /**
     * Returns the theme's action bar size in pixels, or 0 if the theme does not resolve that
     * attribute.
     */
    private int getToolbarHeight() {
        final TypedValue tv = new TypedValue();
        if (mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            return TypedValue.complexToDimensionPixelSize(tv.data, mContext.getResources().getDisplayMetrics());
        else
            return 0;
    }

    /**
     * Zero marks a margin as not yet loaded, so each margin is read from resources once unless its
     * dimension is itself zero.
     */
    private void shouldInitProperties() {
        if(mStartMarginLeft == 0)
            mStartMarginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_start_margin_left);

        if(mEndMarginLeft == 0)
            mEndMarginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_end_margin_left);

        if(mStartMarginBottom == 0)
            mStartMarginBottom = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_start_margin_bottom);
    }
}

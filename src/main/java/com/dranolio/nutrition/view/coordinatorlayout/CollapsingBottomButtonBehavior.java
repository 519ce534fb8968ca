package com.dranolio.nutrition.view.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Stretches a view that scrolls beside an app bar so that it ends at the parent's bottom edge,
 * then grows it as the app bar scrolls away. Changes are made only when the dependency uses
 * AppBarLayout.Behavior. The first such change fixes a base height, and later changes add the app
 * bar's scrolled-off distance to that base. The inherited behavior then does its own positioning.
 */
public class CollapsingBottomButtonBehavior  extends AppBarLayout.ScrollingViewBehavior {

    /**
     * Zero means the base height has not been measured yet, so the next qualifying change runs the
     * first branch.
     */
    private int childBottom = 0;
    private int initialHeigth = 0;

    public CollapsingBottomButtonBehavior() {
    }

    public CollapsingBottomButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if(((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior() instanceof AppBarLayout.Behavior) {
            if (childBottom == 0) {
                childBottom = child.getBottom();
                // Shows how far the child overhangs the parent. With bottom 1200, parent height
                // 1000 and child height 900, delta is 200 and the new height is 700.
                int delta = childBottom - parent.getHeight();
                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.height = child.getHeight() - delta;
                initialHeigth = params.height;
                child.setLayoutParams(params);
            } else {
                // Shows how much of the app bar has scrolled off. With height 300 and bottom 180
                // it is 120, and the child gets the base height plus 120.
                int delta2 = dependency.getHeight() - dependency.getBottom();
                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.height = initialHeigth + delta2;
                child.setLayoutParams(params);
            }
        }

        return super.onDependentViewChanged(parent, child, dependency);
    }
}

/*
 * A ViewPager whose touch handling can be switched off. While it is disabled, both touch hooks
 * return false without reaching ViewPager, so swipes are neither intercepted nor consumed.
 */
package com.dranolio.core.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A Deactivatable ViewPager which prevents the user from swiping a view.
 */
public class DeactivatableViewPager extends ViewPager {

    private boolean isPagingEnabled = true;


    public DeactivatableViewPager(Context context) {
        super(context);
    }

    public DeactivatableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // When paging is disabled, the short-circuit keeps the superclass from seeing the
            // event. An IllegalArgumentException from ViewPager is swallowed, and the event is
            // reported as not handled.
            return isPagingEnabled && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return isPagingEnabled && super.onTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    public void setPagingEnabled(boolean enabled) {
        isPagingEnabled = enabled;
    }
}

/*
 * ViewPager that can turn off swipe paging, and a page transformer that crossfades pages in place
 * instead of sliding them.
 */
package com.dranolio.nutrition.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class LockedViewPager extends ViewPager {

    /**
     * Defaults to true, so the pager behaves as a normal ViewPager until setPagingEnabled(false)
     * is called.
     */
    private boolean pagingEnabled = true;

    public LockedViewPager(Context context) {
        super(context);
    }

    public LockedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While locked, the pager is snapped back to its current page and the touch is not
        // consumed, so no swipe can start.
        if (!this.pagingEnabled) {
            this.setCurrentItem(this.getCurrentItem());
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.pagingEnabled) {
            this.setCurrentItem(this.getCurrentItem());
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public static class FadePageTransformer implements PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            // Shifting by width times -position cancels the normal horizontal slide, so pages stay
            // in place. At position 0.25, the page moves by -0.25 times its width and gets alpha
            // 0.75.
            view.setTranslationX(view.getWidth() * -position);

            if (position <= -1.0F || position >= 1.0F) {
                view.setAlpha(0.0F);
            } else if (position == 0.0F) {
                view.setAlpha(1.0F);
            } else {
                // position is between -1.0F & 1.0F exclusive, but not 0.0F
                view.setAlpha(1.0F - Math.abs(position));
            }
        }
    }
}

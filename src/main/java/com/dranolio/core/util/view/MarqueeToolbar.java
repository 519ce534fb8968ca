/*
 * A Toolbar whose title scrolls as a marquee. After each setTitle it fetches the Toolbar's private
 * title TextView by reflection, sets marquee ellipsizing with a repeat limit of three, and marks
 * the view selected, because a marquee only runs on a selected view. Once a lookup succeeds, the
 * TextView is cached and reflection is not repeated.
 */
package com.dranolio.core.util.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * Title text view reflecting to {@link Toolbar} for adapting marquee like AppBar.
 */
public class MarqueeToolbar extends Toolbar {
    private static final int DEFAULT_MARQUEE_LIMIT = 3;
    private TextView mTitleTextView;

    public MarqueeToolbar(Context context) {
        super(context);
    }

    public MarqueeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * If the field is still null, setEllipsize throws and the exception is logged. The cache then
     * stays null, so the next setTitle tries again.
     */
    private void reflectTitle() {
        if (mTitleTextView == null) {
            try {
                Field field = Toolbar.class.getDeclaredField("mTitleTextView");
                field.setAccessible(true);
                mTitleTextView = (TextView) field.get(this);
                mTitleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                mTitleTextView.setMarqueeRepeatLimit(DEFAULT_MARQUEE_LIMIT);
            } catch (Exception e) {
                // Failures are logged, and the title keeps its default ellipsizing.
                Timber.e(e, "cannot reflect title");
            }
        }
    }

    private void selectTitle() {
        if (mTitleTextView != null) {
            mTitleTextView.setSelected(true);
        }
    }

    @Override
    public void setTitle(int resId) {
        // The superclass call comes first so that the title view is read after the toolbar has
        // updated it.
        super.setTitle(resId);
        reflectTitle();
        selectTitle();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        reflectTitle();
        selectTitle();
    }
}

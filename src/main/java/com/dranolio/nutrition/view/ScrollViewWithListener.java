package com.dranolio.nutrition.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the buying page, bound from its layout.
 */
public class ScrollViewWithListener extends ScrollView {

    public ScrollViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

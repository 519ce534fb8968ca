/*
 * Measures itself as a square of one chosen side and passes that same exact size as both width and
 * height to the RelativeLayout measure, so the layout lays out its children inside a square.
 */
package com.dranolio.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * a special container view that forces its children to a have square size,
 * no matter what the size of this view is
 */
public class SquareContainerView extends RelativeLayout {

    public SquareContainerView(Context context) {
        super(context);
    }

    public SquareContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // The width is used by default; the height replaces it only in the cases tested below.
        int size = widthSpecSize;
        // The height is used when the width is not a fixed positive size and the height is, or the
        // width is at least the height. Example: width AT_MOST 600 and height AT_MOST 500 give
        // 500, while width EXACTLY 600 always gives 600.
        if ((widthSpecMode != MeasureSpec.EXACTLY || widthSpecSize <= 0)
                && ((heightSpecMode == MeasureSpec.EXACTLY && heightSpecSize > 0)
                || widthSpecSize >= heightSpecSize)) {
            size = heightSpecSize;
        }
        int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        // The same exact spec is used for both sides, which is what makes the result square.
        super.onMeasure(newWidthMeasureSpec, newWidthMeasureSpec);
    }
}

/*
 * Measures itself as a square whose side is the smaller of the two sizes offered by its parent,
 * whatever the text.
 */
package com.dranolio.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView {

    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec modes are ignored, so an UNSPECIFIED side of size 0 makes the view 0×0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int dimension = Math.min(width, height);
        // super.onMeasure is not called, so the text content has no effect on the size.
        setMeasuredDimension(dimension, dimension);
    }
}

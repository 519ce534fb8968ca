/*
 * Keeps its height a fixed multiple of its width when the width is exact and the height is not,
 * and otherwise measures like a normal image view. The ratio comes from an XML attribute.
 */
package com.dranolio.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dranolio.core.ui.R;

public class RatioImageView extends AppCompatImageView {

    /**
     * Height divided by width, read from the ratio attribute; defaults to 1, which gives a square.
     */
    private float mRatio;

    public RatioImageView(final Context context) {
        this(context, null);
    }

    public RatioImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray arr =
                context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        mRatio = arr.getFloat(R.styleable.RatioImageView_ratio, 1f);
        arr.recycle();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int specWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specHeight = MeasureSpec.getMode(heightMeasureSpec);

        // The ratio only applies when the width is fixed and the height is free or bounded; with
        // both exact, or the width not exact, the default measuring is used.
        if (specWidth == MeasureSpec.EXACTLY && specHeight != MeasureSpec.EXACTLY) {
            // We fixed the width, so we need to recompute height
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 300 and ratio 0.75 give a desired height of 225; the cast drops any
            // fraction.
            int desiredHeight = (int) (width * mRatio);

            int height;
            if (specHeight == MeasureSpec.AT_MOST) {
                // The parent's limit wins, e.g. a desired 225 under an AT_MOST of 200 gives 200,
                // so the ratio is not kept then.
                height = Math.min(desiredHeight, MeasureSpec.getSize(heightMeasureSpec));

            } else {
                // specHeight == MeasureSpec.UNSPECIFIED, height is free to be as large as desired
                height = desiredHeight;
            }

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}

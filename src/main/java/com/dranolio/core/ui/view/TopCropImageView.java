/*
 * Scales its image to the view's width and anchors it at the top-left, so when the scaled image is
 * taller than the view the bottom is cut off. The scale is recomputed every time the frame is set.
 */
package com.dranolio.core.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCropImageView extends AppCompatImageView {
    public TopCropImageView(Context context) {
        super(context);
        // Each constructor sets MATRIX mode because only in that mode is the image matrix from
        // setFrame used for drawing.
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Without a drawable there is nothing to scale, so the frame is set as usual.
        if (getDrawable() != null) {
            int viewWidth = r - l;
            float srcWidth = getDrawable().getIntrinsicWidth();
            // Example: a 1080 px wide view and a 540 px wide drawable give a scale of 2 on both
            // axes.
            float scale = viewWidth / srcWidth;
            Matrix matrix = getImageMatrix();
            // Scaling about (0, 0) keeps the top-left corner fixed, so any overflow falls past the
            // bottom and right edges.
            matrix.setScale(scale, scale, 0, 0);
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }
}

/*
 * Picasso transformation that redraws a bitmap as a rounded rectangle inset by a margin. The
 * radius and margin also form the key, so Picasso can tell cached results with different rounding
 * apart.
 */
package com.dranolio.core.ui.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

class RoundedTransformation implements Transformation {

    private final int margin;

    private final float radius;

    /**
     * Picasso adds this to its cache key, so it must change whenever the radius or margin does.
     */
    private final String key;

    RoundedTransformation(final float radius, final int margin) {
        this.radius = radius;
        this.margin = margin;
        // Example: radius 8 and margin 0 give "rounded(radius=8.0, margin=0)".
        key = "rounded(radius=" + radius + ", margin=" + margin + ")";
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public Bitmap transform(final Bitmap source) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The source is painted through a shader, so drawing the rounded rectangle fills it with
        // the image itself.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));

        // ARGB_8888 keeps an alpha channel, so the cut-off corners stay transparent.
        final Bitmap output =
                Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        // Example: margin 4 on a 100×80 bitmap draws from (4, 4) to (96, 76), leaving a
        // transparent 4 px frame.
        final RectF rect = new RectF(margin, margin, source.getWidth() - margin,
                source.getHeight() - margin);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Picasso expects a transformation that returns a new bitmap to recycle the source it was
        // given.
        if (!source.equals(output)) {
            source.recycle();
        }

        return output;
    }
}

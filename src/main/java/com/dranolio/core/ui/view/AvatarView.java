/*
 * Shows an image cropped to a hexagon centred in the view, with Picasso delivering placeholder,
 * error and loaded bitmaps through the Target callbacks. Each callback stores its bitmap through
 * setOriginalBitmap, which asks for a redraw. onSizeChanged builds the centred square dstRect and
 * the hexagon path inside it. onDraw paints that path and then the bitmap over it.
 */
package com.dranolio.core.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.dranolio.core.util.design.Hexagon;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class AvatarView extends View implements Target {

    private Bitmap mOriginalBitmap;
    private final Rect dstRect = new Rect();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mHexagonPath = new Path();
    private boolean mTargetBitmapLoaded = false;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        bitmapPaint.setFilterBitmap(true);
        // SRC_IN keeps source pixels only where the destination already has coverage, so the
        // square bitmap shows only inside the hexagon painted just before it.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Drawing into the view's own hardware layer makes SRC_IN composite against the hexagon
        // alone rather than against whatever lies behind the view.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Padding from XML is cleared here, so the padding terms in onSizeChanged are zero unless
        // padding is set later.
        setPadding(0, 0, 0, 0);
    }


    /**
     * The centre is the middle of dstRect and the radius is half of width; the 200 by 120 example
     * in onSizeChanged gives centre (100, 60) and radius 60.
     */
    private Path generateHexagonPath(int width, Rect dstRect) {
        float radius = width / 2.f;
        float x = dstRect.width() / 2f + dstRect.left;
        float y = dstRect.height() / 2f + dstRect.top;
        onHexagonDetails(x, y, radius);
        return Hexagon.generatePath(x, y, radius);
    }


    /**
     * Empty hook that subclasses can override to learn the centre and radius each time the path is
     * rebuilt.
     */
    protected void onHexagonDetails(float x, float y, float radius) {

    }

    private void setOriginalBitmap(Bitmap originalBitmap) {
        mOriginalBitmap = originalBitmap;
        if (mOriginalBitmap != null) {
            invalidate();
        }
    }

    public boolean isTargetBitmapLoaded() {
        return mTargetBitmapLoaded;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable drawable) {
        setOriginalBitmap(((BitmapDrawable) drawable).getBitmap());
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        setOriginalBitmap(bitmap);
        // Set only here, so placeholder and error bitmaps do not count; nothing in this class
        // clears it afterwards.
        mTargetBitmapLoaded = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mHexagonPath, pathPaint);
        if (mOriginalBitmap != null) {
            canvas.drawBitmap(mOriginalBitmap, null, dstRect, bitmapPaint);
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeholderDrawable) {
        setOriginalBitmap(((BitmapDrawable) placeholderDrawable).getBitmap());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w > 0 && h > 0) {
            int pw = w - getPaddingLeft() - getPaddingRight();
            int ph = h - getPaddingTop() - getPaddingBottom();

            int diameter = Math.min(pw, ph);
            // With no padding, w 200 and h 120 give diameter 120, left (200 - 120) / 2 = 40 and
            // top 0, so dstRect runs from 40,0 to 160,120.
            dstRect.left = getPaddingLeft() + (pw - diameter) / 2;
            dstRect.top = getPaddingTop() + (ph - diameter) / 2;
            dstRect.right = dstRect.left + diameter;
            dstRect.bottom = dstRect.top + diameter;

            mHexagonPath = generateHexagonPath(diameter, dstRect);
        }
        // Invalidates again so a bitmap that arrived before the size was known is drawn into the
        // new rectangle.
        setOriginalBitmap(mOriginalBitmap);
    }

    public void setImage(String url, int res) {
        Picasso.get().load(url).placeholder(res).error(res).into(this);
    }

    public void setImageResource(int res) {
        Picasso.get().load(res).placeholder(res).error(res).into(this);
    }

    public void setImage(Uri uri, int res) {
        Picasso.get().load(uri).placeholder(res).error(res).into(this);
    }
}

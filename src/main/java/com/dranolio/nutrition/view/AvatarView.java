/*
 * Draws a hexagon filled with an avatar bitmap and serves as a Picasso Target, so Picasso hands it
 * placeholder, error and loaded bitmaps. Each incoming bitmap goes through setOriginalBitmap,
 * which scales it to the square holding the hexagon and installs a centered BitmapShader on
 * mPaint. onDraw then only fills mHexagonPath with that paint. Size changes and attach rebuild the
 * path and shader, while detach drops the shader and recycles the scaled copy. The picasso field
 * must be set before any setImage call.
 */
package com.dranolio.nutrition.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dranolio.core.util.design.Hexagon;
import com.dranolio.nutrition.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

public class AvatarView extends View implements Target {

    /**
     * Filled in from outside the class (see AvatarView_MembersInjector); each setImage method
     * dereferences it without a null check.
     */
    Picasso picasso;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mHexagonPath = new Path();
    /**
     * Reused on every rebuild to move the shader origin to the top-left corner of the centered
     * square.
     */
    private Matrix mMatrix = new Matrix();
    // The original bitmap (don't draw this directly; use {@link #mScaledBitmap} instead.)
    private Bitmap mOriginalBitmap;
    // The bitmap scaled to the hexagon's size, passed to the Shader.
    private Bitmap mScaledBitmap;

    /**
     * Set only after a successful load and never reset, so it stays true across later placeholder
     * or error bitmaps.
     */
    private boolean mTargetBitmapLoaded = false;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setPadding(0, 0, 0, 0);
        // Width and height are still 0 here, so setOriginalBitmap only stores this grey bitmap;
        // the shader is built on the first onSizeChanged.
        final Bitmap defaultBitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.RGB_565);
        defaultBitmap.eraseColor(ContextCompat.getColor(context, R.color.grey_100));
        setOriginalBitmap(defaultBitmap);
    }

    private void cleanupScaledBitmap() {
        // The identity check keeps the original from being recycled if the scaled bitmap is the
        // same object, since the original must survive to be rescaled later.
        if (mScaledBitmap != null && mScaledBitmap != mOriginalBitmap && !mScaledBitmap.isRecycled()) {
            mScaledBitmap.recycle();
        }
        mScaledBitmap = null;
    }

    private Path generateHexagonPath() {
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // For a 300x200 view with no padding, d is 200, so the hexagon has r = 100 and is centered
        // at (150, 100).
        float d = Math.min(viewWidth, viewHeight);
        float r = d / 2;
        float x = viewWidth / 2f + getPaddingLeft();
        float y = viewHeight / 2f + getPaddingTop();

        // Subclasses get the geometry before the path is built; the default hook does nothing.
        onHexagonDetails(x, y, r);

        return Hexagon.generatePath(x, y, r);
    }

    private void setOriginalBitmap(Bitmap bitmap) {
        cleanupScaledBitmap();
        mOriginalBitmap = bitmap;

        if (mOriginalBitmap == null) {
            return;
        }

        // This uses the same square as generateHexagonPath, so the scaled bitmap covers the
        // hexagon exactly.
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size > 0) {
            // Scale the bitmap to the square the hexagon is drawn in, so the shader fills it.
            mScaledBitmap = Bitmap.createScaledBitmap(mOriginalBitmap, size, size, true);

            BitmapShader shader =
                    new BitmapShader(mScaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // For a 300x200 view with no padding, size is 200 and the translation is (50, 0),
            // which lines the bitmap up with the centered hexagon.
            mMatrix.setTranslate(
                    getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f,
                    getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f);
            shader.setLocalMatrix(mMatrix);
            mPaint.setShader(shader);
        }
        // Invalidates even when no shader was made, for example for a null bitmap or before
        // layout.
        invalidate();
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w > 0 && h > 0) {
            mHexagonPath = generateHexagonPath();
        }

        // Rescales the current bitmap to the new size, replacing the shader that was built for the
        // old size.
        setOriginalBitmap(mOriginalBitmap);
    }

    @Override protected void onDraw(Canvas canvas) {
        canvas.drawPath(mHexagonPath, mPaint);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the shader that onDetachedFromWindow removed, so the view draws again after
        // reattaching.
        setOriginalBitmap(mOriginalBitmap);
    }

    @Override protected void onDetachedFromWindow() {
        // The shader is cleared before the scaled bitmap is recycled, so nothing can draw from a
        // recycled bitmap.
        mPaint.setShader(null);
        cleanupScaledBitmap();
        super.onDetachedFromWindow();
    }

    public boolean isTargetBitmapLoaded() {
        return mTargetBitmapLoaded;
    }

    public void setImage(String url, int placeholderResource) {
        picasso
                .load(url)
                .placeholder(placeholderResource)
                .error(placeholderResource)
                .into(this);
    }

    public void setImageResource(int resource) {
        picasso
                .load(resource)
                .placeholder(resource)
                .error(resource)
                .into(this);
    }

    public void setImage(Uri uri, int placeholderResource) {
        picasso.load(uri)
                .placeholder(placeholderResource)
                .error(placeholderResource)
                .into(this);
    }

    /**
     * Called when we know the x,y,r of the hexagon. Please note that this is not
     * related with the View position, but where in the Canvas the hexagon is.
     * @param x x coordinate
     * @param y y coordinate
     * @param r radius
     */
    protected void onHexagonDetails(float x, float y, float r) {
    }

    @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        setOriginalBitmap(bitmap);
        mTargetBitmapLoaded = true;
    }

    @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // When Picasso supplies no error drawable, the bundled avatar_male resource is used.
        if(errorDrawable == null) {
            setOriginalBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.avatar_male));
        } else {
            setOriginalBitmap(((BitmapDrawable) errorDrawable).getBitmap());
        }
    }

    @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
        // The cast needs the placeholder resource to be a BitmapDrawable; any other drawable type
        // throws ClassCastException.
        setOriginalBitmap(((BitmapDrawable) placeHolderDrawable).getBitmap());
    }
}

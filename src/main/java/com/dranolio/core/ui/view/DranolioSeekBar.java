/*
 * Draws a seek bar whose track is a colour gradient with stripes and whose round, white-bordered
 * thumb is filled with the gradient colour under it. The constructor reads the colours, positions
 * and sizes from XML attributes and builds the gradient drawable and the thumb. The gradient only
 * gets a real width in onSizeChanged, which rebuilds the track, keeps a bitmap of the gradient,
 * recolours the thumb and pads the sides so the stripes fit evenly. updateThumbInnerColor samples
 * that bitmap at the current progress, so it does nothing until the first size change.
 */
package com.dranolio.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.dranolio.core.ui.R;
import com.dranolio.core.ui.graphics.BitmapUtils;
import com.dranolio.core.util.design.ViewUtils;

public class DranolioSeekBar extends AppCompatSeekBar {

    private static final int SLIDER_STRIPE_WIDTH_DP = 2;

    private int[] mProgressColors;
    private float[] mProgressColorPositions;
    private PaintDrawable mPaint;

    private int mThumbSize;
    private int mThumbBorderWidth;
    private GradientDrawable mThumbInner;

    private int mProgressHeight;

    /**
     * Bitmap of the gradient at the current track width; updateThumbInnerColor reads its row 0.
     */
    private Bitmap mLinearGradientBitmap;
    private int mStripeWidth;
    /**
     * Extra padding added by the last adjustStripes call, kept so the next call can take it off
     * before adding the new amount.
     */
    private int mStripeStartPadding;
    private int mStripeEndPadding;

    public DranolioSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // setColor runs before the thumb and progress fields are read, and initThumb must follow
        // the mThumbSize and mThumbBorderWidth reads because it sizes the oval with them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DranolioSeekBar);

        final int defaultProgressHeight = ViewUtils.dpToPx(context, 16);
        final int defaultThumbSize = ViewUtils.dpToPx(context, 28);
        final int defaultThumbBorder = ViewUtils.dpToPx(context, 4);

        // A missing attribute yields resource id 0, which makes setColor fall back to its built-in
        // two-colour gradient.
        setColor(typedArray.getResourceId(R.styleable.DranolioSeekBar_progressColors, 0),
                typedArray.getResourceId(R.styleable.DranolioSeekBar_progressColorPositions, 0));
        mProgressHeight = typedArray.getDimensionPixelSize(R.styleable.DranolioSeekBar_progressHeight, defaultProgressHeight);
        mThumbSize = typedArray.getDimensionPixelSize(R.styleable.DranolioSeekBar_thumbSize, defaultThumbSize);
        mThumbBorderWidth = typedArray.getDimensionPixelSize(R.styleable.DranolioSeekBar_thumbBorderWidth, defaultThumbBorder);

        typedArray.recycle();

        // mShaderFactory is a field initializer, so it is already set when initProgress hands it
        // to mPaint, even though it is declared further down.
        mStripeWidth = ViewUtils.dpToPx(getContext(), SLIDER_STRIPE_WIDTH_DP);
        initProgress();
        initThumb();
    }

    /**
     * This takes care of the stripes at the beginning and the end
     */
    private void adjustStripes() {
        // Called after updateProgress, so these are the bounds of the newly installed, vertically
        // centred track.
        Rect bounds = getProgressDrawable().getBounds();
        // width of the track without the stripe padding applied on a previous call
        int trackWidth = bounds.width() + mStripeStartPadding + mStripeEndPadding;
        // compute how much padding is required so the stripes look nice
        int fractionWidth = trackWidth % mStripeWidth;
        // Example with a 4 px stripe: a 98 px track leaves 2 px over and 24 whole stripes; 24 is
        // even, so padding becomes 6 and splits 3 left, 3 right. A 101 px track gives 1 px over
        // and 25 stripes, so padding stays 1, split 0 left, 1 right.
        int padding = fractionWidth;
        int strips = (trackWidth - fractionWidth) / mStripeWidth;
        if (strips % 2 == 0) {
            // number of strips must be always odd
            padding += mStripeWidth;
        }
        int startPadding = padding / 2;
        int endPadding = padding - startPadding;
        // The old stripe padding is removed and the new one added, so repeated size changes do not
        // make the padding grow.
        setPadding(getPaddingLeft() - mStripeStartPadding + startPadding, getPaddingTop(),
                getPaddingRight() - mStripeEndPadding + endPadding, getPaddingBottom());
        mStripeStartPadding = startPadding;
        mStripeEndPadding = endPadding;
    }

    private void initProgress() {
        // With split track off, the track is drawn whole behind the thumb instead of with a gap
        // cut around it.
        setSplitTrack(false);
        mPaint = new PaintDrawable();
        mPaint.setShape(new RectShape());
        // A height of 1 is enough because only row 0 of the resulting bitmap is ever sampled.
        mPaint.setIntrinsicHeight(1);
        // The factory is asked for a new shader whenever the drawable is resized, so the gradient
        // always spans the current width.
        mPaint.setShaderFactory(mShaderFactory);
    }

    private void initThumb() {
        mThumbInner = new GradientDrawable();
        mThumbInner.setShape(GradientDrawable.OVAL);
        mThumbInner.setSize(mThumbSize, mThumbSize);
        mThumbInner.setStroke(mThumbBorderWidth, Color.WHITE);
        setThumb(mThumbInner);
    }

    private void updateProgress() {
        // A fresh layer list is loaded on each size change, and its R.id.paint layer is replaced
        // with the gradient drawable.
        LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.layer_with_stripes);
        // Read before setProgressDrawable replaces the drawable, so the old left and right edges
        // carry over to the new one.
        Rect oldBounds = getProgressDrawable().getBounds();
        // The gradient is given the track width so the bitmap snapshot maps one pixel to one track
        // position.
        mPaint.setIntrinsicWidth(oldBounds.width());
        mLinearGradientBitmap = BitmapUtils.toBitmap(mPaint);
        layerDrawable.setDrawableByLayerId(R.id.paint, mPaint);
        setProgressDrawable(layerDrawable);
        // Centres a track of mProgressHeight in the view, e.g. view height 56 and track height 32
        // give top 12 and bottom 44.
        int top = (getHeight() - mProgressHeight) / 2;
        getProgressDrawable().setBounds(oldBounds.left, top, oldBounds.right, top + mProgressHeight);
    }

    /**
     * recompute the size of the progress and update the drawables
     *
     * @param w Current width of this view.
     * @param h Current height of this view.
     * @param oldw Old width of this view.
     * @param oldh Old height of this view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Order matters: updateProgress creates the bitmap that updateThumbInnerColor samples, and
        // adjustStripes reads the bounds that updateProgress sets.
        updateProgress();
        updateThumbInnerColor();
        adjustStripes();
    }

    private ShapeDrawable.ShaderFactory mShaderFactory = new ShapeDrawable.ShaderFactory() {
        @Override
        public Shader resize(int width, int height) {
            // The gradient runs from the top-left to the bottom-right corner of the given size and
            // repeats beyond it; colours and positions must have the same length, or
            // LinearGradient throws.
            return new LinearGradient(0, 0, width, height,
                    mProgressColors, mProgressColorPositions, Shader.TileMode.REPEAT);
        }
    };

    /**
     * Only replaces the colour and position arrays; the shader factory picks them up the next time
     * it is asked for a shader.
     */
    public void setColor(int progressColorsResId, int progressColorPositionsResId) {
        if (progressColorsResId != 0) {
            TypedArray arrayProgressColors = getResources().obtainTypedArray(progressColorsResId);
            mProgressColors = new int[arrayProgressColors.length()];
            for (int i = 0; i < arrayProgressColors.length(); i++) {
                // Entries that are not colours read as 0, which is fully transparent.
                mProgressColors[i] = arrayProgressColors.getColor(i, 0);
            }
            arrayProgressColors.recycle();
        } else {
            // Default gradient of two blues, used when no colour array resource is given.
            mProgressColors = new int[]{0xFF246EE9, 0xFF357DF4};
        }
        if (progressColorPositionsResId != 0) {
            TypedArray arrayProgressPositions = getResources().obtainTypedArray(
                    progressColorPositionsResId);
            mProgressColorPositions = new float[arrayProgressPositions.length()];
            for (int i = 0; i < arrayProgressPositions.length(); i++) {
                mProgressColorPositions[i] = arrayProgressPositions.getFloat(i, 0);
            }
            arrayProgressPositions.recycle();
        } else {
            // Default positions put the two default colours at the ends; a custom colour array
            // with no position array must then have exactly two colours.
            mProgressColorPositions = new float[]{0f, 1f};
        }
    }

    public void updateThumbInnerColor() {
        if (mLinearGradientBitmap != null) {
            // Example: progress 50 of max 100 on a 300 px bitmap gives x 150; with progress equal
            // to max, x is 300 and is clamped to 299 on the next line.
            float progressRatio = (float) getProgress() / (float) getMax();
            int x = (int) (mLinearGradientBitmap.getWidth() * progressRatio);
            int w = mLinearGradientBitmap.getWidth();
            // Keeps the sample inside the bitmap; a max of 0 gives a NaN ratio, which casts to x
            // 0.
            int dx = Math.max(0, Math.min(w - 1, x));
            int innerColorAtPosition = mLinearGradientBitmap.getPixel(dx, 0);
            int alpha = Color.alpha(innerColorAtPosition);
            int red = Color.red(innerColorAtPosition);
            int green = Color.green(innerColorAtPosition);
            int blue = Color.blue(innerColorAtPosition);
            // Only the fill changes; the white border set in initThumb stays.
            mThumbInner.setColor(Color.argb(alpha, red, green, blue));
        }
    }

}

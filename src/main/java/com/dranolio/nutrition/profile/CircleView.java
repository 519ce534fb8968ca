/*
 * Draws a circular progress ring: a full 360-degree track in the background paint, with an arc in
 * the progress paint on top whose sweep is a fraction of the circle. onSizeChanged builds the
 * square bounds that both drawArc calls use. The square is centred in the view and inset by
 * padding and half the stroke width. setCurrentValue turns a value into that fraction by dividing
 * by maxValue, clamps it to a full circle and requests a redraw. setMaxValue only changes the
 * divisor for later setCurrentValue calls.
 */
package com.dranolio.nutrition.profile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dranolio.nutrition.R;

public class CircleView extends View {

    /**
     * Canvas angles run clockwise from 3 o'clock, so 270 degrees is 12 o'clock and both arcs begin
     * at the top and grow clockwise.
     */
    private static final float START = 270f;
    private static final float DEFAULT_MAX_VALUE = 100f;
    /**
     * Given straight to Paint.setStrokeWidth, so it is 8 raw pixels, not density-scaled.
     */
    private static final int DEFAULT_STROKE_WIDTH = 8;
    private static final float COMPLETE = 360f;

    /**
     * A progress of 1 means the whole ring is drawn; setCurrentValue never stores more than this.
     */
    public static final float HUNDRED_PERCENT = 1f;

    private float strokeWidth;
    private RectF rect;
    private Paint backgroundPaint;
    private Paint progressPaint;

    private float maxValue = DEFAULT_MAX_VALUE;
    /**
     * Fraction of the ring that the progress arc covers; the arc's sweep is COMPLETE times this
     * value.
     */
    private float progress = 0;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context) {
        super(context);
        init();
    }

    private void init() {
        strokeWidth = DEFAULT_STROKE_WIDTH;

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.nut_green_100));
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);

        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.nut_green_500));
        progressPaint.setStrokeWidth(strokeWidth);


        // Empty until onSizeChanged replaces it with the real bounds, so a draw before layout has
        // no area to paint into.
        rect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is drawn first so the progress arc paints over it; useCenter false strokes
        // only the rim, with no wedge to the centre.
        canvas.drawArc(rect, START, COMPLETE, false, backgroundPaint);
        // Example: progress 0.25 gives a 90-degree sweep, from 12 o'clock to 3 o'clock.
        canvas.drawArc(rect, START, COMPLETE * progress, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        int width = resolveSizeAndState(minWidth, widthMeasureSpec, 1);
        // The resolved width also becomes the desired height, so the view asks to be square;
        // getSize strips the state bits that resolveSizeAndState packs into width.
        int minHeight = MeasureSpec.getSize(width);
        int height = resolveSizeAndState(minHeight, heightMeasureSpec, 0);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int xpad = 0;
        int ypad = 0;
        // Only the longer side is padded, so the drawing area is a centred square; e.g. w=300 and
        // h=200 give xpad=50 and a 200-wide square from x=50 to x=250.
        if (w > h) {
            xpad = (w - h) / 2;
        } else {
            ypad = (h - w) / 2;
        }

        // The stroke is centred on the arc path, so each side is pulled in by half the stroke
        // width (4 px at the default) to keep the outer half of the ring from being clipped.
        float leftBuffer = getPaddingLeft() + xpad + strokeWidth / 2f;
        float topBuffer = getPaddingTop() + ypad + strokeWidth / 2f;
        float rightBuffer = w - xpad - getPaddingRight() - strokeWidth / 2f;
        float bottomBuffer = h - ypad - getPaddingBottom() - strokeWidth / 2f;

        rect = new RectF(leftBuffer, topBuffer, rightBuffer, bottomBuffer);
    }

    public void setCurrentValue(float currentValue) {
        // Any negative value is shown as a complete ring, not as an empty or reversed arc.
        if (currentValue < 0) {
            progress = HUNDRED_PERCENT;
            invalidate();
            return;
        }

        // A zero while the ring is already full keeps it full instead of emptying it; it only
        // requests a redraw.
        if (currentValue == 0 && progress == HUNDRED_PERCENT) {
            invalidate();
            return;
        }

        // Example: maxValue 100 and value 45 give 0.45, a 162-degree arc; value 150 gives 1.5,
        // which is clamped to 1.
        progress = currentValue / maxValue;
        if (progress > HUNDRED_PERCENT) {
            progress = HUNDRED_PERCENT;
        }
        invalidate();
    }

    /**
     * Does not recompute progress or redraw; the new maximum only affects the next setCurrentValue
     * call.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

}

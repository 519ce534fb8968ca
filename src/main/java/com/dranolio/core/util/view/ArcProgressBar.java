/*
 * Draws a thick arc with an opening at the bottom as a progress indicator: first a background arc
 * over the full sweep, then a foreground arc over the filled fraction. The constructor reads the
 * colors and stroke width from XML attributes. onMeasure derives the height from an exact width,
 * onSizeChanged computes the bounding square, and onDraw draws both arcs in the square from the
 * latest onSizeChanged. Callers change the fraction through setProgress or reset, and each of
 * these requests a redraw.
 */
package com.dranolio.core.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dranolio.core.util.R;

/**
 * ProgressBar "circular arc".
 */
public class ArcProgressBar extends View {

    /**
     * The sweep is 200 degrees, which leaves a 160-degree gap; the 160 in the size helpers is this
     * same gap.
     */
    private static final float COMPLETE = 360 - 160.0f;

    /**
     * Canvas angles run clockwise from 3 o'clock, so the arc starts 10 degrees below the left
     * horizontal and, after 200 degrees, ends 10 degrees below the right one, with the gap centred
     * at the bottom.
     */
    private static final float START = 170f;

    private int strokeWidth;

    /**
     * The filled fraction is meant to run from 0 to 1 and is multiplied by COMPLETE when drawn.
     */
    private float progress = 0;

    private final Paint bgPaint;
    private final Paint progressPaint;

    private RectF rect;


    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcProgressBar);
        // default to black for bg
        int arcBgColor = ta.getColor(R.styleable.ArcProgressBar_arcBackgroundColor, Color.BLACK);
        // default to white for progress
        int arcProgressColor = ta.getColor(R.styleable.ArcProgressBar_arcProgressColor, Color.WHITE);
        // The stroke width defaults to 10 pixels when the attribute is absent.
        strokeWidth = ta.getDimensionPixelSize(R.styleable.ArcProgressBar_arcStrokeWidth, 10);
        ta.recycle();

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setStrokeCap(Paint.Cap.SQUARE);
        bgPaint.setColor(arcBgColor);

        // The copy constructor carries over antialiasing, stroke style, width and square cap, so
        // the two paints differ only in color.
        progressPaint = new Paint(bgPaint);
        progressPaint.setColor(arcProgressColor);
    }

    /**
     * Returns the arc's height for diameter w: the radius plus how far the end points drop below
     * the centre, r(1 + cos 80°). For w = 200, r = 100 and centerY = (1 - 0.174) * 100 ≈ 82.6,
     * truncated to 82, which gives 118.
     */
    private int getArcHeightForWidth(int w) {
        float r = w / 2f;
        double centerY = (1 - Math.cos(Math.toRadians(160) / 2)) * r;

        return w - (int) centerY;
    }

    /**
     * Inverse of getArcHeightForWidth, giving the diameter whose arc has height h. For h = 118, r
     * ≈ 118 / 1.174 ≈ 100.5, which gives 201.
     */
    private int getArcWidthForHeight(int h) {
        double r = h / (1 + Math.cos(Math.toRadians(160) / 2));
        return (int) (r * 2);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(rect, START, COMPLETE, false, bgPaint);
        // For setProgress(3, 4), progress is 0.75, so the foreground sweeps 150 of the 200
        // degrees.
        float angle = progress * COMPLETE;

        canvas.drawArc(rect, START, angle, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);

        // A height can be derived only from an exact width; every other width mode falls back to
        // the default View measurement.
        if (widthMode == MeasureSpec.EXACTLY) {
            int r = width - getPaddingStart() - getPaddingEnd() - strokeWidth;
            int viewHeight = getArcHeightForWidth(r) + getPaddingTop() + getPaddingBottom()
                             + strokeWidth;

            // resolveSize keeps the computed height unless the parent's height spec is exact or
            // caps it lower.
            final int height = resolveSize(viewHeight, heightMeasureSpec);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int r = w - getPaddingStart() - getPaddingEnd() - strokeWidth;
        int viewHeight = getArcHeightForWidth(w) + getPaddingTop() + getPaddingBottom() + strokeWidth;

        // When the arc fits, the square of side r sits at the top-left padding; half the stroke is
        // added because the stroke is centred on the path.
        if (viewHeight <= h) {
            rect = new RectF(
                    getPaddingLeft() + strokeWidth / 2,
                    getPaddingTop() + strokeWidth / 2,
                    getPaddingLeft() + r + strokeWidth / 2,
                    getPaddingTop() + r + strokeWidth / 2
            );
        } else {
            // We need to scale down the view width to not get over the height boundaries.
            // In this case we know the current height and we have to calculate back its expected
            // width (without padding and stroke)

            int paddingTop = getPaddingTop() + getPaddingBottom();
            // The diameter is worked back from the available height so that the arc fits
            // vertically.
            r = getArcWidthForHeight(h - paddingTop - strokeWidth);

            // pl is half the horizontal space left over and centres the narrower square. For w =
            // 400 with no padding, stroke 10 and r = 200, pl = (400 - 210) / 2 = 95.
            int pl = (w - (getPaddingStart() + getPaddingEnd() + r + strokeWidth)) / 2;

            rect = new RectF(
                    getPaddingLeft() + pl + strokeWidth / 2,
                    getPaddingTop() + strokeWidth / 2,
                    getPaddingLeft() + pl + r + strokeWidth / 2,
                    getPaddingTop() + r + strokeWidth / 2
            );
        }
    }

    /**
     * Resets the progress bar to empty.
     */
    public void reset() {
        progress = 0;
        invalidate();
    }

    /**
     * Draws the progress bar a part "filled" / "completed" according to the parts param against the
     * total param.
     */
    public void setProgress(long parts, long total) {
        // This is float division, so a total of zero gives an infinite or NaN fraction.
        this.progress = (float) parts / (float) total;
        invalidate();
    }

    /**
     * Both paints get the new width so the two arcs stay the same thickness.
     */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
        bgPaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
        invalidate();
    }
}

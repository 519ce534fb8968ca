/*
 * Draws a row or column of rounded bars whose lengths are equal, rising or falling, configured
 * from XML attributes or setters. onMeasure sizes the thin side to fit every bar and gap and takes
 * the other side from the parent. onDraw walks the bars in order, using getLength for each bar's
 * extent and getColor to choose the highlight or tint colour. A stateful tint triggers a redraw on
 * state changes.
 */
package com.dranolio.core.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dranolio.core.ui.R;
import com.dranolio.core.util.design.ViewUtils;

public class BarView extends View {

    private enum Orientation {

        VERTICAL(0),
        HORIZONTAL(1);

        int id;

        Orientation(int id) {
            this.id = id;
        }

        /**
         * Maps the integer stored in the XML attribute to a constant; an unknown id throws, so a
         * bad attribute value fails in the constructor.
         */
        static Orientation fromId(int id) {
            for (Orientation orientation : values()) {
                if (orientation.id == id) {
                    return orientation;
                }
            }
            throw new IllegalArgumentException("id: " + id);
        }
    }

    private enum Type {
        EQUAL(0),
        ASCENDING(1),
        DESCENDING(2);

        int id;

        Type(int id) {
            this.id = id;
        }

        static Type fromId(int id) {
            for (Type t : values()) {
                if (t.id == id) {
                    return t;
                }
            }
            throw new IllegalArgumentException("id: " + id);
        }
    }

    private int barCount;
    private int barSize;
    private int gapSize;
    private int cornerRadius;
    private ColorStateList tint;
    private ColorStateList highlightedBarColor;
    private int highlightedBarCount;
    private Orientation orientation; // vertical or horizontal
    private Type type;
    private Paint paint;

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BarView);

        // Defaults when attributes are absent: five bars, 5dp bars, 3dp gaps, horizontal, equal
        // lengths and square corners.
        barCount = a.getInteger(R.styleable.BarView_barCount, 5);
        barSize = a.getDimensionPixelSize(R.styleable.BarView_barSize, ViewUtils.dpToPx(context, 5));
        gapSize = a.getDimensionPixelSize(R.styleable.BarView_gapSize, ViewUtils.dpToPx(context, 3));
        tint = a.getColorStateList(R.styleable.BarView_barColor);
        highlightedBarColor = a.getColorStateList(R.styleable.BarView_highlightedBarColor);
        orientation = Orientation.fromId(a.getInt(R.styleable.BarView_barOrientation,
                Orientation.HORIZONTAL.id));
        type = Type.fromId(a.getInt(R.styleable.BarView_barType, Type.EQUAL.id));
        cornerRadius = a.getDimensionPixelSize(R.styleable.BarView_cornerRadius, 0);

        a.recycle();

        if (tint != null) {
            paint.setColor(tint.getDefaultColor());
        }
    }

    /**
     * Bars at positions below highlightedBarCount use the highlight colour, if one is set. All
     * others use the tint for the current drawable state, or the paint's default black without one.
     */
    private int getColor(long position) {
        if (position < highlightedBarCount && highlightedBarColor != null) {
            return highlightedBarColor.getColorForState(getDrawableState(), 0);
        } else if (tint != null) {
            return tint.getColorForState(getDrawableState(), 0);
        } else {
            return Color.BLACK;
        }
    }

    @Override protected void drawableStateChanged() {
        super.drawableStateChanged();

        // The colour set here is replaced bar by bar in onDraw; the invalidate is what makes
        // onDraw read the new drawable state through getColor.
        if ((tint != null) && (tint.isStateful())) {
            int color = tint.getColorForState(getDrawableState(), 0);
            paint.setColor(color);
            invalidate();
        }
    }

    public int getBarCount() {
        return barCount;
    }

    /**
     * Splits wholeLength into barCount steps: with 5 bars and 100, ASCENDING gives 20, 40, 60, 80,
     * 100 and DESCENDING gives 100, 80, 60, 40, 20, each truncated to int. EQUAL returns
     * wholeLength for every bar.
     */
    public int getLength(final int position, final int wholeLength) {
        if (Type.ASCENDING.equals(type)) {
            return (int) (((float) wholeLength / barCount) * (position + 1));
        } else if (Type.DESCENDING.equals(type)) {
            return (int) (((float) wholeLength / barCount) * (barCount - position));
        }
        return wholeLength;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = getPaddingLeft();
        // These are edge coordinates, not sizes, and bottom or right is what getLength receives as
        // wholeLength, so padding on the far side shortens the bars.
        int right = canvas.getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = canvas.getHeight() - getPaddingBottom();

        // draw the elements
        for (int i = 0; i < barCount; i++) {
            if (Orientation.VERTICAL.equals(orientation)) {
                // Vertical bars grow upward from the bottom edge and step left to right, each
                // barSize wide.
                int width = getLength(i, bottom);
                paint.setColor(getColor(i));
                canvas.drawRoundRect(left, bottom - width, left + barSize, bottom, cornerRadius,
                        cornerRadius, paint);
                left += barSize + gapSize;
            } else {
                // The returned length is used directly as the right coordinate of a bar that
                // starts at the left padding; bars stack top to bottom, each barSize tall.
                int width = getLength(i, right);
                paint.setColor(getColor(i));
                canvas.drawRoundRect(left, top, width, top + barSize, cornerRadius, cornerRadius,
                        paint);
                top += barSize + gapSize;
            }
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // height is barCount multiplied by barSize plus whitespace
        int height = (barCount * barSize) + ((barCount - 1) * gapSize);
        int digestedVerticalPadding = height + getPaddingTop() + getPaddingBottom();

        // Vertical bars stack across, so the computed size becomes the width and the height comes
        // from the spec; the spec's size is taken whatever its mode.
        if (Orientation.VERTICAL.equals(orientation)) {
            setMeasuredDimension(digestedVerticalPadding, MeasureSpec.getSize(heightMeasureSpec));
        } else {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), digestedVerticalPadding);
        }
    }

    public void setBarCount(int barCount) {
        // The measured size depends on barCount, so a layout pass is needed as well as a redraw;
        // highlightedBarCount is not rechecked against the new count.
        this.barCount = barCount;
        this.requestLayout();
        this.invalidate();
    }

    public void setHighlightedBarCount(int position) {
        // Only the upper bound is checked; a value equal to barCount highlights every bar.
        if (position > barCount) {
            throw new IllegalArgumentException("Highlighted bar number has to be between 0 and "
                    + "total bar count");
        }
        highlightedBarCount = position;
        this.invalidate();
    }
}

/*
 * Base for view groups whose children carry MarginLayoutParams: both generator methods are final
 * and return that type, and the helpers cast child params on that basis. Subclasses measure
 * children with the measured helpers in onMeasure and place them with layoutView.
 */
package com.dranolio.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class CustomLayout extends ViewGroup {


    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet set) {
        return new MarginLayoutParams(getContext(), set);
    }

    @Override
    protected final LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Uses the size from the last layout, so it reads zero before the child has been laid out;
     * during measurement the measured variant applies.
     */
    protected final int getWidthWithMargins(View child) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        final int measuredWidth = child.getWidth() + params.leftMargin + params.rightMargin;
        return measuredWidth;
    }

    protected final int getMeasuredWidthWithMargins(View child) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        final int measuredWidth =
                child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
        return measuredWidth;
    }

    protected final int getHeightWithMargins(View child) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        final int height = child.getHeight() + params.topMargin + params.bottomMargin;
        return height;
    }

    protected final int getMeasuredHeightWithMargins(View child) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        final int height = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
        return height;
    }

    /**
     * x and y are the outer corner including margins, and only the left and top margins move the
     * child: x 10 with leftMargin 4 puts the child from 14 to 14 + width.
     */
    protected final void layoutView(View v, int x, int y, int width, int height) {
        MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
        x += lp.leftMargin;
        y += lp.topMargin;
        v.layout(x, y, x + width, y + height);
    }

    /**
     * Redeclared abstract so every subclass must supply its own measurement.
     */
    @Override
    protected abstract void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
}

/*
 * A clickable text span with separate text and background colors for its normal and pressed
 * states. A touch handler sets the pressed flag, and the text view applies the matching colors
 * through updateDrawState.
 */
package com.dranolio.core.util.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableString extends ClickableSpan {
    private View.OnClickListener mListener;
    private int mPressedBackgroundColor;
    private int mNormalBackgroundColor;

    private int mNormalTextColor;
    private int mPressedTextColor;

    private boolean mIsPressed;

    public ClickableString(View.OnClickListener listener, int normalBackgroundColor,
            int pressedBackgroundColor, int normalTextColor, int pressedTextColor) {

        mListener = listener;
        mPressedBackgroundColor = pressedBackgroundColor;
        mNormalBackgroundColor = normalBackgroundColor;
        mNormalTextColor = normalTextColor;
        mPressedTextColor = pressedTextColor;
    }

    @Override
    public void onClick(View widget) {
        // The listener is called without a null check, so it must not be null.
        mListener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mIsPressed ? mPressedTextColor : mNormalTextColor);
        ds.bgColor = mIsPressed ? mPressedBackgroundColor : mNormalBackgroundColor;
        ds.setUnderlineText(!mIsPressed);
    }

    /**
     * This only stores the flag; the new colors appear at the next redraw of the text.
     */
    public void setPressed(boolean pressed) {
        mIsPressed = pressed;
    }
}

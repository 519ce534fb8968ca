/*
 * Tracks one pressed ClickableString across a touch gesture in a TextView. A down on the span
 * marks it pressed and selects its text, moving off the span cancels, and lifting over it calls
 * onClick. mPressedSpan carries the span from down to up, so the events must arrive in gesture
 * order.
 */
package com.dranolio.core.util.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Custom MovementMethod to trigger our ClickableString's onClick method
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    private ClickableString mPressedSpan;

    /**
     * Maps the touch point into layout coordinates by removing padding and adding scroll, then
     * finds the character offset under it. For a touch at x = 50 with 10 px of left padding and no
     * scroll, the layout x is 40. Returns the first span at that offset, or null.
     */
    private ClickableString getPressedSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        ClickableString[] link = buffer.getSpans(off, off, ClickableString.class);

        ClickableString touchedSpan = null;
        if (link.length > 0) {
            touchedSpan = link[0];
        }
        return touchedSpan;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            mPressedSpan = getPressedSpan(widget, buffer, event);
            if (mPressedSpan != null) {
                mPressedSpan.setPressed(true);
                // Selecting the span's text highlights it while it is pressed.
                Selection.setSelection(buffer,
                        buffer.getSpanStart(mPressedSpan),
                        buffer.getSpanEnd(mPressedSpan));

                return true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            ClickableString touchedSpan = getPressedSpan(widget, buffer, event);

            // The comparison is by reference, so moving onto a different ClickableString also
            // cancels.
            if (mPressedSpan != null && touchedSpan != mPressedSpan) {
                // If the user moves the finger outside the span, cancel it
                mPressedSpan.setPressed(false);
                mPressedSpan = null;
                Selection.removeSelection(buffer);
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (mPressedSpan != null) {
                // Returning true after the click keeps LinkMovementMethod from handling the same
                // up event as a second click on the span.
                mPressedSpan.onClick(widget);
                mPressedSpan.setPressed(false);
                mPressedSpan = null;
                Selection.removeSelection(buffer);
                return true;
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            if (mPressedSpan != null) {
                mPressedSpan.setPressed(false);
                mPressedSpan = null;
                Selection.removeSelection(buffer);
            }
        }
        // Unhandled events, cancels included, go on to LinkMovementMethod.
        return super.onTouchEvent(widget, buffer, event);
    }
}

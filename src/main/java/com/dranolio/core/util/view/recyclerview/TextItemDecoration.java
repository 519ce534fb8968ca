/*
 * Draws a text label beside each item, reserving room on the left in getItemOffsets and drawing
 * over the items in onDrawOver. The label comes from a TextProvider, which defaults to the
 * one-based adapter position. Font, size and colour come from setTextStyle, and the horizontal
 * gaps come from setTextPadding. Offsets and drawing measure the same text with the same paint, so
 * a provider should return the same string in both passes.
 */
package com.dranolio.core.util.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TextItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mTextPaint;

    private TextProvider mTextProvider;

    private int mPaddingLeft;
    private int mPaddingRight;

    /**
     * Scratch rectangle reused for each measurement in onDrawOver.
     */
    private Rect mBounds;

    private boolean mAnimateWithItem;

    public TextItemDecoration() {
        mTextPaint = new Paint();
        mBounds = new Rect();
        mAnimateWithItem = false;
        mTextProvider = new DefaultTextProvider();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        String text;
        int position;

        // Throws NullPointerException when parent is null.
        parent.getClass();

        position = parent.getChildAdapterPosition(view);

        // -1 means the view has no position
        if (position == -1) {
            return;
        }

        text = mTextProvider.getTextForItem(position, view, parent);

        // Reserved width is the text width plus both paddings, for example 20 + 8 + 8 = 36 pixels.
        outRect.left = (int) mTextPaint.measureText(text) + mPaddingLeft + mPaddingRight;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        String text;

        float textLeft, textBottom;

        // Every label starts at the same x, inside the list's left padding plus the text's left
        // padding.
        textLeft = parent.getPaddingLeft() + mPaddingLeft;

        for (int i = 0; i < state.getItemCount(); i++) {
            int position;
            View child;

            child = parent.getChildAt(i);

            position = parent.getChildAdapterPosition(child);

            if (position == -1) {
                continue;
            }

            text = mTextProvider.getTextForItem(position, child, parent);

            mTextPaint.getTextBounds(text, 0, text.length(), mBounds);

            // Vertically centres the text's bounds on the item. A top of 100, a measured height of
            // 60 and a bounds height of 20 give a baseline of 100 + 30 + 10 = 140. Both halves use
            // integer division.
            textBottom = (mAnimateWithItem ? child.getY() : child.getTop()) + child.getMeasuredHeight() / 2 + mBounds.height() / 2;

            canvas.drawText(text, textLeft, textBottom, mTextPaint);
        }
    }

    public void setAnimateWithItem(boolean animate) {
        mAnimateWithItem = animate;
    }

    public void setTextPadding(int left, int right) {
        mPaddingLeft = left;
        mPaddingRight = right;
    }

    public void setTextProvider(TextProvider textProvider) {
        if (textProvider != null) {
            mTextProvider = textProvider;
        } else {
            mTextProvider = new DefaultTextProvider();
        }
    }

    /**
     * Styles a throwaway TextView with the appearance, then copies its resolved colour, size and
     * typeface into the paint.
     */
    public void setTextStyle(Context context, int textAppearanceId) {
        TextView textView;

        textView = new TextView(context);
        textView.setTextAppearance(context, textAppearanceId);

        mTextPaint.setColor(textView.getCurrentTextColor());
        mTextPaint.setTextSize(textView.getTextSize());
        mTextPaint.setTypeface(textView.getTypeface());
    }

    public interface TextProvider {
        public String getTextForItem(int position, View item, RecyclerView parent);
    }

    public static class DefaultTextProvider implements TextProvider {
        @Override
        public String getTextForItem(int position, View item, RecyclerView parent) {
            // Position 0 is labelled "1".
            return String.valueOf(position + 1);
        }
    }
}

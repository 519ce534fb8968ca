/*
 * Paints a drawable behind each attached item, spanning the list's inner width and the item's
 * height. The drawable comes from a BackgroundProvider, which defaults to a white
 * ColorBackgroundProvider. With animate-with-item on, the top edge follows getY, so translation
 * animations carry the background along; otherwise it uses the layout top.
 */
package com.dranolio.core.util.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BackgroundItemDecoration extends RecyclerView.ItemDecoration {
    private BackgroundProvider mBackgroundProvider;

    private boolean mAnimateWithItem;

    public BackgroundItemDecoration() {
        mAnimateWithItem = false;

        mBackgroundProvider = new ColorBackgroundProvider(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int left, right;
        int top, bottom;

        left = parent.getPaddingLeft();
        right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < state.getItemCount(); i++) {
            View child;
            int position;

            child = parent.getChildAt(i);

            // The adapter position, not the layout position, is what the provider receives.
            position = parent.getChildAdapterPosition(child);

            // -1 means the child has no position
            if (position != -1) {
                Drawable background;

                background = mBackgroundProvider.getBackgroundForItem(position, child, parent);

                if (mAnimateWithItem) {
                    // getY includes translationY, so a child at layout top 100 that is translated
                    // by 20 gets its background from 120.
                    top = (int) child.getY();
                } else {
                    top = child.getTop();
                }

                bottom = top + child.getHeight();

                // Bounds are set before every draw because the default provider hands back one
                // shared drawable for all items.
                background.setBounds(left, top, right, bottom);
                background.draw(canvas);
            }
        }
    }

    public void setAnimateWithItem(boolean animateWithItem) {
        mAnimateWithItem = animateWithItem;
    }

    /**
     * Passing null restores the white default, so mBackgroundProvider is never null.
     */
    public void setBackgroundProvider(BackgroundProvider backgroundProvider) {
        if (backgroundProvider != null) {
            mBackgroundProvider = backgroundProvider;
        } else {
            mBackgroundProvider = new ColorBackgroundProvider(Color.WHITE);
        }
    }

    public interface BackgroundProvider {
        public Drawable getBackgroundForItem(int position, View item, RecyclerView parent);
    }

    public static class ColorBackgroundProvider implements BackgroundProvider {
        private ColorDrawable mBackgroundDrawable;

        public ColorBackgroundProvider(int color) {
            mBackgroundDrawable = new ColorDrawable(color);
        }

        @Override
        public Drawable getBackgroundForItem(int position, View item, RecyclerView parent) {
            return mBackgroundDrawable;
        }
    }
}

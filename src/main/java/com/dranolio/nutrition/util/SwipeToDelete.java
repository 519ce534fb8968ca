package com.dranolio.nutrition.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;

/**
 * Static helpers that add red swipe-to-delete drawing to a RecyclerView. The class cannot be
 * instantiated.
 */
public final class SwipeToDelete {

    private SwipeToDelete() {
    }

    public static void setUpAnimationDecoratorHelper(final Context context,
            final RecyclerView recyclerView) {

        // Fills the gap left by a removed row with red while the neighbouring rows animate into
        // place.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // we want to cache this and not allocate anything repeatedly in the onDraw method
            Drawable background;
            boolean initiated;

            // Runs on the first draw so the color is resolved once and then reused.
            private void init() {
                background = new ColorDrawable(
                        ContextCompat.getColor(context, R.color.danger_red));
                initiated = true;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

                if (!initiated) {
                    init();
                }

                // only if animation is in progress
                if (parent.getItemAnimator().isRunning()) {

                    // find first child with translationY > 0
                    // and last one with translationY < 0
                    // we're after a rect that is not covered in recycler-view views at this point in time
                    View lastViewComingDown = null;
                    View firstViewComingUp = null;

                    // this is fixed
                    int left = 0;
                    int right = parent.getWidth();

                    // this we need to find out
                    int top = 0;
                    int bottom = 0;

                    // find relevant translating views
                    int childCount = parent.getLayoutManager().getChildCount();
                    // After the loop, lastViewComingDown is the last child with negative
                    // translationY and firstViewComingUp is the first child with positive
                    // translationY.
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getLayoutManager().getChildAt(i);
                        if (child.getTranslationY() < 0) {
                            // view is coming down
                            lastViewComingDown = child;
                        } else if (child.getTranslationY() > 0 && firstViewComingUp == null) {
                            // view is coming up
                            firstViewComingUp = child;
                        }
                    }

                    // Example: lastViewComingDown with bottom 300 and translationY -100 gives top
                    // 200, and firstViewComingUp with top 400 and translationY 50 gives bottom
                    // 450.
                    if (firstViewComingUp != null && lastViewComingDown != null) {
                        // views are coming down AND going up to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown
                                .getTranslationY();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp
                                .getTranslationY();
                    } else if (lastViewComingDown != null) {
                        // views are going down to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown
                                .getTranslationY();
                        bottom = lastViewComingDown.getBottom();
                    } else if (firstViewComingUp != null) {
                        // views are coming up to fill the void
                        top = firstViewComingUp.getTop();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp
                                .getTranslationY();
                    }

                    // create a swipe clip region
                    background.setBounds(left, top, right, bottom);
                    // With no translating child, top and bottom stay 0 and an empty rect is drawn.
                    background.draw(c);

                }
                super.onDraw(c, parent, state);
            }
        });
    }

    /**
     * Enables left swipes only. pxMissingBottom is trimmed from the bottom of each row's drawn
     * area.
     */
    public static void setUpItemTouchHelper(final Context context, final RecyclerView mRecyclerView,
            int pxMissingBottom) {

        // No drag directions are given, so rows cannot be dragged and onMove never reorders
        // anything.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT) {
            // we want to cache this and not allocate anything repeatedly in the onChildDraw method
            Drawable background;
            Drawable trashBin;
            int trashBinMargin;
            boolean initiated;

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                // Whatever getAdapter() returns must be a SwipeToDeleteAdapter, or this cast throws.
                SwipeToDeleteAdapter adapter = (SwipeToDeleteAdapter) recyclerView.getAdapter();
                // Position -1 means the holder has no adapter position. Returning 0 disables
                // swiping for that row.
                if (position == -1 || adapter.isPendingRemoval(position) || !adapter
                        .isRemovableItem(
                                position)) {
                    // no swipe for items that are already marked for pending removal or stuff that does not have swipe enabled
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                    RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                int swipedPosition = viewHolder.getAdapterPosition();
                SwipeToDeleteAdapter adapter = (SwipeToDeleteAdapter) mRecyclerView.getAdapter();
                // Swiping only marks the row. Removing it is left to the adapter.
                adapter.pendingRemoval(swipedPosition);
            }

            private void init() {
                background = new ColorDrawable(
                        ContextCompat.getColor(context, R.color.danger_red));
                trashBin = ContextCompat.getDrawable(context, R.drawable.icn_trash);
                trashBinMargin = (int) context.getResources().getDimension(R.dimen.ic_clear_margin);
                initiated = true;
            }

            @Override
            public void onChildDraw(Canvas canvas, RecyclerView recyclerView,
                    RecyclerView.ViewHolder viewHolder, float dX,
                    float dY, int actionState, boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;

                // Returning here also skips super.onChildDraw, so the row is not translated in
                // this frame.
                if (viewHolder.getAdapterPosition() == -1) {
                    return;
                }
                if (!initiated) {
                    init();
                }
                // draw red background
                background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(),
                        itemView.getRight(), itemView.getBottom() - pxMissingBottom);
                // dX is negative for a left swipe. With right at 1080 and dX at -300, the red rect
                // spans x 780 to 1080.
                background.draw(canvas);

                int itemHeight = itemView.getBottom() - itemView.getTop() - pxMissingBottom;
                int intrinsicWidth = trashBin.getIntrinsicWidth();
                int intrinsicHeight = trashBin.getIntrinsicWidth();
                int xMarkLeft = itemView.getRight() - trashBinMargin - intrinsicWidth;
                int xMarkRight = itemView.getRight() - trashBinMargin;
                // Centers the icon vertically within the row height minus pxMissingBottom.
                int xMarkTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
                int xMarkBottom = xMarkTop + intrinsicHeight;

                // Draw the red delete trash bin
                double trashIncreaseHeight = (xMarkBottom - xMarkTop) * 0.4;
                // The icon is widened leftwards by 0.8 of its width and grown by 0.4 of its height
                // above and below. Example: a 48 px icon with a 16 px margin at right 1080 spans x
                // 977 to 1064.
                trashBin.setBounds(
                        (int) (xMarkLeft - (xMarkRight - xMarkLeft) * 0.8),
                        (int) (xMarkTop - trashIncreaseHeight),
                        xMarkRight,
                        (int) (xMarkBottom + trashIncreaseHeight));
                trashBin.draw(canvas);

                super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY,
                        actionState, isCurrentlyActive);
            }
        };
        // Attaching installs the swipe handling on mRecyclerView.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

}

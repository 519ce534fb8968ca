package com.dranolio.nutrition.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Requests the next page once the user scrolls near the end of the list.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;
    int totalItemCount;
    private int currentPage = 1;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Starting in the loading state means the first scroll only records the initial item count.
     */
    private boolean loading = true;
    private int previousTotal = 0; // The total number of items in the dataset after the last load


    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        totalItemCount = mLinearLayoutManager.getItemCount();

        // A load counts as finished only when the item count grows. If a load adds no items, no
        // further page is requested.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
            return;
        }
        // With 20 items, this fires once the last visible position reaches 15. currentPage starts at 1, so the first
        // call passes 2.
        if (!loading && (mLinearLayoutManager.findLastVisibleItemPosition()) >= totalItemCount - VISIBLE_THRESHOLD) {
            // End has been reached
            currentPage++;

            onLoadMore(currentPage);

            loading = true;
        }
    }

    public abstract void onLoadMore(int current_page);
}

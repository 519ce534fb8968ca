/*
 * Holds the list adapter for one bucket's details and delays a scroll to a chosen recipe until the
 * list view exists. setUserBucketDetails gives the data to the adapter and, for a positive recipe
 * id, builds a scroll action. postScrollingAction runs that action at once if recyclerView is set.
 * Otherwise it stores the action, and onViewInstantiated runs it once and clears it.
 */
package com.dranolio.nutrition.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranolio.nutrition.bucketfamilies.BucketPagePresenter;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketDetails;

public class UserBucketDetailPagePresenter extends BucketPagePresenter {


    /**
     * Holds at most one deferred scroll; a later call replaces it, so only the newest request
     * runs.
     */
    private Runnable pendingScrollAction;

    UserBucketDetailPagePresenter(BaseActivity activity, UserBucketDetailPresenter presenter) {
        adapter = new UserBucketDetailPageAdapter(activity, presenter);
    }


    private void postScrollingAction(Runnable action) {

        if(recyclerView != null) {
            action.run();
        } else {
            pendingScrollAction = action;
        }

    }


    void onViewInstantiated() {
        if (pendingScrollAction != null) {
            pendingScrollAction.run();
            pendingScrollAction = null;
        }
    }


    void setUserBucketDetails(UserBucketDetails detail, final int recipeId) {
        final UserBucketDetailPageAdapter adapter = (UserBucketDetailPageAdapter) this.adapter;

        adapter.setBucketDetails(detail);

        // Ids of zero or below mean no scroll. loadData() passes -1 for this.
        if (recipeId > 0) {
            postScrollingAction(() -> {
                int position = adapter.getPositionForRecipeId(recipeId);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, 0);
            });
        }
    }
}

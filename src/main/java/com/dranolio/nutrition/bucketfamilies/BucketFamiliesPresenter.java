/*
 * Loads bucket families and the user's claims together, turns the pair into the item array and a
 * coach flag, then shows them in the list. init(activity) must precede onCreate, because onCreate
 * binds the recycler and state layout from the activity before the fetch uses them. The
 * subscription is tied to the destroy lifecycle through bindUntilDestroy. Any API error shows a
 * generic inline error whose retry runs the fetch again. Row clicks open the detail screen when
 * access is granted, or otherwise offer a dialog that can lead to the coach section.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.content.DialogInterface;
import android.util.Pair;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.core.error.InlineError;
import com.dranolio.nutrition.core.error.network.NutritionApiException;
import com.dranolio.nutrition.navigation.NavigationActivity;
import com.dranolio.nutrition.recipe.webservice.RecipeDataManager;
import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyListItem;
import com.dranolio.nutrition.user.subscription.ClaimDataManager;
import com.dranolio.nutrition.user.subscription.ClaimDetails;
import com.dranolio.nutrition.user.subscription.ClaimResponse;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.network.NutritionApiStateLayoutSubscriber;
import com.dranolio.nutrition.view.StateLayout;

import rx.Observable;

import timber.log.Timber;

public class BucketFamiliesPresenter extends NutritionPresenter implements Lifecycle, BucketFamiliesListItemAdapter.OnItemClickListener {

    /**
     * Both views are bound in onCreate; stateLayout must be bound before fetchBuckets subscribes,
     * since the subscriber reports into it.
     */
    @BindView(R.id.bucket_recycler) RecyclerView recyclerView;
    @BindView(R.id.state_layout) StateLayout stateLayout;
    private final RecipeDataManager recipeDataManager;
    private final ClaimDataManager claimDataManager;

    public BucketFamiliesPresenter(RecipeDataManager recipeDataManager, ClaimDataManager claimDataManager) {
        this.recipeDataManager = recipeDataManager;
        this.claimDataManager = claimDataManager;
    }

    @Override
    public void onCreate() {
        ButterKnife.bind(this, activity);
        // Binding precedes the fetch so the state layout exists when loading or error states are
        // shown.
        fetchBuckets();
    }

    @Override
    public void onResume() {
        // Nothing to do
    }

    @Override
    public void onPause() {
        // Nothing to do
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void fetchBuckets() {
        // zip emits once both sources have emitted and pairs their first values through
        // combineBucketsWithClaim; an error from either source reaches the subscriber's error
        // handling instead.
        Observable.zip(recipeDataManager.getBuckets(), claimDataManager.getClaimResponse(true), BucketFamiliesPresenter::combineBucketsWithClaim)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(new NutritionApiStateLayoutSubscriber<Pair<BucketFamilyListItem[], Boolean>>(stateLayout) {

                    @Override
                    public void onRetryClicked() {
                        // Retry rebuilds the whole zipped request, fetching both buckets and
                        // claims again.
                        fetchBuckets();
                    }

                    @Override
                    public void onApiError(NutritionApiException error) {
                        Timber.e(error, "Error loading recipe bucket families!");
                        // Every API error is shown as the same UNKNOWN inline error, with this
                        // subscriber supplying the retry action.
                        stateLayout.showError(InlineError.UNKNOWN, this);
                    }

                    @Override
                    public void onSuccess(Pair<BucketFamilyListItem[], Boolean> bucketsAndCoach) {
                        // first is the item array and second is the coach flag from
                        // combineBucketsWithClaim.
                        fillListWithData(bucketsAndCoach.first, bucketsAndCoach.second);
                    }
                });
    }

    private void fillListWithData(BucketFamilyListItem[] bucketFamilyListItems, boolean isCoachUser) {
        // The layout manager and a new adapter are set on every successful load, so a retry
        // replaces the previous list rather than updating it.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity.getBaseContext()));
        BucketFamiliesListItemAdapter adapter = new BucketFamiliesListItemAdapter(bucketFamilyListItems, this, isCoachUser);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClicked(BucketFamilyListItem item, boolean isUserAccessGranted) {
        // The flag comes from the row's activated state, which the adapter sets to coach user or
        // free item.
        if (isUserAccessGranted) {
            activity.startActivity(BucketFamilyDetailActivity.createIntent(activity, item));
        } else {
            showNoCoachDialog();
        }
    }

    private void showNoCoachDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setMessage(R.string.fl_mob_nut_bucket_overview_coach_alert_title);
        dialogBuilder.setPositiveButton(R.string.fl_mob_nut_bucket_overview_coach_alert_learnmore, this::onNoCoachLearnMoreClicked);
        // A null listener means the back button only dismisses the dialog.
        dialogBuilder.setNegativeButton(R.string.fl_mob_nut_bucket_overview_coach_alert_back, null);
        dialogBuilder.create().show();
    }

    /**
     * Casts the activity to NavigationActivity, so this presenter only works with activities of
     * that type, such as BucketFamiliesActivity.
     */
    private void onNoCoachLearnMoreClicked(DialogInterface dialog, int which) {
        ((NavigationActivity) activity).getDrawerPresenter().switchToCoach();
    }

    private static Pair<BucketFamilyListItem[], Boolean> combineBucketsWithClaim(
            BucketFamilyListItem[] bucketFamilyListItems,
            ClaimResponse claimResponse
    ) {
        // The coach flag is derived solely from the claims in the response; the bucket array
        // passes through unchanged.
        ClaimDetails claimDetails = new ClaimDetails(claimResponse.getClaims());
        return new Pair<>(bucketFamilyListItems, claimDetails.isCoachUser());
    }
}

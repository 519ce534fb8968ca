/*
 * Drives the weigh-in screen. It keeps the weight being edited (value, unit and whether one is
 * set), fills it from the launch arguments or from the model, and saves it when the check item is
 * pressed. Requests are held in a CompositeSubscription that dispose clears. Their progress and
 * failures reach the view through showLoading, hideLoading and the two error dialogs. A successful
 * save is tracked as a first or recurring entry, depending on hasWeight, and then closes the
 * screen. Back and any other menu item record a cancel.
 */
package com.dranolio.nutrition.profile.weighin;

import androidx.core.util.Pair;

import com.dranolio.core.user.profile.model.WeightUnit;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.error.network.NutritionApiException;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.network.NutritionApiCompletableSubscriber;
import com.dranolio.nutrition.util.network.NutritionApiSubscriber;

import java.io.IOException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

class WeighInPresenter implements WeighInMvp.Presenter {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private final WeighInMvp.Model model;
    private final WeighInMvp.View view;
    private final TrackingWrapper trackingWrapper;

    /**
     * Editing state shared by all handlers. weight stays 0 and unit stays null until init, a load
     * or a pick fills them.
     */
    private boolean hasWeight;
    private int weight;
    private String unit;

    WeighInPresenter(final WeighInMvp.View view, final WeighInMvp.Model model, final TrackingWrapper trackingWrapper) {
        this.view = view;
        this.model = model;
        this.trackingWrapper = trackingWrapper;
    }

    /**
     * Any unit that does not match WeightUnit.LBS ignoring case counts as metric, and so does a
     * null unit.
     */
    private boolean isMetric() {
        return this.unit == null || !this.unit.equalsIgnoreCase(WeightUnit.LBS.toString());
    }

    private void loadAthleteAssessment() {
        // The loading dialog opens on subscribe and closes after success or error alike. An
        // IOException goes to the no-connection dialog, a NutritionApiException goes to the API
        // error dialog, and a result goes to the view.
        final Subscription subscription =
                model.loadWeight()
                        .compose(Rx1SchedulerUtil.applyMainAndIoSchedulersSingle())
                        .doOnSubscribe(view::showLoading)
                        .doAfterTerminate(view::hideLoading)
                        .subscribe(new NutritionApiSubscriber<Pair<Integer, String>>() {
                            @Override
                            public void onConnectionError(final IOException e) {
                                view.showNoConnectionError();
                            }

                            @Override
                            public void onApiError(final NutritionApiException e) {
                                view.showApiError();
                            }

                            @Override
                            public void onSuccess(final Pair<Integer, String> integerStringPair) {
                                // A loaded weight sets value and unit but leaves hasWeight false,
                                // so a later save is tracked as a first entry, and styleView is
                                // not called.
                                weight = integerStringPair.first;
                                unit = integerStringPair.second;

                                view.showWeight(weight, unit);
                            }
                        });

        // Kept so that dispose unsubscribes a load still in flight.
        this.subscriptions.add(subscription);
    }

    private void patchAthlete() {
        // Loading is shown here before the request starts, and doOnTerminate hides it when the
        // save completes or fails.
        this.view.showLoading();

        // doOnSubscribe adds the subscription to the composite as soon as it starts, so dispose
        // can cancel a save in progress.
        model.saveWeight(weight, unit)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulersCompletable())
                .doOnSubscribe(subscriptions::add)
                .doOnTerminate(view::hideLoading)
                .subscribe(new NutritionApiCompletableSubscriber() {
                    @Override
                    public void onCompleted() {
                        // For example, a screen opened with hasWeight true, or one where the user
                        // picked a number, reports Recurring with the weight. A screen that only
                        // loaded its weight reports First Time.
                        if (hasWeight) {
                            trackingWrapper.trackMultiple(weight);
                        } else {
                            trackingWrapper.trackFirst(weight);
                        }

                        // finishWithResult sets WEIGH_IN_RESULT_CODE before the activity closes.
                        view.finishWithResult();
                    }

                    @Override
                    public void onConnectionError(final IOException e) {
                        view.showNoConnectionError();
                    }

                    @Override
                    public void onApiError(final NutritionApiException e) {
                        view.showApiError();

                        // Only API errors are logged here. Connection errors just show the dialog.
                        DLog.w(this, e.getMessage(), e);
                    }
                });
    }

    @Override
    public void dispose() {
        // clear unsubscribes every held subscription and leaves the composite usable for later
        // ones.
        this.subscriptions.clear();
    }

    @Override
    public void init(final boolean hasWeight, final int weight, final String unit) {
        // With a passed weight, no load runs, and the weight is shown at once in the restyled
        // form.
        if (hasWeight) {
            this.onWeightChanged(weight, unit);
        } else {
            loadAthleteAssessment();
        }
    }

    @Override
    public void onBackPressed() {
        trackingWrapper.trackCancel();
    }

    @Override
    public boolean onMenuItemClicked(final int menuItem) {
        // Only the check item saves and consumes the click. Any other id tracks a cancel and
        // returns false, so the default menu handling still runs.
        if (menuItem == R.id.check) {
            patchAthlete();

            return true;
        } else {
            onBackPressed();
        }

        return false;
    }

    @Override
    public void onRetryClicked() {
        // Retry repeats the initial load.
        loadAthleteAssessment();
    }

    @Override
    public void onWeightChanged(final int weight, final String unit) {
        // Any passed or picked weight marks the state as set, which later selects the Recurring
        // event on save.
        this.hasWeight = true;
        this.weight = weight;
        this.unit = unit;

        view.styleView();
        view.showWeight(weight, unit);
    }

    @Override
    public void onWeightClicked() {
        // The picker opens at the current value, which is 0 before any weight is known, and in
        // metric unless the unit is lbs.
        view.showWeightPicker(this.weight, isMetric());
    }

    static class TrackingWrapper {

        /**
         * Every event uses the same category and label. First and recurring entries differ only in
         * the third argument and carry the weight, and a cancel sends neither.
         */
        private static final String TRACKING_CATEGORY_EVENT = "Enter Weight";
        private static final String TRACKING_FIRST_TIME_EVENT = "First Time";
        private static final String TRACKING_LABEL_EVENT = "kg";
        private static final String TRACKING_MULTIPLE_EVENT = "Recurring";

        void trackCancel() {
            TrackingEvent.buildAndPostEvent(TRACKING_CATEGORY_EVENT, TRACKING_LABEL_EVENT);
        }

        void trackFirst(final int weight) {
            TrackingEvent.buildAndPostEvent(TRACKING_CATEGORY_EVENT, TRACKING_LABEL_EVENT, TRACKING_FIRST_TIME_EVENT,
                    weight);
        }

        void trackMultiple(final int weight) {
            TrackingEvent.buildAndPostEvent(TRACKING_CATEGORY_EVENT, TRACKING_LABEL_EVENT, TRACKING_MULTIPLE_EVENT,
                    weight);
        }
    }
}

/*
 * Drives a two-page restriction editor. onCreate builds a two-page screen configuration and sets
 * up a pager on it that cannot be swiped. From then on, each page change updates the current
 * tracking action and restarts the time tracker. When the inherited assessment flow calls
 * finishAssessment, the answers are patched behind a loading dialog that cannot be cancelled. On
 * success the screen closes, after save events are posted if the user was on the second page.
 * Back, cancel and save events go out under the change-food-restriction category, with the current
 * page as the action.
 */
package com.dranolio.nutrition.settings;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.Assess1PagerAdapter;
import com.dranolio.nutrition.assessment1.AssessmentAnswersManager;
import com.dranolio.nutrition.assessment1.AssessmentPresenter;
import com.dranolio.nutrition.assessment1.AssessmentTrackingHelperEvent;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.errors.DataNotFoundException;
import com.dranolio.nutrition.errors.ParameterValidationFailedException;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.user.subscription.ClaimDataManager;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import rx.functions.Action0;
import rx.functions.Action1;

public class SettingsFoodChangePresenter extends AssessmentPresenter {
    /**
     * Tracking action for the page on screen. It stays null until a mapped page is shown, and both
     * trackEvent overloads post nothing while it is null.
     */
    private String              currentPageForTracking;
    /**
     * Starts timing when the presenter is created. handleFragmentEventTracking resets it for each
     * mapped page, so the reported times measure time spent on the current page.
     */
    private ActivityTimeTracker timeTracker       = ActivityTimeTracker.createAndStartTracker();
    /**
     * Replaced on each finishAssessment; the callbacks dismiss whichever dialog was created last.
     */
    private ProgressDialog      loadingDialog;

    public SettingsFoodChangePresenter(InAppTracker tracker, ClaimDataManager claimDataManager, AssessmentAnswersManager assessmentAnswersManager) {
        super(tracker, claimDataManager, assessmentAnswersManager);
    }


    private void trackEvent(String label) {
        trackEvent(label, activity.getString(R.string.event_category_change_food_restriction));
    }

    /**
     * Shows a parameter-validation dialog for that exception type and a general error dialog
     * otherwise, then logs the throwable with its message.
     */
    private void handleError(Throwable throwable) {
        if (throwable instanceof ParameterValidationFailedException) {
            ErrorHandler.showParameterValidationError(activity);
        } else if (throwable instanceof DataNotFoundException) {
            ErrorHandler.showUnhandledError(activity, R.string.fl_and_nut_dialog_error_general_error);
        } else {
            ErrorHandler.showUnhandledError(activity, R.string.fl_and_nut_dialog_error_general_error);
        }
        DLog.w(this, throwable.getMessage(), throwable);
    }

    private void trackEvent(String label, String category) {
        if (currentPageForTracking != null) {
            // The action is the current page and the value is the time since that page was shown.
            TrackingEvent.buildAndPostEvent(category, currentPageForTracking, label, timeTracker.getTime());
        }
    }

    private void trackFinishedConfigChange() {
        if (currentPageForTracking != null) {
            // Unlike trackEvent, this puts the success label in the action slot and passes no
            // label, but it still posts only once a page is mapped.
            TrackingEvent.buildAndPostEvent(activity.getString(R.string.event_category_change_food_restriction), activity.getString(R.string.event_label_change_restriction_success), null, timeTracker.getTime());
        }
    }

    private void handleFragmentEventTracking(int position) {
        // Guards keyAt, which needs an index below size(); with two configured pages, positions 0
        // and 1 pass and higher positions are ignored.
        if (position >= screenConfiguration.size()) {
            return;
        }
        // SparseIntArray keeps its keys sorted ascending, so the page found at a position follows
        // the numeric order of the string resource ids, not the values 0 and 1 stored in onCreate.
        int resId = screenConfiguration.keyAt(position);

        if (R.string.screen_settings_food1 == resId) {
            currentPageForTracking = activity.getString(R.string.event_action_change_ethical);
        } else if (R.string.screen_settings_food2 == resId) {
            currentPageForTracking = activity.getString(R.string.event_action_change_ethical_more);
        } else {
            DLog.w(this, "unmapped page view!");
            // Returning here keeps the previous action and timer, so later events on an unmapped
            // page are reported as the last mapped page.
            return;
        }
        timeTracker.reset();
    }

    private void handleSuccess() {
        // Save and success events are posted only when saving from the second page; a save from
        // anywhere else just closes the screen.
        if (TextUtils.equals(activity.getString(R.string.event_action_change_ethical_more), currentPageForTracking)) {
            trackEvent(activity.getString(R.string.event_label_change_restriction_save));
            trackFinishedConfigChange();
        }
        activity.finish();
    }

    @Override
    protected void finishAssessment() {
        // Not cancelable, so the user cannot dismiss the dialog while the patch request runs.
        loadingDialog = DialogUtils.buildLoadingDialog(activity, R.string.fl_mob_nut_table_loading_view_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        assessmentAnswersManager.patchAssessmentObservable()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        loadingDialog.dismiss();
                    }
                })
                .subscribe(new Action1<NutritionAssessmentOutput>() {
                               @Override
                               public void call(NutritionAssessmentOutput nutritionAssessmentOutput) {
                                   loadingDialog.dismiss();
                                   handleSuccess();
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                loadingDialog.dismiss();
                                handleError(throwable);
                            }
                        });
    }

    @Override
    public void handleCancelation() {
        // Only tracks the event; the activity calls finish() itself after this.
        trackEvent(activity.getString(R.string.event_label_change_restriction_cancel));
    }

    @Override
    public boolean onBackPressed() {
        // The back event is posted before the superclass decides whether the press is consumed, so
        // it is tracked either way.
        trackEvent(activity.getString(R.string.event_label_change_restriction_back));
        return super.onBackPressed();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this, activity);
        // Assigned after super.onCreate, so this two-page configuration is the one that
        // setupViewPager and the page tracking see.
        screenConfiguration = new SparseIntArray();
        screenConfiguration.put(R.string.screen_settings_food1, 0);
        screenConfiguration.put(R.string.screen_settings_food2, 1);
        setupViewPager();
    }

    @Override
    public void setupViewPager() {
        pagerAdapter = new Assess1PagerAdapter(activity.getSupportFragmentManager(), screenConfiguration);
        viewPager.setAdapter(pagerAdapter);
        // Swiping is disabled, so pages change only when code moves the pager.
        viewPager.setPagingEnabled(false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                trackView(position);
                handleFragmentEventTracking(position);
            }
        });
        // ViewPager does not call onPageSelected for the page shown when the adapter is set, so
        // page 0 is tracked by hand here.
        trackView(0);
        handleFragmentEventTracking(0);
    }

    public void onEvent(AssessmentTrackingHelperEvent event)
    {
        // Only events of type 1 are posted, as save events for the current page with the event's
        // own category and value; every other type is ignored.
        if (event.getType() == 1)
        {
            TrackingEvent.buildAndPostEvent(event.getCategory(), currentPageForTracking, activity.getString(R.string.event_label_change_restriction_save), event.getValue());
        }
    }

}

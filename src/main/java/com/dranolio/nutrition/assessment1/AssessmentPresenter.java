/*
 * Drives a paged assessment that the first-run flow and the settings flow share. Subclasses fill
 * screenConfiguration and the pager in setupViewPager and decide what finishAssessment does.
 * Navigation arrives as EventBus events only while the presenter is resumed, because onResume
 * registers it and onPause unregisters it. Back presses step the pager back, clearing food answers
 * on the food screens and sometimes skipping a screen depending on the chosen diet. A
 * SendAssessmentEvent posts the nutrition answers behind a loading dialog that cannot be
 * cancelled, and on success it advances the same way a NextScreenEvent does.
 */
package com.dranolio.nutrition.assessment1;

import android.app.ProgressDialog;
import android.util.SparseIntArray;

import butterknife.BindView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.errors.ParameterValidationFailedException;
import com.dranolio.nutrition.login.LockedViewPager;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.subscription.ClaimDataManager;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.events.AssessmentData;
import com.dranolio.nutrition.util.events.AssessmentScreenChange;

/**
 * Base presenter for shared logic between the first assessment and the settings assessment
 */
public abstract class AssessmentPresenter extends NutritionPresenter implements Lifecycle {

    @BindView(R.id.assessment_pager)
    protected LockedViewPager viewPager;
    /**
     * Maps a screen's string resource id to its pager index. It stays null until a subclass sets
     * it, and while it is null getIndexOfItem returns -1.
     */
    protected SparseIntArray screenConfiguration;
    protected final ClaimDataManager claimDataManager;
    protected AssessmentAnswersManager assessmentAnswersManager;
    private final InAppTracker tracker;
    private ProgressDialog loadingDialog;
    protected Assess1PagerAdapter pagerAdapter;


    public AssessmentPresenter(InAppTracker inAppTracker,
                                      ClaimDataManager claimDataManager,
                                      AssessmentAnswersManager assessmentAnswersManager) {
        this.tracker = inAppTracker;
        this.claimDataManager = claimDataManager;
        this.assessmentAnswersManager = assessmentAnswersManager;
    }

    public abstract void setupViewPager();

    protected int getIndexOfItem(int itemId) {
        if (screenConfiguration == null) {
            return -1;
        }
        // A key missing from the map yields 0, the default of SparseIntArray.get. onBackPressed
        // handles page 0 first, so an unmapped screen never matches one of its later branches.
        return screenConfiguration.get(itemId);
    }

    public void handleCancelation() {

    }


    @Override
    public void onCreate() {
    }

    @Override
    public void onPause() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    public void trackView(int viewId) {
        // Finds the pager index among the values to get back the screen's string id, whose text
        // becomes the tracked view name.
        int index = screenConfiguration.indexOfValue(viewId);
        int key = screenConfiguration.keyAt(index);
        tracker.trackView(activity.getString(key));
    }

    /**
     * Returns false on the first page; otherwise steps back, resetting answers and skipping
     * screens depending on the current one.
     */
    @Override
    public boolean onBackPressed() {
        // On the first page the press is not consumed, so the host handles it.
        if (viewPager.getCurrentItem() == 0) {
            return false;
        } else if (viewPager.getCurrentItem() == getIndexOfItem(R.string.screen_assess1_food2) ||
                viewPager.getCurrentItem() == getIndexOfItem(R.string.screen_settings_food2)) {
            handleOnBackPressOnFoodB();
            return true;
        } else if (viewPager.getCurrentItem() == getIndexOfItem(R.string.screen_assess1_food3) ||
                viewPager.getCurrentItem() == getIndexOfItem(R.string.screen_settings_food3)) {
            handleOnBackPressForFoodC();
            return true;
        } else if (viewPager.getCurrentItem() == getIndexOfItem(R.string.screen_assess1_activity)) {
            de.greenrobot.event.EventBus.getDefault().post(new AssessmentData.AthleteChangedEvent());
            handleTemporaryBackPressOnActivity();
            return true;
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            return true;
        }
    }

    private void handleOnBackPressForFoodC() {
        // Leaving screen C clears the allergies and notifies listeners before stepping back.
        assessmentAnswersManager.resetAllergies();
        de.greenrobot.event.EventBus.getDefault()
           .post(new AssessmentData.FoodCChangedEvent());
        String diet = assessmentAnswersManager.getDiet();
        goToPrevious(diet);
    }


    private void handleOnBackPressOnFoodB() {
        // Leaving screen B clears the flesh choices and always goes back exactly one page.
        assessmentAnswersManager.resetFlesh();
        de.greenrobot.event.EventBus.getDefault()
           .post(new AssessmentData.FoodBChangedEvent());
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    private void handleTemporaryBackPressOnActivity() {
        String diet = assessmentAnswersManager.getDiet();
        goToPrevious(diet);
    }

    /**
     * Example: from page 5, a diet equal to the fl_android_nut_other_fix text (ignoring case) goes
     * to page 4. Any other diet, or a null one, goes to page 3, skipping one screen.
     */
    private void goToPrevious(String diet) {
        String fix = activity.getResources()
                             .getString(R.string.fl_android_nut_other_fix);
        if (diet != null && diet.equalsIgnoreCase(fix)) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 2);
        }
    }

    public void onEvent(SendAssessmentEvent event) {
        // The dialog check stops a second post from starting while the first is still running.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogUtils.showDefaultLoadingDialog(activity);
            loadingDialog.setCancelable(false);
            assessmentAnswersManager.postAssessmentObservable()
                                    .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                                    .compose(bindUntilDestroy())
                                    .subscribe(
                                            (x) -> handleSendSuccess(),
                                            this::handleSendError);
        }
    }

    /**
     * The response value is ignored. Success dismisses the dialog and advances.
     */
    private void handleSendSuccess() {
        loadingDialog.dismiss();
        superHandleSuccess();
    }

    private void handleSendError(Throwable throwable) {
        loadingDialog.dismiss();
        superHandleError(throwable);
    }

    private void superHandleError(Throwable throwable) {
        // Validation failures get their own dialog. Every other error shows the general error
        // text.
        if (throwable instanceof ParameterValidationFailedException) {
            ErrorHandler.showParameterValidationError(activity);
        } else {
            ErrorHandler.showUnhandledError(activity, R.string.fl_and_nut_dialog_error_general_error);
        }
    }

    private void superHandleSuccess() {
        // Calls the next-screen handler directly instead of posting to EventBus. On the last page,
        // a successful send therefore finishes the assessment.
        onEvent(new AssessmentScreenChange.NextScreenEvent());
    }

    public void onEvent(AssessmentScreenChange.NextScreenEvent event) {
        // Example: with 6 pages, pages 0 to 4 advance with animation and page 5 calls
        // finishAssessment.
        if (viewPager.getCurrentItem() != pagerAdapter.getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        } else {
            finishAssessment();
        }
    }

    /**
     * Jumps over the next screen, or finishes the assessment when the second to last screen is shown.
     */
    public void onEvent(AssessmentScreenChange.SkipScreenEvent event) {
        // Example: with 6 pages, page 4 finishes the assessment, and from page 2 the pager jumps
        // to page 4.
        if (viewPager.getCurrentItem() != pagerAdapter.getCount() - 2) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 2);
        } else {
            finishAssessment();
        }
    }

    protected abstract void finishAssessment();
}

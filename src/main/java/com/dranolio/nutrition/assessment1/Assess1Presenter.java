package com.dranolio.nutrition.assessment1;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.SparseIntArray;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.assessment2.Assess2Activity;
import com.dranolio.nutrition.purchase.IapBuyingPageActivity;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.subscription.ClaimDataManager;
import com.dranolio.nutrition.user.subscription.ClaimDetails;
import com.dranolio.nutrition.user.subscription.ClaimResponse;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import rx.Observable;

/**
 * The first assessment: goal, food, activity, origin and body data, one page each, then a summary.
 * Finishing posts the athlete data and reads the claims, which decide where the user goes next:
 * without an active coach claim to the buying page, with one to the second assessment.
 */
public class Assess1Presenter extends AssessmentPresenter {

    /**
     * Page order of the first assessment, by the screen name of each page. The origin page sets
     * the unit system that the body-data page after it reads.
     */
    static final int[] SCREENS = {
            R.string.screen_assess1_goal,
            R.string.screen_assess1_food1,
            R.string.screen_assess1_food2,
            R.string.screen_assess1_food3,
            R.string.screen_assess1_activity,
            R.string.screen_assess1_origin,
            R.string.screen_assess1_personal,
            R.string.screen_assess1_summary
    };

    private ProgressDialog finishDialog;

    public Assess1Presenter(InAppTracker inAppTracker, ClaimDataManager claimDataManager,
                            AssessmentAnswersManager assessmentAnswersManager) {
        super(inAppTracker, claimDataManager, assessmentAnswersManager);
    }

    /**
     * The assessment call answers with no body, so the details come from the claims alone.
     */
    public static ClaimDetails claimDetailsFromResponse(Void ignored, ClaimResponse claimResponse) {
        return new ClaimDetails(claimResponse.getClaims());
    }

    public static void forwardFinishSuccess(Assess1Presenter presenter, ClaimDetails claimDetails) {
        presenter.handleFinishSuccess(claimDetails);
    }

    public static void forwardFinishError(Assess1Presenter presenter, Throwable throwable) {
        presenter.handleFinishError(throwable);
    }

    public static void forwardErrorDismiss(Assess1Presenter presenter, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static SparseIntArray createScreenConfiguration() {
        SparseIntArray configuration = new SparseIntArray();
        for (int i = 0; i < SCREENS.length; i++) {
            configuration.put(SCREENS[i], i);
        }
        return configuration;
    }

    @Override
    public void onCreate() {
        ButterKnife.bind(this, activity);
        assessmentAnswersManager.resetAssessment();
        setupViewPager();
        trackView(0);
    }

    @Override
    public void setupViewPager() {
        screenConfiguration = createScreenConfiguration();
        pagerAdapter = new Assess1PagerAdapter(activity.getSupportFragmentManager(), screenConfiguration);
        viewPager.setAdapter(pagerAdapter);
        // Swiping is off, so pages change only through each page's Next.
        viewPager.setPagingEnabled(false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                trackView(position);
            }
        });
    }

    @Override
    protected void finishAssessment() {
        finishDialog = DialogUtils.showDefaultLoadingDialog(activity);
        Observable.zip(assessmentAnswersManager.postAthleteAssessmentObservable(),
                claimDataManager.getClaimResponse(true),
                Assess1Presenter::claimDetailsFromResponse)
                .compose(Rx1SchedulerUtil.<ClaimDetails>applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(claimDetails -> forwardFinishSuccess(this, claimDetails),
                        throwable -> forwardFinishError(this, throwable));
    }

    private void handleFinishSuccess(ClaimDetails claimDetails) {
        finishDialog.dismiss();
        if (!claimDetails.isCoachUser()) {
            activity.startActivity(IapBuyingPageActivity.getIntent(activity));
        } else {
            activity.startActivity(Assess2Activity.getIntent(activity));
        }
        activity.finish();
    }

    private void handleFinishError(Throwable throwable) {
        finishDialog.dismiss();
        ErrorHandler.showRetryDialog(activity, this::finishAssessment);
    }
}

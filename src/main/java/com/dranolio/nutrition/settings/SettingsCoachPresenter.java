/*
 * Drives the coach settings screen. It loads the user's assessment and claim details together and
 * shows goal, activity level and subscription status. It enables or greys out the coach-only rows
 * depending on whether the user is a coach user. Clicks on enabled rows open the change-goal,
 * change-activity or assessment screens, using raw values saved from the last successful load. A
 * separate restore path reads purchased products, sends each to the backend, and reloads the
 * screen after every successful send. A failed load replaces the content with an inline error
 * whose retry repeats the load.
 */
package com.dranolio.nutrition.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.purchase.PurchaseManager;
import com.dranolio.nutrition.purchase.webservice.PurchaseDataManager;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.user.subscription.ClaimDetails;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DateUtil;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import rx.functions.Action1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

public class SettingsCoachPresenter extends NutritionPresenter implements Lifecycle {

    /**
     * Refreshed from the claim details on every successful load. It stays false until then, so the
     * coach-only click handlers do nothing before the first load.
     */
    private boolean isCoachUser = false;

    @BindView(R.id.activityLevel)
    TextView activityLevel;
    @BindView(R.id.activityLevelText)
    TextView activityLevelText;
    @BindView(R.id.assessment_text)
    TextView assessmentText;

    @BindView(R.id.coach)
    TextView coach;
    @BindView(R.id.coachFocus)
    TextView coachFocus;

    @BindView(R.id.nonCoachHint)
    TextView nonCoachHint;

    /**
     * Raw assessment values kept for the change screens, because the views show localized text
     * instead. Both stay null until a load succeeds, which the click handlers check.
     */
    private String goalForChange;
    private String activityLevelForChange;

    private final NutritionUserRepository userRepository;
    private final PurchaseManager purchaseManager;
    private final PurchaseDataManager purchaseDataManager;

    public SettingsCoachPresenter(
            NutritionUserRepository userRepository,
            PurchaseManager purchaseManager,
            PurchaseDataManager purchaseDataManager) {
        this.userRepository = userRepository;
        this.purchaseManager = purchaseManager;
        this.purchaseDataManager = purchaseDataManager;
    }

    @Override
    public void onCreate() {
        // The activity used here is the one passed to init, so init must run before this, as
        // SettingsCoachActivity does.
        ButterKnife.bind(this, activity);
    }

    @Override
    public void onResume() {
        initViews();
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void initViews() {
        // zip emits only once both sources have produced a value, and pairs the assessment with
        // the claim details. If either source fails, the whole stream fails and goes to
        // handleViewsLoadError, so a partial screen is never bound.
        Observable
                .zip(userRepository.getAssessment(true),
                        userRepository.getClaimDetails(true),
                        Pair::new)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .compose(DialogUtils.bindLoadingDialog(activity))
                .subscribe(this::bindViews, this::handleViewsLoadError);
    }

    private void bindViews(Pair<NutritionAssessmentOutput, ClaimDetails> viewData) {
        NutritionAssessmentOutput output = viewData.first;

        // These look up the same ids that ButterKnife bound to the coachFocus and activityLevel
        // fields.
        TextView coachFocusView = (TextView) activity.findViewById(R.id.coachFocus);
        TextView activityLevelView = (TextView) activity.findViewById(R.id.activityLevel);

        // Stored before formatting so the click handlers pass the backend values, not display
        // strings, to the change screens.
        goalForChange = output.getGoal();
        activityLevelForChange = output.getActivityLevel();

        coachFocusView.setText(formattedGoal(output));
        // The activity level must be non-null, because formattedLevel calls equalsIgnoreCase on
        // it.
        activityLevelView.setText(formattedLevel(output.getActivityLevel()));

        handleClaimDetails(viewData.second);
    }

    /**
     * Logs the failure, then hands it to handleError, which swaps the content for the inline
     * error.
     */
    private void handleViewsLoadError(Throwable throwable) {
        DLog.w(this, throwable.getMessage(), throwable);
        handleError(throwable);
    }

    /**
     * Compares the goal case-insensitively against each Goal constant's toString. A null goal or
     * one that matches no constant yields an empty string, because equalsIgnoreCase(null) is
     * false.
     */
    private String formattedGoal(NutritionAssessmentOutput assessment) {
        String goalString;
        String goal = assessment.getGoal();
        if (NutritionAssessmentInput.Goal.GAIN_MUSCLE.toString().equalsIgnoreCase(goal)) {
            goalString = activity.getString(R.string.fl_mob_nut_assess1_goal_gain_muscle);
        } else if (NutritionAssessmentInput.Goal.MAINTAIN_WEIGHT.toString().equalsIgnoreCase(goal)) {
            goalString = activity.getString(R.string.fl_mob_nut_assess1_goal_neither);
        } else if (NutritionAssessmentInput.Goal.LOSE_WEIGHT.toString().equalsIgnoreCase(goal)) {
            goalString = activity.getString(R.string.fl_mob_nut_assess1_goal_lose_weight);
        } else {
            goalString = "";
        }
        return goalString;
    }

    /**
     * Unlike formattedGoal, the argument is the receiver of equalsIgnoreCase, so a null level
     * throws here instead of yielding "". Any other unmatched level gives an empty string.
     */
    private String formattedLevel(String activityLevel) {
        String levelString;
        if (activityLevel.equalsIgnoreCase(NutritionAssessmentInput.ActivityLevel.SEDENTARY_ACTIVITY.toString())) {
            levelString = activity.getString(R.string.fl_mob_nut_assess1_activity_slider_min);
        } else if (activityLevel.equalsIgnoreCase(NutritionAssessmentInput.ActivityLevel.MODERATE_ACTIVITY.toString())) {
            levelString = activity.getString(R.string.fl_mob_nut_assess1_activity_slider_moderate);
        } else if (activityLevel.equalsIgnoreCase(NutritionAssessmentInput.ActivityLevel.LIGHT_ACTIVITY.toString())) {
            levelString = activity.getString(R.string.fl_mob_nut_assess1_activity_slider_light);
        } else if (activityLevel.equalsIgnoreCase(NutritionAssessmentInput.ActivityLevel.HIGH_ACTIVITY.toString())) {
            levelString = activity.getString(R.string.fl_mob_nut_assess1_activity_slider_max);
        } else {
            levelString = "";
        }
        return levelString;
    }

    /**
     * A new SimpleDateFormat is built for each call with the default locale. parse reads from the
     * start of the string and throws ParseException only if that start cannot be parsed; trailing
     * text is ignored.
     */
    private Date getParsedDay(String day) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.getIsoFormat(), Locale.getDefault());
        return sdf.parse(day);
    }

    /**
     * Sets the row state first, so it is updated even on the early return. The status then has
     * four outcomes: null or empty end date shows "none"; a parsed date before today shows
     * "inactive"; any other date shows its localized short form; an unparseable value is shown
     * raw.
     */
    private void handleClaimDetails(ClaimDetails claimDetails) {
        String subscriptionEndDate = claimDetails.getSubscriptionEndDate();
        isCoachUser = claimDetails.isCoachUser();
        setAccessibility(isCoachUser);

        TextView subscriptionStatusTextView = (TextView) activity.findViewById(R.id.subscriptionStatus);
        if (TextUtils.isEmpty(subscriptionEndDate)) {
            subscriptionStatusTextView.setText(activity.getResources().getString(R.string.fl_mob_nut_subscription_none));
            return;
        }
        try {
            Date parsedDay = getParsedDay(subscriptionEndDate);
            if (DateUtil.beforeToday(parsedDay)) {
                subscriptionStatusTextView.setText(activity.getResources().getString(R.string.fl_mob_nut_subscription_inactive));
            } else {
                // getLocalizedShortDate takes a Calendar, so the parsed Date is wrapped in one
                // using the default time zone.
                Calendar endDate = Calendar.getInstance();
                endDate.setTime(parsedDay);
                subscriptionStatusTextView.setText(DateUtil.getLocalizedShortDate(endDate));
            }

        } catch (ParseException e) {
            subscriptionStatusTextView.setText(subscriptionEndDate);
            DLog.w("SettingsCoachPresenter", e.getMessage(), e);
        }
    }

    /**
     * Hides the content and shows the inline error. The retry listener makes the content visible
     * again before calling initViews, so the rows reappear while the new load is still running.
     */
    private void handleError(Throwable throwable) {
        DLog.w(this, throwable.getMessage(), throwable);
        setContentVisible(false);
        ErrorHandler.showInlineError(activity, ErrorTransformer.transformNutritionError(throwable), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setContentVisible(true);
                initViews();
            }
        });
    }

    /**
     * For coach users the value texts turn grey_500, the labels turn black and clickable, and the
     * hint is hidden. Everyone else gets every text in grey_300, non-clickable labels and a
     * visible hint. The click handlers also check isCoachUser, so both guards block navigation.
     */
    private void setAccessibility(boolean isCoachUser) {
        if (isCoachUser) {
            coachFocus.setTextColor(ContextCompat.getColor(activity, R.color.grey_500));
            activityLevel.setTextColor(ContextCompat.getColor(activity, R.color.grey_500));
            activityLevelText.setTextColor(Color.BLACK);

            coach.setTextColor(Color.BLACK);
            assessmentText.setTextColor(Color.BLACK);
            nonCoachHint.setVisibility(View.GONE);
            coach.setClickable(true);
            activityLevelText.setClickable(true);
            assessmentText.setClickable(true);
        } else {
            coachFocus.setTextColor(ContextCompat.getColor(activity, R.color.grey_300));
            activityLevel.setTextColor(ContextCompat.getColor(activity, R.color.grey_300));
            activityLevelText.setTextColor(ContextCompat.getColor(activity, R.color.grey_300));

            coach.setTextColor(ContextCompat.getColor(activity, R.color.grey_300));
            assessmentText.setTextColor(ContextCompat.getColor(activity, R.color.grey_300));
            nonCoachHint.setVisibility(View.VISIBLE);
            coach.setClickable(false);
            activityLevelText.setClickable(false);
            assessmentText.setClickable(false);
        }
    }

    /**
     * Keeps content and group_error mutually exclusive: exactly one of them is visible after each
     * call.
     */
    private void setContentVisible(boolean visible) {
        View error = activity.findViewById(R.id.group_error);
        ViewGroup contentView = (ViewGroup) activity.findViewById(R.id.content);

        if (visible) {
            contentView.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs both a loaded activity level and coach status; otherwise the click is ignored.
     */
    @OnClick(R.id.activityLevelText)
    void onClickActivityLevel() {
        if (activityLevelForChange != null && isCoachUser) {
            activity.startActivity(SettingsChangeActivityActivity.getIntent(activity, activityLevelForChange, true));
        }
    }

    @OnClick(R.id.assessment_text)
    void onClickCoachAssessment() {
        if (!isCoachUser) {
            return;
        }

        activity.startActivity(SettingsAssessmentActivity.getIntent(activity));
    }

    @OnClick(R.id.coach)
    void onClickCoachFocus() {
        if (goalForChange != null && isCoachUser) {
            activity.startActivity(SettingsChangeGoalActivity.getIntent(activity, goalForChange, true));
        }
    }

    /**
     * Both callbacks cast the dialog to ProgressDialog, so buildLoadingDialog must return one or
     * the cast fails when a result arrives. The dialog is dismissed on either the success or the
     * failure path.
     */
    @OnClick(R.id.restoreSubscription)
    void onClickRestoreSubscription() {
        Dialog progress = DialogUtils.buildLoadingDialog(activity, R.string.fl_mob_nut_table_loading_view_loading);
        progress.show();

        purchaseManager.purchasedProductInfo()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(purchasedProducts -> processRestoredPurchases((ProgressDialog) progress, purchasedProducts),
                        throwable -> handleRestoreFailure((ProgressDialog) progress, throwable));

    }

    /**
     * Each product is sent separately, and the dialog closes once all sends have been started, not
     * when they finish. A null Purchase throws inside the subscriber, which RxJava 1 routes to
     * handleRestoreFailure; products before it have already been sent. An empty map just closes
     * the dialog, with no reload or toast.
     */
    private void processRestoredPurchases(ProgressDialog progress, Map<SkuDetails, Purchase> products) {
        for (Map.Entry<SkuDetails, Purchase> product : products.entrySet()) {
            if (product.getValue() == null) {
                throw new IllegalStateException("Purchased sku has no purchase object.");
            }
            sendPurchaseToBackend(product.getValue(), product.getKey());
        }
        progress.dismiss();
    }

    /**
     * Each successful send reloads the screen and shows a toast, so three restored products give
     * three reloads and three toasts. A failed send is only logged and does not notify the user.
     */
    private void sendPurchaseToBackend(Purchase purchase, SkuDetails details) {
        purchaseDataManager.sendPurchaseToBackend(purchase, details)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(this::onPurchaseRestored, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        DLog.w(this, "purchased failed", throwable);

                    }
                });
    }

    /**
     * The emitted value carries nothing and is unused; the reload picks up the restored
     * subscription state.
     */
    private void onPurchaseRestored(Void aVoid) {
        initViews();
        Toast.makeText(activity, activity.getString(R.string.fl_and_nut_coach_purchase_restore), Toast.LENGTH_SHORT).show();
    }

    /**
     * "IAP" only labels the failed request in the log; the user sees the generic sync-error toast.
     */
    private void handleRestoreFailure(ProgressDialog progress, Throwable error) {
        logAndNotifyUserAboutRestoreError(error, "IAP");
        progress.dismiss();
    }

    private void logAndNotifyUserAboutRestoreError(Throwable throwable, String request) {
        DLog.e(this, "sync of purchased items failed. Request: " + request, throwable);
        Toast.makeText(activity, R.string.fl_and_nut_coach_status_sync_error, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Runs a multi-page questionnaire inside a locked view pager. Answers arrive as event-bus events,
 * are merged into one partial assessment input, and each answer moves the pager forward one page.
 * Every page change goes through the pager listener into selectIndicator, which sets the toolbar,
 * the five progress dots, and the screen and action names used for analytics. The final lifestyle
 * answer loads claim details, which decide whether to ask when the coach plan is regenerated. The
 * assessment is then patched and the activity either finishes (settings mode) or opens the end
 * screen. configureForSettings must run before onCreate, and bus delivery only happens between
 * onResume and onPause.
 */
package com.dranolio.nutrition.assessment2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentPartialInput;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.login.LockedViewPager;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.user.subscription.ClaimDetails;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

public class Assess2Presenter extends NutritionPresenter implements Lifecycle {

    @BindView(R.id.assessment_pager)
    LockedViewPager viewPager;
    @BindView(R.id.indicator_one)
    TextView dot1;
    @BindView(R.id.indicator_two)
    TextView dot2;
    @BindView(R.id.indicator_three)
    TextView dot3;
    @BindView(R.id.indicator_four)
    TextView dot4;
    @BindView(R.id.indicator_five)
    TextView dot5;
    @BindView(R.id.progressIndicator)
    ViewGroup progressIndicator;
    /**
     * Created in onCreate and filled by PartialInputEvent handlers. A non-empty answer overwrites
     * the stored value for its field, while an empty one leaves the earlier value untouched.
     */
    private NutritionAssessmentPartialInput partialInput;
    /**
     * When true, the intro page is skipped, settings variants of screen names are tracked, cancel
     * finishes the activity instead of rewinding, and coach users get the regenerate choice.
     */
    private boolean inSettings = false;

    private final AssessmentDataManager assessmentDataManager;
    private final NutritionUserRepository userRepository;
    private final InAppTracker tracker;

    /**
     * Set by each handleScreenN; -1 means no view is tracked, which only happens for the intro
     * page in settings mode.
     */
    private int screenNameResId;
    /**
     * Action name used by trackEvent. The intro page sets it to 0, and trackEvent requires a
     * positive value, so no answer events are sent from that page.
     */
    private int eventNameResId;

    /**
     * Reset on every page selection and read-and-reset by each tracked event, so an event's value
     * is the time since the last page change or the last event.
     */
    private ActivityTimeTracker timeTracker;

    public Assess2Presenter(AssessmentDataManager assessmentDataManager,
                            InAppTracker tracker,
                            NutritionUserRepository userRepository) {
        this.assessmentDataManager = assessmentDataManager;
        this.tracker = tracker;
        this.userRepository = userRepository;
    }

    /**
     * Has effect only if called before onCreate, because onCreate and the pager adapter read the
     * flag once there.
     */
    public void configureForSettings() {
        inSettings = true;
    }

    @Override
    public boolean onBackPressed() {
        trackEvent(activity.getString(R.string.event_action_common_back));
        if (viewPager.getCurrentItem() == 1 && inSettings) {
            activity.finish();
            return true;
        }
        if (viewPager.getCurrentItem() > 0) {
            // go back!
            setNewPage(goBackOnePage());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only reached when the current item is above 0, so the result is never negative.
     */
    private int goBackOnePage() {
        return viewPager.getCurrentItem() - 1;
    }

    @Override
    public void onCreate() {
        ButterKnife.bind(this, activity);
        timeTracker = ActivityTimeTracker.createAndStartTracker();
        setupViewPager();
        selectIndicator(0);
        partialInput = new NutritionAssessmentPartialInput();
        if (inSettings) {
            // In settings mode this jumps to page 1, which fires onPageSelected(1) and redraws the
            // indicator for the first settings screen.
            setNewPage(viewPager.getCurrentItem() + 1, false);
        }
    }

    @Override
    public void onPause() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    /**
     * All dots are deselected before the page handler selects one, so exactly one dot ends up
     * selected. Any position above 4 falls to the last screen's handler. The timer is reset last
     * so the next event measures time on the newly shown page.
     */
    public void selectIndicator(int position) {
        dot1.setSelected(false);
        dot2.setSelected(false);
        dot3.setSelected(false);
        dot4.setSelected(false);
        dot5.setSelected(false);

        switch (position) {
            case 0:
                handleScreen0();
                break;
            case 1:
                handleScreen1();
                break;
            case 2:
                handleScreen2();
                break;
            case 3:
                handleScreen3();
                break;
            case 4:
                handleScreen4();
                break;
            default:
                handleScreen5();
                break;
        }

        if (screenNameResId != -1) {
            trackView(activity.getString(screenNameResId));
        }

        timeTracker.reset();
    }

    /**
     * Intro page: an action id of 0 turns off answer tracking, and in settings mode the view is
     * not tracked because this page is skipped there.
     */
    private void handleScreen0() {
        screenNameResId = R.string.screen_assess2_start;
        if (inSettings) {
            screenNameResId = -1;
        }
        eventNameResId = 0;
        selectScreen0();
    }

    /**
     * Pages 1 to 5 follow one pattern: pick the normal or settings screen name, set the question's
     * action name, then redraw the indicator.
     */
    private void handleScreen1() {
        screenNameResId = R.string.screen_assess2_nut;
        if (inSettings) {
            screenNameResId = R.string.screen_assess2_nut_setting;
        }
        eventNameResId = R.string.event_action_nutrition_question;
        selectScreen1();
    }

    private void handleScreen2() {
        screenNameResId = R.string.screen_assess2_meal;
        if (inSettings) {
            screenNameResId = R.string.screen_assess2_meal_setting;
        }
        eventNameResId = R.string.event_action_meal_question;
        selectScreen2();
    }

    private void handleScreen3() {
        screenNameResId = R.string.screen_assess2_habits;
        if (inSettings) {
            screenNameResId = R.string.screen_assess2_habits_setting;
        }
        eventNameResId = R.string.event_action_habit_question;
        selectScreen3();
    }

    private void handleScreen4() {
        screenNameResId = R.string.screen_assess2_schedule;
        if (inSettings) {
            screenNameResId = R.string.screen_assess2_schedule_setting;
        }
        eventNameResId = R.string.event_action_schedule_question;
        selectScreen4();
    }

    private void handleScreen5() {
        screenNameResId = R.string.screen_assess2_style;
        if (inSettings) {
            screenNameResId = R.string.screen_assess2_style_setting;
        }
        eventNameResId = R.string.event_action_style_question;
        selectScreen5();
    }

    /**
     * The loading dialog is closed before the regenerate decision, which may open a dialog of its
     * own.
     */
    private void onClaimDetailsLoaded(final ProgressDialog progressDialog, ClaimDetails claimDetails) {
        progressDialog.dismiss();
        showRegenerateCoachDialogIfNeeded(claimDetails.isCoachUser());
    }

    /**
     * No patch is sent after this failure, and the answers stay in partialInput.
     */
    private void onClaimDetailsFailed(final ProgressDialog progressDialog, Throwable e) {
        progressDialog.dismiss();
        showErrorDialog();
        DLog.w(this, e.getMessage(), e);
    }

    /**
     * Outside settings the end screen is started but this activity is not finished here.
     */
    private void onPatchAssessmentSucceeded(final ProgressDialog progressDialog, NutritionAssessmentOutput assessmentOutput) {
        progressDialog.dismiss();
        if (inSettings) {
            activity.finish();
        } else {
            getActivity().startActivity(Assess2EndActivity.getIntent(getActivity()));
        }
    }

    private void onPatchAssessmentFailed(final ProgressDialog progressDialog, Throwable error) {
        showErrorDialog();
        progressDialog.dismiss();
        DLog.w(this, error.getMessage(), error);
    }

    /**
     * Restores dots 2 to 5 to numbered, white and unselected. Dot 1 is left alone because page 0
     * hides the indicator and selectScreen1 redraws dot 1 completely.
     */
    private void resetProgressIndicator() {
        dot2.setSelected(false);
        dot3.setSelected(false);
        dot4.setSelected(false);
        dot5.setSelected(false);

        dot2.setText(activity.getString(R.string.fl_and_nut_indicator_two));
        dot3.setText(activity.getString(R.string.fl_and_nut_indicator_three));
        dot4.setText(activity.getString(R.string.fl_and_nut_indicator_four));
        dot5.setText(activity.getString(R.string.fl_and_nut_indicator_five));

        dot2.setBackground(ContextCompat.getDrawable(activity, R.drawable.page_indicator_circle_selector));
        dot3.setBackground(ContextCompat.getDrawable(activity, R.drawable.page_indicator_circle_selector));
        dot4.setBackground(ContextCompat.getDrawable(activity, R.drawable.page_indicator_circle_selector));
        dot5.setBackground(ContextCompat.getDrawable(activity, R.drawable.page_indicator_circle_selector));

        dot2.setTextColor(ContextCompat.getColor(activity, R.color.white));
        dot3.setTextColor(ContextCompat.getColor(activity, R.color.white));
        dot4.setTextColor(ContextCompat.getColor(activity, R.color.white));
        dot5.setTextColor(ContextCompat.getColor(activity, R.color.white));
    }

    /**
     * The intro page uses the drawer toolbar and hides the progress dots.
     */
    private void selectScreen0() {
        ToolbarPresenter
                .createBuilder(activity)
                .setNavigationDrawer((DrawerLayout) activity.findViewById(R.id.drawer_layout))
                .setTitle(activity.getString(R.string.fl_and_nut_drawer_coach))
                .inverseColors()
                .build();

        progressIndicator.setVisibility(View.GONE);
    }

    private void onBackNavigationClicked(View v) {
        onBackPressed();
    }

    /**
     * Posts a CancelEvent, which this presenter receives in onEvent(CancelEvent) while registered.
     * It returns true for every item, so all menu selections are consumed.
     */
    private static boolean onCloseMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.close) {
            de.greenrobot.event.EventBus.getDefault().post(new CancelEvent());
        }
        return true;
    }

    /**
     * The back-arrow, close-menu and transparent toolbar is only built here, and later pages keep
     * it. Dot 1 becomes the current numbered dot.
     */
    private void selectScreen1() {
        ToolbarPresenter
                .createBuilder(activity)
                .setNavigation(R.drawable.ic_arrow_back_white_24px, v -> {
                    onBackNavigationClicked(v);
                })
                .setMenu(
                        R.menu.close_menu,
                        item -> {
                            return onCloseMenuItemSelected(item);
                        })
                .setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent))
                .setTitle("")
                .build();

        progressIndicator.setVisibility(View.VISIBLE);

        dot1.setSelected(true);
        dot1.setText(activity.getString(R.string.fl_and_nut_indicator_one));
        dot1.setTextColor(ContextCompat.getColor(activity, R.color.grey_1000));
        dot1.setBackground(ContextCompat.getDrawable(activity, R.drawable.page_indicator_circle_selector));
        // Each selectScreenN sets the following dot's text back to white, so moving back a page
        // clears the grey "current" colour left on the later dot.
        dot2.setTextColor(ContextCompat.getColor(activity, R.color.white));
    }

    /**
     * Pages 2 to 5 mark the previous dot as completed (blank text and completed background) and
     * highlight the current one. For example, page 3 blanks dot 2 and highlights dot 3.
     */
    private void selectScreen2() {
        dot2.setSelected(true);
        dot2.setText(activity.getString(R.string.fl_and_nut_indicator_two));
        dot2.setTextColor(ContextCompat.getColor(activity, R.color.grey_1000));
        dot2.setBackground(ContextCompat.getDrawable(activity, R.drawable.page_indicator_circle_selector));
        dot1.setText("");
        dot1.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_progress_completed));
        dot3.setTextColor(ContextCompat.getColor(activity, R.color.white));
    }

    private void selectScreen3() {
        dot3.setSelected(true);
        dot3.setText(activity.getString(R.string.fl_and_nut_indicator_three));
        dot3.setTextColor(ContextCompat.getColor(activity, R.color.grey_1000));
        dot3.setBackground(ContextCompat.getDrawable(activity, R.drawable.page_indicator_circle_selector));
        dot2.setText("");
        dot2.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_progress_completed));
        dot4.setTextColor(ContextCompat.getColor(activity, R.color.white));
    }

    private void selectScreen4() {
        dot4.setSelected(true);
        dot4.setText(activity.getString(R.string.fl_and_nut_indicator_four));
        dot4.setTextColor(ContextCompat.getColor(activity, R.color.grey_1000));
        dot4.setBackground(ContextCompat.getDrawable(activity, R.drawable.page_indicator_circle_selector));
        dot3.setText("");
        dot3.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_progress_completed));
        dot5.setTextColor(ContextCompat.getColor(activity, R.color.white));
    }

    /**
     * The last page has no following dot to reset.
     */
    private void selectScreen5() {
        dot5.setSelected(true);
        dot5.setText(activity.getString(R.string.fl_and_nut_indicator_five));
        dot5.setTextColor(ContextCompat.getColor(activity, R.color.grey_1000));
        dot5.setBackground(ContextCompat.getDrawable(activity, R.drawable.page_indicator_circle_selector));
        dot4.setText("");
        dot4.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_progress_completed));
    }

    private void setNewPage(int position) {
        setNewPage(position, false);
    }

    /**
     * Changing the item fires onPageSelected, so every page move also redraws the indicator and
     * tracking.
     */
    private void setNewPage(int position, boolean smoothScroll) {
        viewPager.setCurrentItem(position, smoothScroll);
    }

    /**
     * Swiping is disabled, so the page only changes through setNewPage, in answer to back, cancel
     * or answer events.
     */
    private void setupViewPager() {
        Assess2PagerAdapter adapter = new Assess2PagerAdapter(activity.getSupportFragmentManager(), inSettings);
        viewPager.setAdapter(adapter);
        viewPager.setPagingEnabled(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Outside settings this returns to page 0 and resets the dots, but answers already stored in
     * partialInput are kept.
     */
    public void onEvent(CancelEvent event) {
        trackEvent(activity.getString(R.string.event_action_common_cancel));
        if (inSettings) {
            activity.finish();
        } else {
            setNewPage(0);
            resetProgressIndicator();
        }
    }

    /**
     * Each field is copied only when non-empty, so one event can carry a single answer without
     * erasing the others. The chosen option is tracked before advancing, so it is recorded under
     * the action of the page that was answered. The page then moves forward with animation.
     */
    public void onEvent(PartialInputEvent event) {
        String eatingSchedule = event.getEatingSchedule();
        String afterMealFeeling = event.getAfterMealFeeling();
        String eatingHabits = event.getEatingHabits();
        String nutritionExperience = event.getNutritionExperience();

        if (!TextUtils.isEmpty(eatingSchedule)) {
            partialInput.setEatingSchedule(eatingSchedule);
        }

        if (!TextUtils.isEmpty(afterMealFeeling)) {
            partialInput.setAfterMealFeeling(afterMealFeeling);
        }

        if (!TextUtils.isEmpty(eatingHabits)) {
            partialInput.setEatingHabits(eatingHabits);
        }

        if (!TextUtils.isEmpty(nutritionExperience)) {
            partialInput.setNutritionExperience(nutritionExperience);
        }
        trackEvent(event.getChosenOption());

        setNewPage(viewPager.getCurrentItem() + 1, true);
    }

    public void onEvent(PartialInputFinishedEvent event) {
        // The loading dialog is handed to the claim-details callbacks as a ProgressDialog, so the
        // cast requires buildLoadingDialog to return that type. The lifestyle answer is stored
        // before the request, so it is included in the later patch.
        Dialog progressDialog = DialogUtils.buildLoadingDialog(
                activity,
                R.string.fl_mob_nut_table_loading_view_loading);
        progressDialog.show();
        partialInput.setLifestyleDependency(event.getLifestyle());
        trackEvent(event.getLifestyle());
        userRepository.getClaimDetails(false)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(
                        claimDetails -> onClaimDetailsLoaded((ProgressDialog) progressDialog, claimDetails),
                        e -> onClaimDetailsFailed((ProgressDialog) progressDialog, e));
    }

    /**
     * Shows a single-button general error dialog, used by both the claim-details failure and the
     * patch failure.
     */
    private void showErrorDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder =
                DialogUtils.getPrefilledAlertDialogBuilder(
                        activity,
                        R.string.fl_mob_nut_settings_contact_error_title,
                        R.string.fl_and_nut_dialog_error_general_error);
        builder.setPositiveButton(R.string.fl_and_nut_ok, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Only coach users in settings mode are asked. The button labelled tomorrow patches with
     * Regenerate.NOW and the eight-days button with EIGTH_DAYS, while cancel only closes the
     * dialog and sends no patch. Each button is null-checked, so a missing view just loses its
     * listener. Every other user is patched with EIGTH_DAYS straight away.
     */
    private void showRegenerateCoachDialogIfNeeded(boolean isCoach) {
        if (isCoach && inSettings) {
            AlertDialog dialog = DialogUtils.getAndShowRegenerateCoachDecisionDialog(getActivity());
            TextView tomorrowButton = dialog.findViewById(R.id.tomorrowButton);
            TextView eightDaysButton = dialog.findViewById(R.id.eightDaysButton);
            View cancelButton = dialog.findViewById(R.id.cancelButton);
            if (cancelButton != null) {
                cancelButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    trackRegenerateEvent(activity.getString(R.string.event_label_cancel));
                });
            }
            if (tomorrowButton != null) {
                tomorrowButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    trackRegenerateEvent(activity.getString(R.string.event_label_tomorrow));
                    patchAssessment(
                            DialogUtils.showDefaultLoadingDialog(activity),
                            AssessmentDataManager.Regenerate.NOW
                    );
                });
            }
            if (eightDaysButton != null) {
                eightDaysButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    trackRegenerateEvent(activity.getString(R.string.event_label_8_days));
                    patchAssessment(
                            DialogUtils.showDefaultLoadingDialog(activity),
                            AssessmentDataManager.Regenerate.EIGTH_DAYS
                    );
                });
            }
        } else {
            patchAssessment(
                    DialogUtils.showDefaultLoadingDialog(activity),
                    AssessmentDataManager.Regenerate.EIGTH_DAYS
            );
        }
    }

    /**
     * Sends the whole accumulated partialInput. The subscription is tied to the presenter's
     * destroy, so a late result after destroy is not delivered.
     */
    private void patchAssessment(ProgressDialog progressDialog, AssessmentDataManager.Regenerate regenerate) {
        assessmentDataManager.patchAssessment(partialInput, regenerate)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(
                        output -> onPatchAssessmentSucceeded(progressDialog, output),
                        throwable -> onPatchAssessmentFailed(progressDialog, throwable)
                );
    }

    /**
     * The chosen label is sent as the number-of-days value, together with the time since the last
     * tracked event or page change.
     */
    private void trackRegenerateEvent(String numberOfDays) {
        TrackingEvent.buildAndPostRegenerateEvent(
                activity.getString(R.string.event_action_assessment_2),
                numberOfDays,
                timeTracker.getTimeAndReset(),
                activity
        );
    }

    private void trackView(String screenName) {
        tracker.trackView(screenName);
    }

    /**
     * Nothing is sent when the label is null or the current page's action id is 0, which is the
     * case on the intro page. Sending consumes the timer, so the next event measures from here.
     */
    private void trackEvent(String label) {
        if (label != null && eventNameResId > 0) {
            String category = activity.getString(R.string.event_category_assessment2);
            String action = activity.getString(eventNameResId);
            long value = timeTracker.getTimeAndReset();
            tracker.trackEvent(TrackingEvent.buildEvent(category, action, label, value));
        }
    }
}

/*
 * Screen for changing the nutrition goal. It reads the starting goal from its intent, shows
 * Assess1GoalFragment, and when setSelectedGoal gets a goal it sends a partial assessment patch. A
 * coach user first picks a regeneration mode in a dialog. The patch shows a loading dialog and
 * finishes the activity on success. Every finish records either a cancel or an initial-to-selected
 * goal change, using the shared canceled flag and time tracker.
 */
package com.dranolio.nutrition.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.Assess1GoalFragment;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentPartialInput;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

import rx.functions.Action1;

public class SettingsChangeGoalActivity extends BaseActivity {

    /**
     * Key for the coach flag; patchAssessment reads it to choose between patching at once and
     * asking first.
     */
    public static final String IS_COACH_USER = "is.coach.user";
    /**
     * Private key, so only this class's getIntent can supply the starting goal.
     */
    private static final String INITIAL_GOAL = "initial.goal";
    /**
     * Holds the formatted form of the chosen goal; initialGoal holds the raw extra, and the two
     * are compared with equals in trackUserDecision.
     */
    private String selectedGoal;
    private String initialGoal;

    /**
     * Set by back or the close item, cleared on resume, and read by finish to pick the event that
     * is tracked.
     */
    private boolean canceled = false;
    private ActivityTimeTracker timeTracker;

    AssessmentDataManager assessmentDataManager;
    ProgressDialog loadingDialog;
    NutritionUserRepository nutritionUserRepository;

    /**
     * Used only for tracking labels: a goal that matches the formatted GAIN_MUSCLE, ignoring case,
     * is reported as "GainMass", and any other goal passes through unchanged.
     */
    private String fixGoalString(String goal) {
        if (formatGoal(NutritionAssessmentInput.Goal.GAIN_MUSCLE.toString()).equalsIgnoreCase(goal)) {
            return "GainMass";
        }
        return goal;
    }

    /**
     * Underscores become spaces, the first char of each word is uppercased with the rest kept as
     * they are, and the spaces are removed: "gain_muscle" gives "GainMuscle". Every word must be
     * non-empty, since a leading or doubled underscore makes an empty word and stringArray[0] then
     * throws ArrayIndexOutOfBoundsException.
     */
    private String formatGoal(String goal) {
        String[] wordsArray = goal.replaceAll("_", " ").split(" ");
        StringBuilder sb = new StringBuilder();
        for (String w : wordsArray) {
            char[] stringArray = w.trim().toCharArray();
            stringArray[0] = Character.toUpperCase(stringArray[0]);
            sb.append(stringArray).append(" ");
        }
        return sb.toString().replaceAll(" ", "");
    }

    /**
     * INITIAL_GOAL may be null, in which case trackUserDecision records no change event.
     */
    public static Intent getIntent(Context context, String initialGoal, boolean isCoach) {
        Intent intent = new Intent(context, SettingsChangeGoalActivity.class);
        intent.putExtra(IS_COACH_USER, isCoach);
        intent.putExtra(INITIAL_GOAL, initialGoal);
        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.settings_change_goal_activity;
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.screen_settings_goal);
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarPresenter();
        // initTracking must run before initFragmentPresenter because it sets initialGoal, which
        // the fragment is built from.
        initTracking();
        initFragmentPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each visit starts as not canceled, so a finish after a successful patch counts as a goal
        // change.
        canceled = false;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving its window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed, which goes on to finish(), so trackUserDecision sees the
        // cancel.
        canceled = true;
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // All exits that pass through finish are tracked here: back, close and a successful patch.
        trackUserDecision(canceled);
        super.finish();
    }

    private void initFragmentPresenter() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content, Assess1GoalFragment.newInstance(initialGoal));
        fragmentTransaction.commit();
    }

    private void initToolbarPresenter() {
        ToolbarPresenter.createBuilder(this)
            .setMenu(
                R.menu.close_menu, new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.close) {
                            canceled = true;
                            finish();
                        }
                        return true;
                    }
                }
            )
            .setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            .build();
    }

    private void initTracking() {
        // Started once per creation; each tracking call reads and resets it, so each event reports
        // the time since the previous one.
        timeTracker = ActivityTimeTracker.createAndStartTracker();
        initialGoal = getIntent().getStringExtra(INITIAL_GOAL);
    }

    private void patchAssessment(
        final NutritionAssessmentPartialInput nutritionAssessmentPartialInput,
        AssessmentDataManager.Regenerate regenerate) {
        // Shown before the request starts and dismissed in both the success and the error
        // callback.
        loadingDialog = DialogUtils.showDefaultLoadingDialog(SettingsChangeGoalActivity.this);
        loadingDialog.show();
        assessmentDataManager.patchAssessment(nutritionAssessmentPartialInput, regenerate)
            .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
            .compose(bindUntilDestroy())
            .subscribe(
                new Action1<NutritionAssessmentOutput>() {
                    @Override
                    public void call(NutritionAssessmentOutput nutritionAssessmentOutput) {
                        loadingDialog.dismiss();
                        // Finishing with canceled still false makes trackUserDecision log the goal
                        // change.
                        SettingsChangeGoalActivity.this.finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error the activity stays open, so the user can choose a goal again.
                        loadingDialog.dismiss();
                        ErrorHandler.showUnhandledError(
                            SettingsChangeGoalActivity.this, R.string.fl_and_nut_dialog_error_general_error);
                        DLog.w(getClass().getSimpleName(), throwable.getMessage(), throwable);
                    }
                }
            );
    }

    public void setSelectedGoal(NutritionAssessmentInput.Goal selectedGoal) {
        // A null goal is ignored: nothing is patched and nothing is recorded.
        if (selectedGoal == null) {
            return;
        }
        patchAssessment(selectedGoal);
        // Stored formatted so that it can be compared with initialGoal; this assumes the extra
        // arrives in the same CamelCase form.
        this.selectedGoal = formatGoal(selectedGoal.toString());
    }

    private void patchAssessment(NutritionAssessmentInput.Goal code) {
        final NutritionAssessmentPartialInput nutritionAssessmentPartialInput = new NutritionAssessmentPartialInput();
        nutritionAssessmentPartialInput.setGoal(code);
        // A user without the coach flag gets an immediate patch with EIGTH_DAYS, and no dialog is
        // shown.
        if (!getIntent().getBooleanExtra(IS_COACH_USER, false)) {
            patchAssessment(nutritionAssessmentPartialInput, AssessmentDataManager.Regenerate.EIGTH_DAYS);
            return;
        }
        // Each button is looked up by id and only wired when found; a button missing from the
        // layout does nothing.
        final Dialog dialog = DialogUtils.getAndShowRegenerateCoachDecisionDialog(this);
        TextView mTomorrowButton = (TextView)dialog.findViewById(R.id.tomorrowButton);
        TextView mEightDaysButton = (TextView)dialog.findViewById(R.id.eightDaysButton);
        TextView mCancelButton = (TextView)dialog.findViewById(R.id.cancelButton);
        if (mCancelButton != null) {
            mCancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Cancel only closes the dialog and logs the choice; nothing is patched
                        // and the screen stays open.
                        trackRegenerateEvent(getString(R.string.event_label_cancel));
                    }
                }
            );
        }
        if (mTomorrowButton != null) {
            mTomorrowButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        trackRegenerateEvent(getString(R.string.event_label_tomorrow));
                        // The button labelled tomorrow sends Regenerate.NOW.
                        patchAssessment(nutritionAssessmentPartialInput, AssessmentDataManager.Regenerate.NOW);
                    }
                }
            );
        }
        if (mEightDaysButton != null) {
            mEightDaysButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        trackRegenerateEvent(getString(R.string.event_label_8_days));
                        patchAssessment(nutritionAssessmentPartialInput, AssessmentDataManager.Regenerate.EIGTH_DAYS);
                    }
                }
            );
        }
    }

    private void trackRegenerateEvent(String label) {
        // Reads and resets the shared tracker, so a later trackUserDecision measures only the time
        // after this event.
        TrackingEvent.buildAndPostRegenerateEvent(
            getString(R.string.event_action_coach_focus), label, timeTracker.getTimeAndReset(), getApplicationContext());
    }

    /**
     * A cancel is always logged, with a null label. Otherwise nothing is logged when initialGoal
     * or selectedGoal is missing or the two are equal. For example, an initial "X" with a
     * selection that matches GAIN_MUSCLE gives the label "X to GainMass".
     */
    private void trackUserDecision(boolean canceled) {
        String category = getString(R.string.event_category_change_goal);
        String action, label = null;
        if (canceled) {
            action = getString(R.string.event_label_cancel);
        } else {
            if (initialGoal == null) {
                return;
            }
            if (selectedGoal == null || initialGoal.equals(selectedGoal)) {
                return;
            }
            action = getString(R.string.event_action_change_goal);
            label = fixGoalString(initialGoal) + " to " + fixGoalString(selectedGoal);
        }
        // The time sent is the time since the tracker last started or was reset.
        onEvent(TrackingEvent.buildEvent(category, action, label, timeTracker.getTimeAndReset()));
    }
}

/*
 * Lets the user pick an activity level on a seek bar whose range is split into equal sections, one
 * for each entry of the activity-level string array, with the matching description shown below it.
 * onCreate injects dependencies, reads the arguments and starts a timer; onCreateView binds the
 * views and sets up the seek bar, preselecting any level that was passed in. On Next, an initial
 * assessment stores the level in answersManager and posts SendAssessmentEvent. Any later change is
 * sent as a partial patch instead: coach users first choose a timing, and the host activity closes
 * on success. The chosen section index is used directly as an ActivityLevel ordinal.
 */
package com.dranolio.nutrition.assessment1;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.nutrition.R;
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

public class Assess1ActivityFragment extends com.trello.rxlifecycle.components.support.RxFragment {

  /**
   * newInstance(boolean) sets only IS_INITIAL and newInstance(String) sets only INITIAL_LEVEL, so
   * a fragment built with a level always takes the patch path.
   */
  private static final String INITIAL_LEVEL = "initial.level";
  private static final String IS_INITIAL = "is.initial";
  @BindView(R.id.activityDescription) TextView activityDescription;
  @BindView(R.id.nextButton) TextView nextButton;

  /**
   * Number of activity-level strings; together with sectionSize it maps seek bar progress to a
   * level index.
   */
  private int workoutLevelCount;

  /**
   * Progress width of one level: seekBar.getMax() divided by workoutLevelCount using integer
   * division, so any remainder lies past the last full section.
   */
  private int sectionSize;

  private int lastResult = -1;

  private boolean isInitialAssessment;

  /**
   * The dialog of the most recent patch request; onDestroyView dismisses it if it is still set.
   */
  private ProgressDialog loadingDialog;
  /**
   * Level name taken from the arguments, or null when none was passed.
   */
  private String initialActivityLevel;
  @BindView(R.id.seekBar) SeekBar seekBar;
  NutritionUserRepository nutritionUserRepository;
  AssessmentDataManager assessmentDataManager;
  AssessmentAnswersManager answersManager;
  private ActivityTimeTracker timeTracker;


  public static Assess1ActivityFragment newInstance(boolean isInitial) {

    Assess1ActivityFragment fragment = new Assess1ActivityFragment();
    Bundle args = new Bundle();
    args.putBoolean(IS_INITIAL, isInitial);
    fragment.setArguments(args);
    return fragment;
  }

  public static Assess1ActivityFragment newInstance(String activityLevel) {

    Assess1ActivityFragment fragment = new Assess1ActivityFragment();
    Bundle args = new Bundle();
    args.putString(INITIAL_LEVEL, activityLevel);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Positions at or past workoutLevelCount are shown as the last level, so the description array
   * is never indexed past its end here.
   */
  private void changedCategory(int position) {
    if (position >= workoutLevelCount) {
      position = workoutLevelCount - 1;
    }
    activityDescription.setText(
        getResources().getStringArray(R.array.fl_and_nut_assessment_activity_levels)[position]);
  }

  /**
   * Finishes the host activity, not only this fragment.
   */
  private void finish() {
    getActivity().finish();
  }

  /**
   * Divides progress by sectionSize, except that full progress always maps to the last level. For
   * example, a max of 100 with four levels gives a sectionSize of 25: progress 60 gives 2, and
   * progress 100, which would divide to 4, returns 3.
   */
  private int getResult() {
    int size = seekBar.getProgress() / sectionSize;
    if (seekBar.getMax() == seekBar.getProgress()) {
      return workoutLevelCount - 1;
    }

    return size;
  }

  /**
   * Must run after ButterKnife.bind, because it reads seekBar, and after readArguments, because it
   * uses initialActivityLevel.
   */
  private void initSeekBar() {
    workoutLevelCount =
        getResources().getStringArray(R.array.fl_and_nut_assessment_activity_levels).length;
    sectionSize = seekBar.getMax() / workoutLevelCount;
    seekBar.setProgress(0);
    changedCategory(0);
    // The listener is attached only after the starting value is set, so changedCategory is called
    // directly for the starting position.
    setInitialSeekbarValue(initialActivityLevel);

    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Recomputes the level from the raw progress on every change; changedCategory clamps the
        // leftover partial section to the top level.
        final int result = progress / sectionSize;
        if (result != lastResult) {
          changedCategory(progress / sectionSize);
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
  }

  private void onCancelClicked(AlertDialog dialog, View view) {
    dialog.dismiss();
    trackRegenerateEvent(getString(R.string.event_label_cancel));
  }

  /**
   * The tomorrow choice is sent as Regenerate.NOW.
   */
  private void onTomorrowClicked(AlertDialog dialog, NutritionAssessmentPartialInput payload,
      View view) {
    dialog.dismiss();
    trackRegenerateEvent(getString(R.string.event_label_tomorrow));
    patchAssessment(payload, AssessmentDataManager.Regenerate.NOW);
  }

  private void onEightDaysClicked(AlertDialog dialog, NutritionAssessmentPartialInput payload,
      View view) {
    dialog.dismiss();
    trackRegenerateEvent(getString(R.string.event_label_8_days));
    patchAssessment(payload, AssessmentDataManager.Regenerate.EIGTH_DAYS);
  }

  /**
   * Closing the host activity ends the flow once the patch succeeds.
   */
  private void onPatchSuccess(NutritionAssessmentOutput assessmentOutput) {
    loadingDialog.dismiss();
    finish();
  }

  /**
   * The fragment stays open after an error, so the user can press Next again.
   */
  private void onPatchError(Throwable error) {
    loadingDialog.dismiss();
    ErrorHandler.showUnhandledError(getContext(), R.string.fl_and_nut_dialog_error_general_error);
    DLog.w(getClass().getSimpleName(), error.getMessage(), error);
  }

  /**
   * Only when the host activity's intent has is.coach.user set to true does the user choose when
   * to regenerate; everyone else patches with EIGTH_DAYS at once.
   */
  private void patchAssessment(NutritionAssessmentInput.ActivityLevel level) {
    NutritionAssessmentPartialInput payload = new NutritionAssessmentPartialInput();
    payload.setActivityLevel(level);
    if (!getActivity().getIntent().getBooleanExtra("is.coach.user", false)) {
      patchAssessment(payload, AssessmentDataManager.Regenerate.EIGTH_DAYS);
      return;
    }

    // Each button is wired only if the dialog's layout contains it, and a missing button is
    // skipped rather than causing a failure. All three buttons dismiss the dialog first, and
    // cancel sends no patch.
    final AlertDialog dialog = DialogUtils.getAndShowRegenerateCoachDecisionDialog(getActivity());
    TextView tomorrowButton = (TextView) dialog.findViewById(R.id.tomorrowButton);
    TextView eightDaysButton = (TextView) dialog.findViewById(R.id.eightDaysButton);
    TextView cancelButton = (TextView) dialog.findViewById(R.id.cancelButton);

    if (cancelButton != null) {
      cancelButton.setOnClickListener(o -> onCancelClicked(dialog, o));
    }
    if (tomorrowButton != null) {
      tomorrowButton.setOnClickListener(o -> onTomorrowClicked(dialog, payload, o));
    }
    if (eightDaysButton != null) {
      eightDaysButton.setOnClickListener(o -> onEightDaysClicked(dialog, payload, o));
    }
  }

  /**
   * A new loading dialog is shown per request and dismissed in onPatchSuccess or onPatchError; the
   * request is bound until DESTROY_VIEW, so after the view is destroyed neither of them runs and
   * onDestroyView dismisses it.
   */
  private void patchAssessment(NutritionAssessmentPartialInput payload,
      AssessmentDataManager.Regenerate regenerate) {
    loadingDialog = DialogUtils.showDefaultLoadingDialog(getActivity());
    loadingDialog.show();
    assessmentDataManager.patchAssessment(payload, regenerate)
        .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
        .compose(this.bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW))
        .subscribe(this::onPatchSuccess, this::onPatchError);
  }

  /**
   * Missing keys fall back to false and null, so a fragment built with only IS_INITIAL starts at
   * level 0.
   */
  private void readArguments() {
    isInitialAssessment = getArguments().getBoolean(IS_INITIAL, false);
    initialActivityLevel = getArguments().getString(INITIAL_LEVEL);
  }

  /**
   * Maps the LIGHT, MODERATE and HIGH names, ignoring case, to levels 1 to 3; any other name gives
   * level 0. Progress is set to sectionSize * level + 1, one step inside the section. For example,
   * with a sectionSize of 25 and MODERATE, the bar sits at 51, which getResult reads back as 2.
   */
  private void setInitialSeekbarValue(String activityLevel) {
    if (activityLevel == null) {
      return;
    }
    int level = 0;
    if (activityLevel.equalsIgnoreCase(NutritionAssessmentInput.ActivityLevel.LIGHT_ACTIVITY.toString())) {
      level = 1;
    } else if (activityLevel.equalsIgnoreCase(
        NutritionAssessmentInput.ActivityLevel.MODERATE_ACTIVITY.toString())) {
      level = 2;
    } else if (activityLevel.equalsIgnoreCase(
        NutritionAssessmentInput.ActivityLevel.HIGH_ACTIVITY.toString())) {
      level = 3;
    }

    seekBar.setProgress(sectionSize * level + 1);
    changedCategory(level);
  }

  /**
   * getTimeAndReset restarts the timer, so this event reports the time since the last tracked
   * event, which is normally the decision tracked in onClickNext.
   */
  private void trackRegenerateEvent(String regenDay) {
    TrackingEvent.buildAndPostRegenerateEvent(
        getActivity().getString(R.string.event_action_activity),
        regenDay, timeTracker.getTimeAndReset(), getActivity());
  }

  /**
   * For coach users patchAssessment only opens the dialog, so trackUserDecision runs, and resets
   * the timer, before any regenerate choice is tracked.
   */
  @OnClick(R.id.nextButton)
  public void onClickNext() {
    DLog.d("bugs", "isIntitial: " + isInitialAssessment);
    if (isInitialAssessment) {
      answersManager.setActivityLevel(NutritionAssessmentInput.ActivityLevel.values()[getResult()]);
      de.greenrobot.event.EventBus.getDefault().post(new SendAssessmentEvent());
    } else {
      patchAssessment(NutritionAssessmentInput.ActivityLevel.values()[getResult()]);
    }
    trackUserDecision();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Injector.getAppComponent().inject(this);
    readArguments();
    timeTracker = ActivityTimeTracker.createAndStartTracker();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.assessment_1_screen_3, container, false);
    ButterKnife.bind(this, view);
    if (!isInitialAssessment) {
      nextButton.setText(getString(R.string.fl_mob_nut_assess1_food3_next_highlighted));
    }
    initSeekBar();
    return view;
  }

  /**
   * Dismissing before super.onDestroyView keeps the loading dialog from outliving the view it
   * covered.
   */
  @Override
  public void onDestroyView() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    super.onDestroyView();
  }

  /**
   * Posts the chosen level index as the event label. The event is sent only when the host is a
   * BaseActivity, but the timer is reset in either case.
   */
  public void trackUserDecision() {
    String eventCategory = getString(R.string.event_category_activity_level);
    String result = "" + getResult();
    long actualTime = timeTracker.getTimeAndReset();
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).onEvent(
          TrackingEvent.buildEvent(eventCategory, result, "", actualTime));
    }
  }
}

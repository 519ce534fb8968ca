/*
 * Shows the three-goal question and passes the chosen goal on. Each answer button maps to one Goal
 * and goes through setResult. Inside a SettingsChangeGoalActivity the goal is handed to that
 * activity; otherwise it is stored in the AssessmentAnswersManager and a next-screen event is
 * posted on the default EventBus. When the fragment is created with a goal string, onCreateView
 * highlights the matching button. onCreate must run first, because it injects the fields and keeps
 * the host activity, which is used for drawables and the settings check.
 */
package com.dranolio.nutrition.assessment1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.assessment1.webservice.AssessmentRestController;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput.Goal;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.settings.SettingsChangeGoalActivity;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.events.AssessmentScreenChange;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class Assess1GoalFragment extends Fragment {
    /**
     * Order matters: answer1, answer2 and answer3 stand for lose weight, gain muscle and maintain
     * weight in both the click handlers and the highlight code.
     */
    @BindView(R.id.answer1)
    TextView answer1;
    @BindView(R.id.answer2)
    TextView answer2;
    @BindView(R.id.answer3)
    TextView answer3;

    @Inject AssessmentAnswersManager answersManager;
    @Inject AssessmentRestController assessmentRestController;
    @Inject AssessmentDataManager assessmentDataManager;
    @Inject NutritionUserRepository nutritionUserRepository;
    @Inject InAppTracker inAppTracker;

    private boolean isInitialAssessment;
    private BaseActivity activity;
    /**
     * Set only by the string factory and null otherwise, which leaves the buttons as the layout
     * drew them.
     */
    private String initialGoal;

    /**
     * Sets only the flag; initialGoal stays null, so no button is highlighted.
     */
    public static Assess1GoalFragment newInstance(boolean isFirstAssessment) {
        Assess1GoalFragment fragment = new Assess1GoalFragment();
        fragment.isInitialAssessment = isFirstAssessment;
        return fragment;
    }

    /**
     * Used when an existing goal should be shown; isInitialAssessment is set to false.
     */
    public static Assess1GoalFragment newInstance(String goal) {
        Assess1GoalFragment fragment = new Assess1GoalFragment();
        fragment.isInitialAssessment = false;
        fragment.initialGoal = goal;
        return fragment;
    }

    private void nextScreen() {
        EventBus.getDefault().post(new AssessmentScreenChange.NextScreenEvent());
    }

    /**
     * Resets all three buttons to the selector background, then gives the accent shape to the
     * button whose Goal string matches, ignoring case. For example, a goal equal to
     * Goal.LOSE_WEIGHT.toString() in any case highlights answer1. A string that matches no goal
     * leaves all three buttons reset.
     */
    private void markGoalWithString(String goal) {
        if (goal == null) return;

        answer1.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_button_background_selector));
        answer2.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_button_background_selector));
        answer3.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_button_background_selector));

        if (goal.equalsIgnoreCase(Goal.LOSE_WEIGHT.toString())) {
            answer1.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_accent_shape));
        } else if (goal.equalsIgnoreCase(Goal.GAIN_MUSCLE.toString())) {
            answer2.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_accent_shape));
        } else if (goal.equalsIgnoreCase(Goal.MAINTAIN_WEIGHT.toString())) {
            answer3.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_accent_shape));
        }
    }

    @OnClick(R.id.answer1)
    void onClickAnswer1() {
        handleOnClickEvent(Goal.LOSE_WEIGHT);
    }

    @OnClick(R.id.answer2)
    void onClickAnswer2() {
        handleOnClickEvent(Goal.GAIN_MUSCLE);
    }

    @OnClick(R.id.answer3)
    void onClickAnswer3() {
        handleOnClickEvent(Goal.MAINTAIN_WEIGHT);
    }

    /**
     * In the settings case nothing is stored in answersManager and no screen event is posted.
     */
    private void setResult(Goal goal) {
        // In the settings the goal goes back to the activity instead of the assessment flow
        if (activity instanceof SettingsChangeGoalActivity) {
            ((SettingsChangeGoalActivity) activity).setSelectedGoal(goal);
        } else {
            answersManager.setGoal(goal);
            nextScreen();
        }
    }

    /**
     * The single path for all three buttons, so a change in behaviour belongs in setResult.
     */
    private void handleOnClickEvent(Goal goal) {
        setResult(goal);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getAppComponent().inject(this);
        // The cast throws if the host is not a BaseActivity; it is kept here because
        // markGoalWithString and setResult both need it.
        activity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assessment_1_screen_1, container, false);
        ButterKnife.bind(this, view);

        // Runs after binding, so the answer views already exist.
        markGoalWithString(initialGoal);
        return view;
    }
}

/*
 * Shows the diet question of the first assessment and records the answer. Each of the four diet
 * buttons stores a Diet in the injected AssessmentAnswersManager and posts a screen-change event
 * on the default EventBus. Choosing another diet moves to the next screen, while the three fixed
 * diets post a skip event. After every click a tracking event carrying a value from the time
 * tracker is posted as well. onCreate must inject before any click can arrive, so that
 * answersManager is set.
 */
package com.dranolio.nutrition.assessment1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput.Diet;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.util.events.AssessmentScreenChange;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class Assess1Food1Fragment extends Fragment {

    @Inject
    AssessmentAnswersManager answersManager;
    /**
     * Started in onCreate; trackClick reads it through getTimeAndReset on each answer.
     */
    private ActivityTimeTracker timeTracker;

    public static Assess1Food1Fragment newInstance() {
        return new Assess1Food1Fragment();
    }

    /**
     * Builds a type-1 tracking event with the food-restriction category and the save action, and
     * posts it. Its value comes from getTimeAndReset on the tracker started in onCreate.
     */
    private void trackClick() {
        AssessmentTrackingHelperEvent trackClickEvent = new AssessmentTrackingHelperEvent();
        trackClickEvent.setType(1);
        trackClickEvent.setCategory(this.getString(R.string.event_category_change_food_restriction));
        trackClickEvent.setAction(this.getString(R.string.event_label_change_restriction_save));
        trackClickEvent.setValue(timeTracker.getTimeAndReset());
        EventBus.getDefault().post(trackClickEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getAppComponent().inject(this);
        timeTracker = ActivityTimeTracker.createAndStartTracker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assessment_1_screen_2a, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.pescetarian, R.id.vegetarian, R.id.nothing, R.id.other})
    void onFoodTypeClicked(View view) {
        // An id other than the four stores nothing and posts no screen event, yet trackClick below
        // still runs.
        switch (view.getId()) {
            case R.id.pescetarian: {
                answersManager.setDiet(Diet.PESCETARIAN);
                EventBus.getDefault().post(new AssessmentScreenChange.SkipScreenEvent());
                break;
            }
            case R.id.vegetarian: {
                answersManager.setDiet(Diet.VEGETARIAN);
                EventBus.getDefault().post(new AssessmentScreenChange.SkipScreenEvent());
                break;
            }
            case R.id.nothing: {
                answersManager.setDiet(Diet.NO_DIET);
                EventBus.getDefault().post(new AssessmentScreenChange.SkipScreenEvent());
                break;
            }
            case R.id.other: {
                // Only "other" leads to the next screen; the other answers skip it
                answersManager.setDiet(Diet.OTHER_DIET);
                EventBus.getDefault().post(new AssessmentScreenChange.NextScreenEvent());
                break;
            }
        }
        // Tracking runs for every answer, whichever screen event was chosen above.
        this.trackClick();
    }
}

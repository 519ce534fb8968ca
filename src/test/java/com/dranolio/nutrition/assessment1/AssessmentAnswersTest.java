package com.dranolio.nutrition.assessment1;

import static org.junit.Assert.assertEquals;
import static backend.Screens.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput.ActivityLevel;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput.Diet;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput.Goal;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment2.Assess2Activity;
import com.dranolio.nutrition.assessment2.Assess2EndActivity;
import com.dranolio.nutrition.core.Injector;

import com.squareup.picasso.PicassoProvider;

import java.util.Collections;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Screens;
import backend.TestAccounts;

/**
 * The answers of both assessments as the backend receives them: the first through the answers
 * manager (a food ticked off is sent as not allowed), the second page by page through its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentAnswersTest {

    private BackendServer backend;
    private final Assess1GoalFragment graph = new Assess1GoalFragment();

    @Before
    public void logIn() throws Exception {
        backend = new BackendServer().start();
        TestAccounts.register(backend);
        Injector.getAppComponent().getCoreUserManager().login("ann@example.com", "secret123").blockingGet();
        Injector.getAppComponent().inject(graph);
    }

    @After
    public void stopBackend() {
        Screens.closeAll();
        backend.stop();
    }

    private void postFirstAssessment() {
        AssessmentAnswersManager answers = graph.answersManager;
        answers.setGoal(Goal.GAIN_MUSCLE);
        answers.setDiet(Diet.VEGETARIAN);
        answers.setActivityLevel(ActivityLevel.HIGH_ACTIVITY);
        answers.getFoodPreferences().getPeanuts().set(true);
        answers.postAssessmentObservable().toBlocking().single();
    }

    @Test
    public void firstAssessmentAnswersAreSentAsGiven() {
        postFirstAssessment();

        NutritionAssessmentOutput sent = graph.assessmentDataManager.getAssessment(true).toBlocking().single();
        assertEquals("gain_muscle", sent.getGoal());
        assertEquals("vegetarian", sent.getDiet());
        assertEquals("high_activity", sent.getActivityLevel());
        assertEquals(Collections.singletonList(RuntimeEnvironment.getApplication()
                        .getString(R.string.fl_mob_nut_assess1_food3_peanut_free)),
                sent.getFoodPreferences().getAllergiesRestrictionsList(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void secondAssessmentSendsTheAnswerOfEachPage() throws Exception {
        postFirstAssessment();
        Robolectric.setupContentProvider(PicassoProvider.class); // Android starts the manifest's providers, Robolectric doesn't
        Assess2Activity activity = Robolectric.buildActivity(Assess2Activity.class).setup().get();
        await(() -> activity.findViewById(R.id.setupCoach) != null);
        activity.findViewById(R.id.setupCoach).performClick();
        // Page i answers with the i-th grade: a, b, c, d, then e on the last page.
        for (int page = 1; page <= 5; page++) {
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup question = (ViewGroup) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.assessment_pager + ":" + page).getView();
            question.getChildAt(page).performClick();
        }
        await(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(Assess2EndActivity.class.getName());
        });

        NutritionAssessmentOutput sent = graph.assessmentDataManager.getAssessment(true).toBlocking().single();
        assertEquals("a", sent.getNutritionExperience());
        assertEquals("b", sent.getAfterMealFeeling());
        assertEquals("c", sent.getEatingHabits());
        assertEquals("d", sent.getEatingSchedule());
        assertEquals("e", sent.getLifestyleDependency());
        assertEquals("gain_muscle", sent.getGoal());
    }

}

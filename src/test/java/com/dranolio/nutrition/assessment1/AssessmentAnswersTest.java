/*
 * Checks, against the backend rule the tests log into before each run, that answers given in the
 * nutrition assessment screens reach the server as expected. The field graph is only an injection
 * target, giving the tests the app's AssessmentAnswersManager and AssessmentDataManager; the
 * stored assessment is read back with getAssessment(true). Screen tests build activities with
 * Robolectric, drive them by clicks, swipes and dialogs, and run the main looper after each step,
 * while await polls for results that arrive later. postFirstAssessment is the shared precondition
 * for tests that start from a completed first assessment.
 */
package com.dranolio.nutrition.assessment1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static backend.Screens.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentPartialInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput.ActivityLevel;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput.Diet;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput.Goal;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment2.Assess2Activity;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.assessment2.Assess2EndActivity;
import com.dranolio.nutrition.common.view.CountryPickerActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.purchase.IapBuyingPageActivity;
import com.dranolio.nutrition.settings.SettingsChangeGoalActivity;

import java.util.Collections;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import backend.StandIn;
import backend.TestAccounts;

/**
 * The answers of both assessments as the backend receives them: the first through the answers
 * manager (a food ticked off is sent as not allowed), the second page by page through its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentAnswersTest {

    /**
     * JUnit rule providing the backend that the app talks to in each test.
     */
    @Rule
    public final StandIn backend = new StandIn();
    /**
     * Never shown; used only so the injector fills its manager fields.
     */
    private final Assess1GoalFragment graph = new Assess1GoalFragment();

    @Before
    public void logIn() throws Exception {
        // Logs in first, then fills graph's fields from the app component.
        TestAccounts.logIn(backend);
        Injector.getAppComponent().inject(graph);
    }

    private void postFirstAssessment() {
        AssessmentAnswersManager answers = graph.answersManager;
        answers.setGoal(Goal.GAIN_MUSCLE);
        answers.setDiet(Diet.VEGETARIAN);
        answers.setActivityLevel(ActivityLevel.HIGH_ACTIVITY);
        answers.getFoodPreferences().getPeanuts().set(true);
        // toBlocking().single() waits for the post to finish and fails unless exactly one result
        // arrives.
        answers.postAssessmentObservable().toBlocking().single();
    }

    @Test
    public void firstAssessmentAnswersAreSentAsGiven() {
        postFirstAssessment();

        // The assessment is read back from the backend, so it shows what was received rather than
        // what was set locally.
        NutritionAssessmentOutput sent = graph.assessmentDataManager.getAssessment(true).toBlocking().single();
        assertEquals("gain_muscle", sent.getGoal());
        assertEquals("vegetarian", sent.getDiet());
        assertEquals("high_activity", sent.getActivityLevel());
        // The ticked peanuts arrive as one restriction, the peanut-free text.
        assertEquals(Collections.singletonList(RuntimeEnvironment.getApplication()
                        .getString(R.string.fl_mob_nut_assess1_food3_peanut_free)),
                sent.getFoodPreferences().getAllergiesRestrictionsList(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void secondAssessmentSendsTheAnswerOfEachPage() throws Exception {
        postFirstAssessment();
        // setup runs the activity through create, start and resume.
        Assess2Activity activity = Robolectric.buildActivity(Assess2Activity.class).setup().get();
        // The setup button shows only after the screen has loaded its data.
        await(() -> activity.findViewById(R.id.setupCoach) != null);
        activity.findViewById(R.id.setupCoach).performClick();
        // Page i answers with the i-th grade: a, b, c, d, then e on the last page.
        for (int page = 1; page <= 5; page++) {
            // Running the looper lets the pager settle on the new page before its fragment is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentPagerAdapter tags each page's fragment "android:switcher:" plus the pager id
            // and the position, so page i is found by that tag.
            ViewGroup question = (ViewGroup) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.assessment_pager + ":" + page).getView();
            // The child index equals the page number; the loop relies on each answer click moving
            // the pager on to the next page.
            question.getChildAt(page).performClick();
        }
        // peekNextStartedActivity leaves the intent queued, so the check can be repeated until the
        // end screen is started.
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
        // The second assessment keeps the goal sent by the first.
        assertEquals("gain_muscle", sent.getGoal());
    }

    /** A user without a coach whose assessment is complete gets the start page, not an endless loading dialog. */
    @Test
    public void completedAssessmentWithoutCoachShowsTheSecondAssessmentStart() throws Exception {
        postFirstAssessment();
        NutritionAssessmentPartialInput rest = new NutritionAssessmentPartialInput();
        rest.setNutritionExperience("a");
        rest.setAfterMealFeeling("b");
        rest.setEatingHabits("c");
        rest.setEatingSchedule("d");
        rest.setLifestyleDependency("e");
        // With the remaining answers patched, the assessment must be complete before the screen
        // opens.
        assertTrue(graph.assessmentDataManager.patchAssessment(rest, AssessmentDataManager.Regenerate.EIGTH_DAYS)
                .toBlocking().single().isComplete());

        Assess2Activity activity = Robolectric.buildActivity(Assess2Activity.class).setup().get();
        await(() -> activity.findViewById(R.id.setupCoach) != null);
        TextView message = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.assessment_pager + ":0").getView().findViewById(R.id.subtitle);
        // Waits until the start page's subtitle has text, then no dialog may still be showing.
        await(() -> message.length() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Presses the view; the looper then runs, as between two taps (ButterKnife drops a second tap in the same frame). */
    private static void click(View view) {
        // performClick returns true only if the view has a click listener, so a tap on a view
        // without one fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View page(Assess1Activity activity, int page) {
        // Runs the looper, then asserts the pager is on the expected page, so each page lookup
        // also proves that navigation reached it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, activity.presenter.viewPager.getCurrentItem());
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.assessment_pager + ":" + page).getView();
    }

    /** Drags a finger from the right edge to the left edge of the view. */
    private static void swipeLeft(View view) {
        float y = view.getHeight() / 2f;
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x moves from full width to 0 in tenths, 10 ms apart; step 3, for example, is a MOVE
            // at 70% of the width at 30 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(0, step * 10, action, view.getWidth() * (10 - step) / 10f, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new account (no units in its profile) answers every page of the first assessment as a user would. */
    @Test
    public void newAccountGoesThroughTheWholeFirstAssessment() throws Exception {
        Assess1Activity activity = Robolectric.buildActivity(Assess1Activity.class).setup().get();
        // answer1 on the goal page is the goal later read back as lose_weight.
        click(page(activity, 0).findViewById(R.id.answer1));
        click(page(activity, 1).findViewById(R.id.nothing)); // no diet: the meat page is skipped
        // The foods page's view is itself the RecyclerView.
        RecyclerView foods = (RecyclerView) page(activity, 3);
        // findViewHolderForAdapterPosition returns null for items that are not laid out, so the
        // list scrolls to the second-last item first.
        foods.scrollToPosition(foods.getAdapter().getItemCount() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        click(foods.findViewHolderForAdapterPosition(foods.getAdapter().getItemCount() - 2).itemView
                .findViewById(R.id.button));
        click(page(activity, 4).findViewById(R.id.nextButton)); // sends the answers so far
        // Page 5 comes only after the answers are sent, so this waits for the pager rather than
        // asserting at once.
        await(() -> activity.presenter.viewPager.getCurrentItem() == 5);

        View origin = page(activity, 5);
        // Next stays disabled until a region is picked.
        assertFalse(origin.findViewById(R.id.nextButton).isEnabled());
        swipeLeft(activity.presenter.viewPager);
        assertEquals(5, activity.presenter.viewPager.getCurrentItem()); // only Next moves on
        click(origin.findViewById(R.id.btn_region));
        // The picker's result is captured here and handed back by hand below, because Robolectric
        // does not pass results between activities on its own.
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        CountryPickerActivity picker = Robolectric.buildActivity(CountryPickerActivity.class, pick.intent).setup().get();
        RecyclerView countries = picker.findViewById(R.id.country_recycler);
        await(() -> countries.getAdapter() != null && countries.getChildCount() > 0);
        // Picks the first country in the list.
        click(countries.getChildAt(0).findViewById(R.id.country_name));
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(((TextView) origin.findViewById(R.id.btn_unit)).length() > 0); // the country fills the unit
        click(origin.findViewById(R.id.nextButton));

        View body = page(activity, 6);
        assertFalse(body.findViewById(R.id.btn_next).isEnabled());
        click(body.findViewById(R.id.txt_date));
        // Accepts the date picker with the date it opens on.
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(body.findViewById(R.id.txt_height));
        // Saves the height picker's starting value.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.save));
        // Next stays disabled until date, height and weight are all set.
        assertFalse(body.findViewById(R.id.btn_next).isEnabled());
        click(body.findViewById(R.id.txt_weight));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.save));
        assertTrue(body.findViewById(R.id.btn_next).isEnabled());
        click(body.findViewById(R.id.btn_next));

        // The summary shows weight, then height, on two lines.
        assertEquals("65 kg\n165 cm", ((TextView) ((ViewGroup) page(activity, 7)).getChildAt(0)).getText().toString());
        // The summary's second child moves on, and the purchase page is expected next.
        click(((ViewGroup) page(activity, 7)).getChildAt(1));
        await(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(IapBuyingPageActivity.class.getName());
        });
        NutritionAthleteOutput athlete = graph.assessmentDataManager.getAthlete(true).toBlocking().single();
        // The country picked earlier gives metric units.
        assertEquals("metric", athlete.getMeasurementSystem());
        assertEquals(165, athlete.getHeight()); // the pickers start at 165 cm and 65 kg
        assertEquals(65, athlete.getWeight());
        assertEquals("lose_weight", graph.assessmentDataManager.getAssessment(true).toBlocking().single().getGoal());
    }

    /** The goal changed in the settings, picked below the screen's toolbar, reaches the backend. */
    @Test
    public void goalChangedInTheSettingsIsSent() {
        postFirstAssessment();
        SettingsChangeGoalActivity screen = Robolectric.buildActivity(SettingsChangeGoalActivity.class,
                SettingsChangeGoalActivity.getIntent(RuntimeEnvironment.getApplication(), "GainMuscle", false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View answer = screen.findViewById(R.id.answer1);
        int[] pageAt = new int[2];
        int[] toolbarAt = new int[2];
        ((View) answer.getParent()).getLocationInWindow(pageAt); // the goal page starts below the toolbar
        screen.findViewById(R.id.toolbar).getLocationInWindow(toolbarAt);
        // The page's top must be at or below the toolbar's bottom edge.
        assertTrue(pageAt[1] >= toolbarAt[1] + screen.findViewById(R.id.toolbar).getHeight());
        click(answer);
        // The screen finishes once the goal is picked, and then the change must be on the backend:
        // answer1 gives lose_weight, as in the first assessment.
        await(screen::isFinishing);
        assertEquals("lose_weight", graph.assessmentDataManager.getAssessment(true).toBlocking().single().getGoal());
    }
}

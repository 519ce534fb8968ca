/*
 * Builds each question page in code: a heading chosen by the page number in the fragment
 * arguments, then one button per LevelGrade constant. A click passes that grade's name to
 * answer(), which picks the event by page. The last page posts a finished event straight to the
 * default EventBus, and every other page fills the inherited partialInputEvent field and hands it
 * to postPartialInputEvent.
 */
package com.dranolio.nutrition.assessment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentPartialInput.LevelGrade;

import de.greenrobot.event.EventBus;

/**
 * A question page of the second assessment (pages 1 to 5 of Assess2PagerAdapter): the answer is a
 * level grade. Pages 1 to 4 post it as a PartialInputEvent (nutrition experience, after-meal
 * feeling, eating habits, eating schedule); the last page posts the lifestyle dependency as a
 * PartialInputFinishedEvent, which sends the assessment.
 */
public class Assess2QuestionFragment extends Assess2Fragment {

    /**
     * A page equal to this posts a PartialInputFinishedEvent instead of a partial one.
     */
    static final int LAST_PAGE = 5;
    private static final String PAGE = "page";
    /** Each page's question, as its heading. */
    private static final int[] TITLES = {0, R.string.fl_mob_nut_assess2_question_nutrition,
            R.string.fl_mob_nut_assess2_question_meal, R.string.fl_mob_nut_assess2_question_habits,
            R.string.fl_mob_nut_assess2_question_schedule, R.string.fl_mob_nut_assess2_question_style};

    /**
     * The page goes into the arguments Bundle, which the framework restores with the fragment, so
     * onCreateView and answer can still read it after the fragment is recreated.
     */
    public static Assess2QuestionFragment newInstance(int page) {
        Assess2QuestionFragment f = new Assess2QuestionFragment();
        Bundle b = new Bundle();
        b.putInt(PAGE, page);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        // TITLES is indexed by page number directly, so slot 0 only pads the array and page 1
        // reads TITLES[1].
        title.setText(TITLES[getArguments().getInt(PAGE)]);
        page.addView(title);
        for (LevelGrade grade : LevelGrade.values()) {
            Button option = new Button(getContext());
            // The button shows the grade's toString in upper case, while the click passes the
            // unchanged toString to answer.
            option.setText(grade.toString().toUpperCase());
            option.setOnClickListener(v -> answer(grade.toString()));
            page.addView(option);
        }
        return page;
    }

    void answer(String grade) {
        int page = getArguments().getInt(PAGE);
        if (page == LAST_PAGE) {
            PartialInputFinishedEvent finished = new PartialInputFinishedEvent();
            finished.setLifestyle(grade);
            EventBus.getDefault().post(finished);
            return;
        }
        // Each answer replaces the inherited partialInputEvent with a new event that carries the
        // grade twice: as the chosen option and in the page's own field.
        partialInputEvent = new PartialInputEvent();
        partialInputEvent.setChosenOption(grade);
        if (page == 1) {
            partialInputEvent.setNutritionExperience(grade);
        } else if (page == 2) {
            partialInputEvent.setAfterMealFeeling(grade);
        } else if (page == 3) {
            partialInputEvent.setEatingHabits(grade);
        } else {
            // Page 4 reaches this branch, and so does any page number other than 1, 2, 3 and
            // LAST_PAGE.
            partialInputEvent.setEatingSchedule(grade);
        }
        postPartialInputEvent(partialInputEvent);
    }
}

/*
 * Builds its layout in code as a text view above an OK button. The button posts a NextScreenEvent
 * on the default EventBus, and each resume refills the text from the hosting presenter's answers.
 */
package com.dranolio.nutrition.assessment1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranolio.nutrition.util.events.AssessmentScreenChange;

import de.greenrobot.event.EventBus;

/**
 * Last page of the first assessment: the body data as entered, and the button that finishes the
 * assessment.
 */
public class Assess1SummaryFragment extends Fragment {

    private TextView summary;

    public static Assess1SummaryFragment newInstance() {
        return new Assess1SummaryFragment();
    }

    /**
     * Gives two lines, weight then height, each followed by its unit; for example, weight 70 kg
     * and height 180 cm give "70 kg\n180 cm".
     */
    static String formatSummary(AssessmentAnswersManager answers) {
        return answers.getWeight() + " " + answers.getWeightUnit() + "\n"
                + answers.getHeight() + " " + answers.getHeightUnit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        summary = new TextView(inflater.getContext());
        root.addView(summary);
        Button finish = new Button(inflater.getContext());
        finish.setText(android.R.string.ok);
        // The fragment only announces the click; moving on or finishing is up to whoever handles
        // NextScreenEvent.
        finish.setOnClickListener(view -> EventBus.getDefault().post(new AssessmentScreenChange.NextScreenEvent()));
        root.addView(finish);
        return root;
    }

    @Override
    public void onResume() {
        // The text is refreshed on every resume, so answers changed on earlier pages show on
        // return; the cast needs Assess1Activity as host and throws ClassCastException under any
        // other activity.
        super.onResume();
        // The answers are the ones that the hosting activity's presenter collects.
        summary.setText(formatSummary(((Assess1Activity) requireActivity()).presenter.assessmentAnswersManager));
    }
}

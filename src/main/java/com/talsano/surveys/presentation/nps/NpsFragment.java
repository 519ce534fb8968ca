/*
 * Shows an NPS question as eleven tappable scores from 0 to 10 between two caption texts, and
 * submits the chosen score as soon as it is tapped. onCreateView collects the score views into a
 * list whose index equals the score. onActivityCreated fills the captions from the point's first
 * answer and wires the click handlers. A tap builds a SurveyAnswer holding the score as text and
 * hands it to the inherited submitListener.
 */
package com.talsano.surveys.presentation.nps;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.NpsSurveyAnswer;
import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.SurveyNpsSurveyPoint;
import com.talsano.surveys.entities.ThemeColorScheme;
import com.talsano.surveys.presentation.base.DebouncingOnClickListener;
import com.talsano.surveys.presentation.base.SubmitFragment;

import java.util.Arrays;
import java.util.List;

public class NpsFragment extends SubmitFragment {
    private static final String SURVEY_POINT = "SURVEY_POINT";

    private SurveyNpsSurveyPoint npsPoint;
    /**
     * Score views in order, so list index i is the view for score i.
     */
    private List<View> scores;
    private TextView scoreLeftDescription;
    private TextView scoreRightDescription;

    public static NpsFragment newInstance(SurveyNpsSurveyPoint npsPoint) {

        Bundle args = new Bundle();
        args.putParcelable(SURVEY_POINT, npsPoint);

        NpsFragment fragment = new NpsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_submit_nps, container, false);
        scoreLeftDescription = view.findViewById(R.id.talsano_nps_left_text);
        scoreRightDescription = view.findViewById(R.id.talsano_nps_right_text);

        // This order fixes the score each view submits: talsano_score_0 sits at index 0, through
        // talsano_score_10 at index 10.
        scores = Arrays.asList(
                view.findViewById(R.id.talsano_score_0),
                view.findViewById(R.id.talsano_score_1),
                view.findViewById(R.id.talsano_score_2),
                view.findViewById(R.id.talsano_score_3),
                view.findViewById(R.id.talsano_score_4),
                view.findViewById(R.id.talsano_score_5),
                view.findViewById(R.id.talsano_score_6),
                view.findViewById(R.id.talsano_score_7),
                view.findViewById(R.id.talsano_score_8),
                view.findViewById(R.id.talsano_score_9),
                view.findViewById(R.id.talsano_score_10)
        );
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            npsPoint = getArguments().getParcelable(SURVEY_POINT);
        }
        if (npsPoint != null) {
            // Only the first answer is read, for the captions. An empty answers list would throw
            // here.
            NpsSurveyAnswer npsSurveyAnswer = npsPoint.answers.get(0);
            scoreLeftDescription.setText(npsSurveyAnswer.leftText);
            scoreRightDescription.setText(npsSurveyAnswer.rightText);
        }
        // Handlers are attached even when no point was found, since they depend only on the score
        // views.
        applyOnClicks();
    }

    @Override
    protected void applyColorScheme(ThemeColorScheme colorScheme) {
        // A single oval shape in the accent color becomes the background of all eleven scores.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(colorScheme.accent);
        for (View s : scores) {
            s.setBackground(shape);
        }
        // Needs the fragment view, so this must run after onCreateView.
        getView().setBackgroundColor(colorScheme.backgroundSecondary);
        scoreLeftDescription.setTextColor(colorScheme.textPrimary);
        scoreRightDescription.setTextColor(colorScheme.textPrimary);
    }

    private void applyOnClicks() {
        for (int i = 0; i < scores.size(); i++) {
            final int position = i;
            scores.get(i).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // position is captured per iteration, so each listener reports its own score.
                    onScoreClicked(position);
                }
            });
        }
    }

    /**
     * Example: tapping the view at index 7 submits an answer whose content is "7"; nothing else is
     * set on it.
     */
    final void onScoreClicked(int position) {
        SurveyAnswer surveyAnswer = new SurveyAnswer();
        surveyAnswer.content = Integer.toString(position);
        submitListener.onSubmit(surveyAnswer);
    }
}

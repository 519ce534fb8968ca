/*
 * Shows five face images for a smiley-scale question and submits the answer that matches the
 * tapped face. newInstance stores the survey point in the fragment arguments, and onCreateView
 * inflates the layout and binds the faces. onActivityCreated then reads the point back, indexes
 * its answers by possibleAnswer text, hides the two outer faces when there are exactly three
 * answers, and gives each face a click listener. A click looks up that face's fixed label in the
 * map and, if an answer is found, sends a SurveyAnswer carrying the answer id to submitListener.
 */
package com.talsano.surveys.presentation.question.smileyscale;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.QuestionPointAnswer;
import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.SurveyQuestionSurveyPoint;
import com.talsano.surveys.entities.ThemeColorScheme;
import com.talsano.surveys.presentation.base.DebouncingOnClickListener;
import com.talsano.surveys.presentation.base.SubmitFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmileyScaleFragment extends SubmitFragment {
    private static final String SURVEY_POINT = "SURVEY_POINT";

    private ImageView extremelyHappyFace;
    private ImageView happyFace;
    private ImageView neutralFace;
    private ImageView unsatisfiedFace;
    private ImageView extremelyUnsatisfiedFace;

    /**
     * Filled in onActivityCreated; the click listeners read it, so it is set before any face has a
     * listener.
     */
    Map<String, QuestionPointAnswer> questionPointAnswerMap;

    public static SmileyScaleFragment newInstance(SurveyQuestionSurveyPoint surveyPoint) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(SURVEY_POINT, surveyPoint);

        SmileyScaleFragment fragment = new SmileyScaleFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_submit_smiley, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        // Each lookup casts to ImageView, so the layout must give these five ids to ImageViews or
        // the cast fails when the view is created.
        extremelyUnsatisfiedFace = (ImageView) view.findViewById(R.id.talsano_smile_extremely_unsatisfied);
        unsatisfiedFace = (ImageView) view.findViewById(R.id.talsano_smile_unsatisfied);
        neutralFace = (ImageView) view.findViewById(R.id.talsano_smile_neutral);
        happyFace = (ImageView) view.findViewById(R.id.talsano_smile_happy);
        extremelyHappyFace = (ImageView) view.findViewById(R.id.talsano_smile_extremely_happy);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        // Without arguments or a parcelled point, nothing more happens: no map is built and no
        // face gets a listener, so taps do nothing.
        if (getArguments() == null) {
            return;
        }
        SurveyQuestionSurveyPoint surveyQuestionSurveyPoint = getArguments().getParcelable(SURVEY_POINT);
        if (surveyQuestionSurveyPoint == null) {
            return;
        }
        questionPointAnswerMap = convertAnswersToMap(surveyQuestionSurveyPoint.answers);
        hideRatingsWhenDoesntHaveExtremelyOnes(questionPointAnswerMap.size());
        setOnClickListeners();
    }

    /**
     * Keys are possibleAnswer strings, and when two answers share one the later answer replaces
     * the earlier. An empty list gives an empty map, so the count passed on is 0.
     */
    private Map<String, QuestionPointAnswer> convertAnswersToMap(List<QuestionPointAnswer> answers) {
        Map<String, QuestionPointAnswer> questionPointAnswerMap = new HashMap<>(answers.size());
        for (int i = 0; i < answers.size(); i++) {
            QuestionPointAnswer questionPointAnswer = answers.get(i);
            questionPointAnswerMap.put(questionPointAnswer.possibleAnswer, questionPointAnswer);
        }
        return questionPointAnswerMap;
    }

    private void hideRatingsWhenDoesntHaveExtremelyOnes(int questionsCount) {
        // With exactly three answers only the unsatisfied, neutral and happy faces remain visible;
        // any other count, for example 4 or 5, keeps all five faces showing.
        if (questionsCount == 3) {
            extremelyUnsatisfiedFace.setVisibility(View.GONE);
            extremelyHappyFace.setVisibility(View.GONE);
        }
    }

    private void setOnClickListeners() {
        // These labels must match possibleAnswer strings exactly. A face whose label has no answer
        // in the map stays clickable but submits nothing.
        final List<Pair<ImageView, String>> faces = Arrays.asList(
                Pair.create(extremelyUnsatisfiedFace, "Extremely unsatisfied"),
                Pair.create(unsatisfiedFace, "Unsatisfied"),
                Pair.create(neutralFace, "Neutral"),
                Pair.create(happyFace, "Happy"),
                Pair.create(extremelyHappyFace, "Extremely happy"));
        for (int i = 0; i < faces.size(); i++) {
            ImageView faceView = faces.get(i).first;
            // Copied into a final local so each anonymous listener captures its own face's label
            // rather than the loop index.
            final String possibleAnswer = faces.get(i).second;
            faceView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    QuestionPointAnswer answer = questionPointAnswerMap.get(possibleAnswer);
                    if (answer != null) {
                        onSmileyClicked(answer);
                    }
                }
            });
        }
    }

    @Override
    protected void applyColorScheme(ThemeColorScheme colorScheme) {
    }

    /**
     * The submitted answer carries only questionAnswerId. submitListener must already be set when
     * a face is clicked, or this call fails.
     */
    final void onSmileyClicked(QuestionPointAnswer questionPointAnswer) {
        SurveyAnswer smileyScaleValueAnswer = new SurveyAnswer();
        smileyScaleValueAnswer.questionAnswerId = questionPointAnswer.id;
        submitListener.onSubmit(smileyScaleValueAnswer);
    }
}

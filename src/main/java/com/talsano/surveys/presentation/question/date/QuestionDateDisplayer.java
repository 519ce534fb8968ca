/*
 * Wires a survey question point to the display engine. It supplies fixed display flags, creates
 * the content fragment through QuestionDateFragment.newInstance, and packs the submitted answers
 * into the action returned after submission.
 */
package com.talsano.surveys.presentation.question.date;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.SurveyQuestionSurveyPoint;
import com.talsano.surveys.presentation.base.ContentFragment;
import com.talsano.surveys.presentation.base.DisplayConfiguration;
import com.talsano.surveys.presentation.base.DisplayEngine;
import com.talsano.surveys.presentation.base.SurveyAnswerAction;
import com.talsano.surveys.presentation.base.SurveyPointDisplayer;

import java.util.List;

public class QuestionDateDisplayer extends SurveyPointDisplayer<SurveyQuestionSurveyPoint> {
    public QuestionDateDisplayer(SurveyQuestionSurveyPoint surveyPoint, DisplayEngine displayEngine) {
        super(surveyPoint, displayEngine);
    }

    @Override
    public DisplayConfiguration getDisplayConfiguration() {
        // Four constant flags, the same values used by the single and multiple choice displayers,
        // so the result never depends on the point itself.
        return new DisplayConfiguration(false, true, true, true);
    }

    @Override
    public ContentFragment prepareContentFragment() {
        return QuestionDateFragment.newInstance(surveyPoint);
    }

    @NonNull
    @Override
    protected SurveyAnswerAction resolveAnswerAction(@Nullable List<SurveyAnswer> previousAnswers, @Nullable List<SurveyAnswer> submittedAnswers) {
        // Earlier answers are ignored: the submitted list is passed on unchanged, with null as the
        // middle argument and this point's id last.
        return new SurveyAnswerAction(submittedAnswers, null, surveyPoint.id);
    }
}

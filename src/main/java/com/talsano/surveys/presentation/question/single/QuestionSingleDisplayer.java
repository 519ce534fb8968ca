/*
 * Wires a single choice question point to the display engine. It supplies fixed display flags,
 * creates QuestionSingleFragment for the point, and packs the submitted answers into the action
 * returned after submission.
 */
package com.talsano.surveys.presentation.question.single;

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

public class QuestionSingleDisplayer extends SurveyPointDisplayer<SurveyQuestionSurveyPoint> {
    public QuestionSingleDisplayer(SurveyQuestionSurveyPoint surveyPoint, DisplayEngine displayEngine) {
        super(surveyPoint, displayEngine);
    }

    @Override
    public DisplayConfiguration getDisplayConfiguration() {
        // Identical constant flags to the date and multiple choice displayers, independent of the
        // point.
        return new DisplayConfiguration(false, true, true, true);
    }

    @Override
    public ContentFragment prepareContentFragment() {
        return QuestionSingleFragment.newInstance(surveyPoint);
    }

    @NonNull
    @Override
    protected SurveyAnswerAction resolveAnswerAction(@Nullable List<SurveyAnswer> previousAnswers, @Nullable List<SurveyAnswer> submittedAnswers) {
        // The earlier answers are ignored; submitted answers go through unchanged, with null as
        // the middle argument and the point id last.
        return new SurveyAnswerAction(submittedAnswers, null, surveyPoint.id);
    }
}

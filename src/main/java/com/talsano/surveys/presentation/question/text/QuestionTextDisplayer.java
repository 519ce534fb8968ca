/*
 * Shows a free-text question by handing its survey point to a QuestionTextFragment as the content
 * area. The text answers produced are turned into an answer action keyed by the point's id, and
 * option selections are dropped.
 */
package com.talsano.surveys.presentation.question.text;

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

public class QuestionTextDisplayer extends SurveyPointDisplayer<SurveyQuestionSurveyPoint> {

    public QuestionTextDisplayer(SurveyQuestionSurveyPoint surveyPoint, DisplayEngine displayEngine) {
        super(surveyPoint, displayEngine);
    }

    @Override
    public DisplayConfiguration getDisplayConfiguration() {
        return new DisplayConfiguration(false, true, true, true);
    }

    @Override
    protected ContentFragment prepareContentFragment() {
        // Unlike the smiley scale, this question supplies a content fragment instead of a submit
        // fragment.
        return QuestionTextFragment.newInstance(surveyPoint);
    }

    @NonNull
    @Override
    protected SurveyAnswerAction resolveAnswerAction(@Nullable List<SurveyAnswer> optionsSelectedAnswers, @Nullable List<SurveyAnswer> textAnswers) {
        // Only textAnswers are forwarded; optionsSelectedAnswers is ignored and the second
        // argument stays null.
        return new SurveyAnswerAction(textAnswers, null, surveyPoint.id);
    }
}

/*
 * Shows a smiley-scale question by handing its survey point to a SmileyScaleFragment as the submit
 * area. The option answers that come back are turned into an answer action keyed by the point's
 * id, and text answers are dropped.
 */
package com.talsano.surveys.presentation.question.smileyscale;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.SurveyQuestionSurveyPoint;
import com.talsano.surveys.presentation.base.DisplayConfiguration;
import com.talsano.surveys.presentation.base.DisplayEngine;
import com.talsano.surveys.presentation.base.SubmitFragment;
import com.talsano.surveys.presentation.base.SurveyAnswerAction;
import com.talsano.surveys.presentation.base.SurveyPointDisplayer;

import java.util.List;

public class SmileyScaleDisplayer extends SurveyPointDisplayer<SurveyQuestionSurveyPoint> {

    public SmileyScaleDisplayer(SurveyQuestionSurveyPoint surveyPoint, DisplayEngine displayEngine) {
        super(surveyPoint, displayEngine);
    }

    @Override
    public DisplayConfiguration getDisplayConfiguration() {
        return new DisplayConfiguration(false, false, true, false);
    }

    @Override
    protected SubmitFragment prepareSubmitFragment(Context context) {
        // The context is not used, because the fragment reads everything it needs from the survey
        // point stored in its arguments.
        return SmileyScaleFragment.newInstance(surveyPoint);
    }

    @NonNull
    @Override
    protected SurveyAnswerAction resolveAnswerAction(@Nullable List<SurveyAnswer> optionsSelectedAnswers, @Nullable List<SurveyAnswer> textAnswers) {
        // Only the selected-option answers are forwarded; textAnswers is ignored and the second
        // argument stays null.
        return new SurveyAnswerAction(optionsSelectedAnswers, null, surveyPoint.id);
    }
}

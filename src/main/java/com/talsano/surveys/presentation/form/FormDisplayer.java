/*
 * Ties a form survey point to the survey flow. It builds a FormFragment from the point to show the
 * fields. When answers come back, it wraps the mobile-traits list, not the plain answers, into a
 * SurveyAnswerAction keyed by the point id.
 */
package com.talsano.surveys.presentation.form;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.SurveyFormSurveyPoint;
import com.talsano.surveys.presentation.base.ContentFragment;
import com.talsano.surveys.presentation.base.DisplayConfiguration;
import com.talsano.surveys.presentation.base.DisplayEngine;
import com.talsano.surveys.presentation.base.SurveyAnswerAction;
import com.talsano.surveys.presentation.base.SurveyPointDisplayer;

import java.util.List;

public class FormDisplayer extends SurveyPointDisplayer<SurveyFormSurveyPoint> {

    public FormDisplayer(SurveyFormSurveyPoint surveyPoint, DisplayEngine surveyFlow) {
        super(surveyPoint, surveyFlow);
    }

    @Override
    protected ContentFragment prepareContentFragment() {
        return FormFragment.newInstance(surveyPoint);
    }

    @NonNull
    @Override
    protected SurveyAnswerAction resolveAnswerAction(@Nullable List<SurveyAnswer> surveyAnswers,
                                                     @Nullable List<SurveyAnswer> surveyMobileTraits) {
        // Only surveyMobileTraits is forwarded. surveyAnswers is ignored here, and the middle
        // argument is passed as null.
        return new SurveyAnswerAction(surveyMobileTraits, null, surveyPoint.getId());
    }

    @Override
    public DisplayConfiguration getDisplayConfiguration() {
        return new DisplayConfiguration(false, true, true, true);
    }
}

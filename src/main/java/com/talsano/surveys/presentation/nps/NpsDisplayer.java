/*
 * Connects an NPS survey point to the flow. It supplies an NpsFragment as the submit fragment and
 * wraps what that fragment submits into a SurveyAnswerAction keyed by the point id.
 */
package com.talsano.surveys.presentation.nps;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.SurveyNpsSurveyPoint;
import com.talsano.surveys.presentation.base.DisplayConfiguration;
import com.talsano.surveys.presentation.base.DisplayEngine;
import com.talsano.surveys.presentation.base.SubmitFragment;
import com.talsano.surveys.presentation.base.SurveyAnswerAction;
import com.talsano.surveys.presentation.base.SurveyPointDisplayer;

import java.util.List;

public class NpsDisplayer extends SurveyPointDisplayer<SurveyNpsSurveyPoint> {

    public NpsDisplayer(SurveyNpsSurveyPoint surveyPoint, DisplayEngine surveyFlow) {
        super(surveyPoint, surveyFlow);
    }

    @Override
    public DisplayConfiguration getDisplayConfiguration() {
        return new DisplayConfiguration(false, false, true, false);
    }

    @Override
    protected SubmitFragment prepareSubmitFragment(Context context) {
        // The Context argument is not used; the fragment is built from the point alone.
        return NpsFragment.newInstance(surveyPoint);
    }

    @NonNull
    @Override
    protected SurveyAnswerAction resolveAnswerAction(@Nullable List<SurveyAnswer> surveyAnswers,
                                                     @Nullable List<SurveyAnswer> surveyMobileTraits) {
        // Unlike FormDisplayer, this forwards the plain answers and ignores the mobile-traits
        // list. The middle argument is null.
        return new SurveyAnswerAction(surveyAnswers, null, surveyPoint.id);
    }
}

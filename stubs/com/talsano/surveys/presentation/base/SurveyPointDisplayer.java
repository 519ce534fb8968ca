// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.SurveyPoint;

import java.util.List;

/** Builds the fragments of one point and turns what they give into an answer for the engine. */
public abstract class SurveyPointDisplayer<T extends SurveyPoint> {
    protected final T surveyPoint;
    protected final DisplayEngine displayEngine;

    public SurveyPointDisplayer(T surveyPoint, DisplayEngine displayEngine) {
        this.surveyPoint = surveyPoint;
        this.displayEngine = displayEngine;
    }

    public abstract DisplayConfiguration getDisplayConfiguration();

    protected ContentFragment prepareContentFragment() {
        return null;
    }

    protected SubmitFragment prepareSubmitFragment(Context context) {
        return null;
    }

    /** submitAnswers come from a submit fragment, contentAnswers from the content fragment. */
    @NonNull
    protected abstract SurveyAnswerAction resolveAnswerAction(@Nullable List<SurveyAnswer> submitAnswers,
                                                              @Nullable List<SurveyAnswer> contentAnswers);

    void answer(@Nullable List<SurveyAnswer> submitAnswers, @Nullable List<SurveyAnswer> contentAnswers) {
        displayEngine.onAnswered(resolveAnswerAction(submitAnswers, contentAnswers));
    }
}

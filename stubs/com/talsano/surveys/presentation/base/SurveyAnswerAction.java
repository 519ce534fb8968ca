// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.base;

import com.talsano.surveys.entities.SurveyAnswer;

import java.util.List;

/** The answers given on one survey point; nextSurveyPointId null means the next point in order. */
public class SurveyAnswerAction {
    public final List<SurveyAnswer> answers;
    public final Long nextSurveyPointId;
    public final long surveyPointId;

    public SurveyAnswerAction(List<SurveyAnswer> answers, Long nextSurveyPointId, long surveyPointId) {
        this.answers = answers;
        this.nextSurveyPointId = nextSurveyPointId;
        this.surveyPointId = surveyPointId;
    }
}

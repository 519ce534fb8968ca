// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.question;

import com.talsano.surveys.entities.QuestionPointAnswer;
import com.talsano.surveys.entities.SurveyQuestionSurveyPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QuestionOptionsShuffler {
    private QuestionOptionsShuffler() {
    }

    /** A copy of the options, in random order when the point asks for it. */
    public static List<QuestionPointAnswer> shuffleListIfNecessary(SurveyQuestionSurveyPoint surveyPoint) {
        List<QuestionPointAnswer> options = new ArrayList<>(surveyPoint.answers);
        if (surveyPoint.randomizeAnswers) Collections.shuffle(options);
        return options;
    }
}

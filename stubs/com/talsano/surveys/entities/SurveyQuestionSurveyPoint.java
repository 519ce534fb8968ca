// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.entities;

import com.talsano.surveys.presentation.base.DisplayEngine;
import com.talsano.surveys.presentation.base.SurveyPointDisplayer;
import com.talsano.surveys.presentation.question.date.QuestionDateDisplayer;
import com.talsano.surveys.presentation.question.multiple.QuestionMultipleDisplayer;
import com.talsano.surveys.presentation.question.single.QuestionSingleDisplayer;
import com.talsano.surveys.presentation.question.smileyscale.SmileyScaleDisplayer;
import com.talsano.surveys.presentation.question.text.QuestionTextDisplayer;

import java.util.ArrayList;
import java.util.List;

public class SurveyQuestionSurveyPoint extends SurveyPoint {
    public List<QuestionPointAnswer> answers = new ArrayList<>();
    public boolean randomizeAnswers;

    @Override
    public SurveyPointDisplayer<?> getDisplayer(DisplayEngine displayEngine) {
        switch (type == null ? "" : type) {
            case "multiple":
                return new QuestionMultipleDisplayer(this, displayEngine);
            case "text":
                return new QuestionTextDisplayer(this, displayEngine);
            case "date":
                return new QuestionDateDisplayer(this, displayEngine);
            case "smiley_scale":
                return new SmileyScaleDisplayer(this, displayEngine);
            default:
                return new QuestionSingleDisplayer(this, displayEngine);
        }
    }
}

// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.entities;

import com.talsano.surveys.presentation.base.DisplayEngine;
import com.talsano.surveys.presentation.base.SurveyPointDisplayer;
import com.talsano.surveys.presentation.form.FormDisplayer;

import java.util.ArrayList;
import java.util.List;

public class SurveyFormSurveyPoint extends SurveyPoint {
    public List<SurveyFormField> answers = new ArrayList<>();

    @Override
    public SurveyPointDisplayer<?> getDisplayer(DisplayEngine displayEngine) {
        return new FormDisplayer(this, displayEngine);
    }
}

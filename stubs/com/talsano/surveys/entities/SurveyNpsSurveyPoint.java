// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.entities;

import com.talsano.surveys.presentation.base.DisplayEngine;
import com.talsano.surveys.presentation.base.SurveyPointDisplayer;
import com.talsano.surveys.presentation.nps.NpsDisplayer;

import java.util.ArrayList;
import java.util.List;

public class SurveyNpsSurveyPoint extends SurveyPoint {
    public List<NpsSurveyAnswer> answers = new ArrayList<>();

    @Override
    public SurveyPointDisplayer<?> getDisplayer(DisplayEngine displayEngine) {
        return new NpsDisplayer(this, displayEngine);
    }
}

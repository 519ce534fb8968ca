// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.base;

import androidx.annotation.Nullable;

import com.talsano.surveys.entities.SurveyAnswer;

import java.util.List;

/** The body of a point whose answer is sent with the screen's submit button. */
public abstract class ContentFragment extends ColorSchemeFragment {
    protected final ErrorDisplayer errorDisplayer = new ErrorDisplayer();

    public boolean validateAnswer() {
        return true;
    }

    @Nullable
    public List<SurveyAnswer> getAnswer() {
        return null;
    }
}

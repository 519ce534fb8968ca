// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.base;

import com.talsano.surveys.entities.SurveyAnswer;

/** A point that submits its own answer (a tapped score or face). */
public abstract class SubmitFragment extends ColorSchemeFragment {
    protected SubmitListener submitListener;

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface SubmitListener {
        void onSubmit(SurveyAnswer answer);
    }
}

/*
 * Builds one Action1 that runs one of two callbacks, chosen by the constructor and recorded in
 * caseIndex. Built with a fragment, it passes the result to
 * Assess2StartFragment.dispatchAssessmentLoaded. Built with a TextView and a String, it passes the
 * result to SettingsPersonalDataController.dismissDialogAndSetText. The emitted result must be of
 * the type the chosen branch casts to, or call throws ClassCastException.
 */
package com.dranolio.nutrition.assessment2;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.settings.SettingsPersonalDataController;

import rx.functions.Action1;

public final class DialogResultAction implements Action1 {
    /**
     * 0 from the fragment constructor and 1 from the TextView one; call treats every value other
     * than 0 as the settings case.
     */
    public final int caseIndex;
    public final ProgressDialog dialog;
    /**
     * Either an Assess2StartFragment or a TextView, matching caseIndex; arg is then a View or a
     * String.
     */
    public final Object target;
    public final Object arg;

    public DialogResultAction(final ProgressDialog dialog, final TextView target, final String arg) {
        this.caseIndex = 1;
        this.dialog = dialog;
        this.target = target;
        this.arg = arg;
    }

    public DialogResultAction(final Assess2StartFragment target, final ProgressDialog dialog, final View arg) {
        this.caseIndex = 0;
        this.target = target;
        this.dialog = dialog;
        this.arg = arg;
    }

    @Override
    public final void call(final Object result) {
        switch (caseIndex) {
            case 0: {
                Assess2StartFragment.dispatchAssessmentLoaded((Assess2StartFragment) target, dialog, (View) arg, (Assess2StartFragmentViewModel) result);
                break;
            }
            default: {
                SettingsPersonalDataController.dismissDialogAndSetText(dialog, (TextView) target, (String) arg, (CoreUser) result);
                break;
            }
        }
    }
}

/*
 * Holds only caseIndex, so each handler receives just the dialog and the value of the pressed
 * button. With no target, every handler is a static method that needs no object. Index 0 to 2
 * select theirs, and any other value goes to DranolioDialog.Builder.ignoreNegativeClick. Instances
 * with the same index behave identically, so one instance can serve several dialogs.
 */
package com.dranolio.nutrition.assessment2;

import android.content.DialogInterface;

import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.login.EmailLoginController;
import com.dranolio.ui.dialogs.builder.DranolioDialog;

public final class SwitchDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;

    public SwitchDialogClickListener(final int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (caseIndex) {
            case 0: {
                Assess2Presenter.handleDialogButton(dialog, which);
                break;
            }
            case 1: {
                ErrorHandler.dismissRetryDialog(dialog, which);
                break;
            }
            case 2: {
                EmailLoginController.dismissPasswordInvalidDialog(dialog, which);
                break;
            }
            default: {
                DranolioDialog.Builder.ignoreNegativeClick(dialog, which);
                break;
            }
        }
    }
}

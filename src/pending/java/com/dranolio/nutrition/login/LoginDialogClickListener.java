/*
 * Dispatches a dialog click by kind to a static handler, with no target object. 0 goes to
 * EmailLoginController.dismissMailNotConfirmedDialog, 1 to
 * LoginSelectPresenter.onDismissGeneralErrorClicked, and any other value to the shared
 * DranolioDialog.Builder button handler.
 */
package com.dranolio.nutrition.login;

import android.content.DialogInterface;

import com.dranolio.ui.dialogs.builder.DranolioDialog;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public LoginDialogClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                EmailLoginController.dismissMailNotConfirmedDialog(dialogInterface, i);
                return;
            case 1:
                LoginSelectPresenter.onDismissGeneralErrorClicked(dialogInterface, i);
                return;
            default:
                DranolioDialog.Builder.onDialogButtonClicked(dialogInterface, i);
                return;
        }
    }
}

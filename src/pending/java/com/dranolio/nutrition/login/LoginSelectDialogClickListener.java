/*
 * Dispatches a dialog click by kind, with no target object: 0 goes to
 * EmailLoginController.dismissConfirmationResendDialog, and any other value to
 * LoginSelectPresenter.onDismissAccountNotFoundClicked, with the dialog and button index passed
 * through unchanged.
 */
package com.dranolio.nutrition.login;

import android.content.DialogInterface;

public final class LoginSelectDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public LoginSelectDialogClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                EmailLoginController.dismissConfirmationResendDialog(dialogInterface, i);
                return;
            default:
                LoginSelectPresenter.onDismissAccountNotFoundClicked(dialogInterface, i);
                return;
        }
    }
}

/*
 * Routes a dialog button click to one of three static handlers chosen by kind, passing the dialog,
 * the button and the stored target cast to the type that handler needs. Kinds 0 and 1 select
 * specific handlers, and any other value falls through to LoginSelectPresenter. The target must
 * therefore match the kind, or the cast throws on click.
 */
package com.dranolio.nutrition.login;

import android.content.DialogInterface;

public final class BoundDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public BoundDialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        int i2 = this.kind;
        switch (i2) {
            case 0:
                EmailLoginController$1.retryLoginFromDialog((EmailLoginController$1) obj, dialogInterface, i);
                return;
            case 1:
                EmailLoginController.onResendConfirmationClicked((EmailLoginController) obj, dialogInterface, i);
                return;
            default:
                LoginSelectPresenter.onRegisterDialogClicked((LoginSelectPresenter) obj, dialogInterface, i);
                return;
        }
    }
}

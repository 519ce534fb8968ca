/*
 * Dispatches a dialog click by kind: 0 goes to LoginForgotPwPresenter$1's retry handler, and any
 * other value to EmailLoginController's forgot-password handler. The stored target is cast to the
 * chosen handler's type, so a mismatched target fails with ClassCastException on click rather than
 * at construction.
 */
package com.dranolio.nutrition.login;

import android.content.DialogInterface;

public final class ForgotPwDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ForgotPwDialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        int i2 = this.kind;
        switch (i2) {
            case 0:
                LoginForgotPwPresenter$1.retryAfterConnectionError((LoginForgotPwPresenter$1) obj, dialogInterface, i);
                return;
            default:
                EmailLoginController.onForgotPasswordClicked((EmailLoginController) obj, dialogInterface, i);
                return;
        }
    }
}

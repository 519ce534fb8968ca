package com.dranolio.nutrition.bucketfamilies;

import android.content.DialogInterface;

import com.dranolio.nutrition.login.EmailLoginController;
import com.dranolio.nutrition.login.LoginForgotPwPresenter;
import com.dranolio.ui.dialogs.builder.DranolioDialog;

import kotlin.jvm.functions.Function1;

// Forwards a dialog click to the handler selected by kind.
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
  /**
   * kind fixes the target type: 0 is BucketFamiliesPresenter, 1 is EmailLoginController, 2 is
   * LoginForgotPwPresenter, and any other value is Function1. A target of the wrong type throws
   * ClassCastException on click.
   */
  public final int kind;

  public final Object target;

  public DialogClickDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (kind) {
      case 0:
          BucketFamiliesPresenter.onNoCoachLearnMoreClicked((BucketFamiliesPresenter) target, dialog, which);
          break;
      case 1:
          EmailLoginController.onOpenMailClicked((EmailLoginController) target, dialog, which);
          break;
      case 2:
          LoginForgotPwPresenter.onSuccessOkClicked((LoginForgotPwPresenter) target, dialog, which);
          break;
      default:
          DranolioDialog.Builder.invokePositiveListener((Function1) target, dialog, which);
          break;
    }
  }
}

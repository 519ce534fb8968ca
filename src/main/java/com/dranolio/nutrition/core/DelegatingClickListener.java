/*
 * A single dialog click listener whose kind decides how target is cast and called, so one class
 * can serve several dialogs.
 */
package com.dranolio.nutrition.core;

import android.content.DialogInterface;

import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.profile.weighin.WeighInActivity;

import kotlin.jvm.functions.Function1;

public final class DelegatingClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object target;

  public DelegatingClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    // Kinds 0, 1 and 2 need an AppFlowController, a Runnable and a WeighInActivity target. Any
    // other kind treats target as a Function1 and passes it only the dialog. A target of the wrong
    // type throws ClassCastException when the button is clicked.
    switch(this.kind) {
      default:
        ((Function1) this.target).invoke(dialog);
        return;
      case 0:
        ((AppFlowController) this.target).onErrorDialogFinish(dialog, which);
        return;
      case 1:
        ErrorHandler.dismissAndRun((Runnable) this.target, dialog, which);
        return;
      case 2:
        ((WeighInActivity) this.target).onRetryDialogClick(dialog, which);
    }
  }
}

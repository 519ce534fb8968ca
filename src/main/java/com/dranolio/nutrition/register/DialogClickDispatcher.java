/*
 * Routes a dialog button click to one of three presenters, chosen by an integer kind fixed at
 * construction: 0 goes to ChangeEmailPresenter, 1 finishes the newsletter presenter's activity,
 * and any other value opens the login screen.
 */
package com.dranolio.nutrition.register;

import android.content.DialogInterface;

public final class DialogClickDispatcher
implements DialogInterface.OnClickListener
{
  public final int kind;
  public final Object target;

  public DialogClickDispatcher(Object target0, int targetKind0)
  {
    this.kind = targetKind0;
    this.target = target0;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The target must be an instance of the class that matches kind, or the cast throws
    // ClassCastException.
    switch (this.kind) {
    default:
      ((RegisterSelectPresenter)this.target).openLoginScreen(dialog, which);
      return;
    case 0:
      ((ChangeEmailPresenter)this.target).onDialogClick(dialog, which);
      return;
    case 1:
      ((RegisterNewsletterConfPresenter)this.target).activity.finish();
      return;
    }
  }
}

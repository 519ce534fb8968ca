/*
 * Dialog button listener that only closes the dialog. Kind 0 goes through the validation path and
 * any other kind through the unhandled-error path; ErrorHandler passes 0 and 1.
 */
package com.dranolio.nutrition.core.error;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
  public final int kind;

  public DismissClickListener(int kind) {
    this.kind = kind;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    switch(this.kind) {
      case 0:
        ErrorHandler.dismissValidationDialog(dialog, which);
        return;
      default:
        ErrorHandler.dismissUnhandledErrorDialog(dialog, which);
    }
  }
}

/*
 * Dialog click listener that hands the clicked dialog and index, plus a stored target, to one of
 * three static handlers chosen by kind.
 */
package com.dranolio.feature.appupdate.view;

import android.content.DialogInterface;

import com.dranolio.nutrition.assessment1.Assess1Presenter;
import com.dranolio.nutrition.core.AppFlowController;
import com.dranolio.nutrition.dashboard.exercise.DurationPickerDialog;

public final class MultiDialogClickListener implements android.content.DialogInterface.OnClickListener {
  public final Object target;

  public final int kind;

  @Override public final void onClick(DialogInterface dialog, int which) {
    // Kind 1 needs an Assess1Presenter target and kind 2 an AppFlowController; every other kind
    // casts target to String[] for the duration picker.
    switch (kind) {
      case 1:
          Assess1Presenter.forwardErrorDismiss((Assess1Presenter) target, dialog, which);
        return;
      case 2:
          AppFlowController.onErrorDialogRetry((AppFlowController) target, dialog, which);
        return;
      default:
          DurationPickerDialog.onDurationPicked((String[]) target, dialog, which);
        return;
    }
  }

  /**
   * Takes target before kind, the reverse of ChoiceDialogClickListener's argument order.
   */
  public MultiDialogClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}

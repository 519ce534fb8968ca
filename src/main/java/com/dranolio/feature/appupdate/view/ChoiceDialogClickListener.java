/*
 * Dialog click listener holding a GenderPickerDialog target and a list argument, which it passes
 * on with the clicked dialog and index to GenderPickerDialog.onGenderSelected.
 */
package com.dranolio.feature.appupdate.view;

import android.content.DialogInterface;

import com.dranolio.feature.appupdate.model.UpdateResponse;
import com.dranolio.nutrition.common.view.GenderPickerDialog;

import java.util.List;

/**
 * Every kind goes to GenderPickerDialog and needs a List argument.
 */
public final class ChoiceDialogClickListener implements android.content.DialogInterface.OnClickListener {
  public final Object target;

  public final Object argument;

  public final int kind;

  @Override public final void onClick(DialogInterface dialog, int which) {
    switch (kind) {
      default:
          // The raw List cast checks no element types; a target that is not a GenderPickerDialog
          // throws ClassCastException here.
          GenderPickerDialog.onGenderSelected((GenderPickerDialog) target, (List) argument, dialog, which);
        return;
    }
  }

  public ChoiceDialogClickListener(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }
}

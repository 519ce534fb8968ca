/*
 * Click listener that routes a dialog button press, with its dialog, to one of two static handlers
 * chosen by an integer fixed at construction. The target is cast to the handler's owner type only
 * when the click happens.
 */
package com.dranolio.nutrition.assessment1;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dranolio.nutrition.assessment2.Assess2Presenter;

/** Forwards a click, together with its dialog, to the handler selected by {@link #id}. */
public final class DelegatingClickListener implements View.OnClickListener {
   public final int id;
   public final Object target;
   public final AlertDialog dialog;

   public DelegatingClickListener(Object target, AlertDialog dialog, int id) {
      this.id = id;
      this.target = target;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Only 0 is matched explicitly, so every other id, not just 1, goes to Assess2Presenter. A
      // target of the wrong type fails with ClassCastException at click time.
      switch (this.id) {
         case 0:
            Assess1ActivityFragment.onCancelClicked((Assess1ActivityFragment)this.target, this.dialog, view);
            break;
         default:
            Assess2Presenter.onDialogButtonClicked((Assess2Presenter)this.target, this.dialog, view);
      }

   }
}

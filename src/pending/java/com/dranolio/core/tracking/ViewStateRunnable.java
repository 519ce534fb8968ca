/*
 * Kind 0 forwards an Event to DranolioTracking; any other kind passes target as the ViewState and
 * value as the View to StateLayout.showState, the reverse of the receiver-first order kind 0 uses.
 */
package com.dranolio.core.tracking;

import android.view.View;

import com.dranolio.core.ui.view.statelayout.StateLayout;
import com.dranolio.core.ui.view.statelayout.ViewState;

public final class ViewStateRunnable implements Runnable {
    public final int kind;
    public final Object value;
    public final Object target;  public ViewStateRunnable(int kind, Object target, Object value) {
      this.kind = kind;
      this.target = target;
      this.value = value;
    }

    @Override
    public final void run() {
      switch (this.kind) {
        case 0:
          DranolioTracking.forwardEvent((DranolioTracking)this.target, (Event)this.value);
          return;
        default:
          StateLayout.showState((ViewState)this.target, (View)this.value);
      }

    }


}

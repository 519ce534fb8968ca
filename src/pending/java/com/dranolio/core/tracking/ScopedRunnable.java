/*
 * Dispatches on kind: 0 forwards a purchase event to DranolioTracking, and any other value calls
 * FirebaseMessaging.d with a TaskCompletionSource; target and value are cast only when run()
 * executes.
 */
package com.dranolio.core.tracking;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class ScopedRunnable implements Runnable {
    public final Object value;
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
      switch (this.kind) {
        case 0:
          DranolioTracking.forwardPurchase((DranolioTracking)this.target, (DranolioTracker.PurchaseEvent)this.value);
          return;
        default:
          FirebaseMessaging.d((FirebaseMessaging)this.target, (TaskCompletionSource)this.value);
      }

    }

  public ScopedRunnable(int kind, Object target, Object value) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }
}

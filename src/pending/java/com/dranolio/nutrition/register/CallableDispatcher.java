/*
 * Wraps one of two tasks as a Callable, chosen by an integer kind: 0 fetches the advertising id
 * through RegisterNewsletterConfPresenter and returns it, while any other value runs
 * DefaultHeartBeatController.a on the target and returns null.
 */
package com.dranolio.nutrition.register;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CallableDispatcher
implements Callable
{
  public final int kind;
  public final Object target;

  public CallableDispatcher(Object target0, int targetKind0)
  {
    this.kind = targetKind0;
    this.target = target0;
  }

  @Override
  public final Object call()
    throws GooglePlayServicesNotAvailableException, IOException
  {
    switch (this.kind) {
    case 0:
      return RegisterNewsletterConfPresenter.fetchAdvertisingId((RegisterNewsletterConfPresenter)this.target);
    default:
      DefaultHeartBeatController.a((DefaultHeartBeatController)this.target);
      return null;
    }
  }
}

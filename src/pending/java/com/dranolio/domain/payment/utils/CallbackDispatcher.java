/*
 * Rx Action1 that routes a callback value to one of five static presenter handlers picked by kind,
 * passing the stored target and argument first and the received value last.
 */
package com.dranolio.domain.payment.utils;

import android.app.ProgressDialog;


import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dranolio.nutrition.assessment2.Assess2Presenter;
import com.dranolio.nutrition.dashboard.exercise.AddExercisePresenter;
import com.dranolio.nutrition.purchase.IabButtonPresenter;
import com.dranolio.nutrition.register.RegisterNewsletterConfPresenter;
import com.dranolio.nutrition.settings.SettingsCoachPresenter;


import rx.functions.Action1;

import retrofit2.Response;
/**
 * kind picks the handler, and target and argument must have exactly the types that handler casts
 * to, or a ClassCastException is thrown.
 */
public final class CallbackDispatcher implements Action1 {
  public final Object target;

  public final Object argument;

  public final int kind;

  @Override
  public final void call(Object target) {
    switch (kind) {
      // Cases 1 to 4 are explicit; any other kind, including 0 or a negative number, runs the
      // SettingsCoachPresenter handler. E.g. kind 3 with an IabButtonPresenter target, a
      // SkuDetails argument and a Purchase value calls onPurchaseStatusChecked.
      case 1:
          Assess2Presenter.handleError((Assess2Presenter) this.target, (ProgressDialog) this.argument, (Throwable) target);
        return;
      case 2:
          AddExercisePresenter.onExerciseFetched((AddExercisePresenter) this.target, (ProgressDialog) this.argument, (Response) target);
        return;
      case 3:
          IabButtonPresenter.onPurchaseStatusChecked((IabButtonPresenter) this.target, (SkuDetails) this.argument, (Purchase) target);
        return;
      case 4:
          RegisterNewsletterConfPresenter.onLoginFacebookError((RegisterNewsletterConfPresenter) this.target, (String) this.argument, (Throwable) target);
        return;
      default:
          SettingsCoachPresenter.restoreSubscriptionFailed((SettingsCoachPresenter) this.target, (ProgressDialog) this.argument, (Throwable) target);
        return;
    }
  }

  public CallbackDispatcher(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }
}

package com.dranolio.domain.payment.utils;

import android.app.ProgressDialog;

import com.android.billingclient.api.BillingResult;
import callbacks.SkuDetailsResponseCallback;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dranolio.nutrition.assessment2.Assess2Presenter;
import com.dranolio.nutrition.dashboard.exercise.AddExercisePresenter;
import com.dranolio.nutrition.purchase.IabButtonPresenter;
import com.dranolio.nutrition.register.RegisterNewsletterConfPresenter;
import com.dranolio.nutrition.settings.SettingsCoachPresenter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import execution.Runner;

import rx.functions.Action1;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.google.android.datatransport.runtime.TransportContext;
import retrofit2.Response;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
/**
 * One object serves several callback interfaces. kind picks the handler, and target and argument
 * must have exactly the types that handler casts to, or a ClassCastException is thrown.
 */
public final class CallbackDispatcher implements SkuDetailsResponseCallback, Action1, Runner.Work, Continuation {
  public final Object target;

  public final Object argument;

  public final int kind;

  @Override
  public final void call(Object target) {
    // Here the parameter target is the delivered value, while this.target is the stored receiver.
    // Any kind other than 1 to 4 falls to the SettingsCoachPresenter handler.
    switch (kind) {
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

  @Override
  public final void onSkuDetailsResponse(BillingResult result) {
    // Ignores kind. It is valid only when target is a GoogleBillingClient and argument is a List.
    GoogleBillingClient.runFetchSkuDetails((GoogleBillingClient) target, (List) argument, result);
  }

  @Override
  public final Object then(Task task) {
    ConfigFetchHandler.c((ConfigFetchHandler) target, (Date) argument, task);
    // Returns the input task unchanged as the continuation's result.
    return task;
  }

  @Override
  public final Object execute() {
    switch (kind) {
      // Only kind 6 loads. Every other kind is treated as a save of a Map argument and yields
      // null.
      case 6:
        return Uploader.loadFor((Uploader) target, (TransportContext) argument);
      default:
          Uploader.saveAll((Uploader) target, (Map) argument);
        return null;
    }
  }
}

/*
 * Runs one of five forwards chosen by kind: 0 passes a user id to DranolioTracking, 1 shows a
 * shopping-list failure on a BaseActivity, 2 reports an added recipe to AddShoppingListPresenter,
 * 3 finishes a scheduler job, and any other kind calls FirebaseMessaging.g with a
 * TaskCompletionSource. Target and value are cast only inside run().
 */
package com.dranolio.core.tracking;

import android.app.job.JobParameters;

import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.recipe.details.presenter.AddShoppingListPresenter;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.util.events.ShoppingListFailedEvent;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class ForwardingRunnable implements Runnable {
    public final Object value;
    public final int kind;
    public final Object target;


    public ForwardingRunnable(int kind, Object target, Object value) {
      this.kind = kind;
      this.target = target;
      this.value = value;
    }

    @Override
    public final void run() {
      switch (this.kind) {
        case 0:
          DranolioTracking.forwardUserId((DranolioTracking)this.target, (String)this.value);
          return;
        case 1:
          BaseActivity.showShoppingListFailure((BaseActivity)this.target, (ShoppingListFailedEvent)this.value);
          return;
        case 2:
          AddShoppingListPresenter.onAddRecipeSuccess((AddShoppingListPresenter)this.target, (ShoppingListOutput)this.value);
          return;
        // Passing false to jobFinished asks JobScheduler not to reschedule the job.
        case 3:
          ((JobInfoSchedulerService)this.target).jobFinished((JobParameters)this.value, false);
          return;
        default:
          FirebaseMessaging.g((FirebaseMessaging)this.target, (TaskCompletionSource)this.value);
      }

    }
  }

/*
 * Acts as three callback kinds at once: an RxJava Action1, a SynchronizationGuard.a_3 and a Play
 * services OnCompleteListener, all reading the same target and arg. Only call branches on
 * caseIndex. execute and onComplete always cast target and arg to one fixed pair of types. An
 * instance therefore works only in the role its fields fit, and a wrong pairing fails with
 * ClassCastException when the callback runs.
 */
package com.dranolio.nutrition.assessment2;

import android.app.ProgressDialog;
import android.content.Intent;

import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.dashboard.exercise.AddExercisePresenter;
import com.dranolio.nutrition.settings.SettingsCoachPresenter;
import com.dranolio.nutrition.shoppinglist.ShoppingListHelper;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.dranolio.nutrition.user.subscription.ClaimDetails;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;

import rx.functions.Action1;

import java.util.Map;

import rx.Subscriber;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

public final class MultiTypeCallback implements Action1, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.a_3, OnCompleteListener {
    public final int caseIndex;
    public final Object target;
    public final Object arg;

    public MultiTypeCallback(final int caseIndex, final Object target, final Object arg) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Fixes caseIndex at 3, the ShoppingListHelper error case. arg receives the dialog and target
     * the activity, the reverse of the parameter order.
     */
    public MultiTypeCallback(ProgressDialog dialog, BaseActivity activity) {
        this.caseIndex = 3;
        this.arg = dialog;
        this.target = activity;
    }

    @Override
    public final void call(final Object result) {
        // Cases 0 and 2 take success values, while cases 1 and 3 take Throwables, so the instance
        // must sit in the matching success or error slot of a subscription.
        switch (caseIndex) {
            case 0: {
                Assess2Presenter.handleClaimDetails((Assess2Presenter) target, (ProgressDialog) arg, (ClaimDetails) result);
                break;
            }
            case 1: {
                AddExercisePresenter.onSubscribeError((AddExercisePresenter) target, (ProgressDialog) arg, (Throwable) result);
                break;
            }
            case 2: {
                SettingsCoachPresenter.sendRestoredPurchases((SettingsCoachPresenter) target, (ProgressDialog) arg, (Map) result);
                break;
            }
            case 3: {
                ShoppingListHelper.onClaimDetailsError((ProgressDialog) arg, (BaseActivity) target, (Throwable) result);
                break;
            }
            default: {
                // Any index above 3 or below 0 lands here, with arg taken as the Subscriber.
                ShoppingListDataManager.startAndSaveSucceeded((ShoppingListDataManager) target, (Subscriber) arg, (ShoppingListOutput) result);
                break;
            }
        }
    }

    @Override
    public final Object execute() {
        // Returns whatever Uploader.b returns for this target and arg, whatever caseIndex holds.
        return Uploader.b((Uploader) target, (TransportContext) arg);
    }

    @Override
    public final void onComplete(final Task task) {
        // Passes the completed Task on together with target and arg; caseIndex plays no part.
        EnhancedIntentService.a((EnhancedIntentService) target, (Intent) arg, task);
    }
}

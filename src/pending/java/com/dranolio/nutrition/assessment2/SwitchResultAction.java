/*
 * Forwards an Action1 result to one of five static handlers chosen by caseIndex, with target and
 * arg as fixed extras. Cases 0 and 4 cast the result to Throwable and so belong in an error slot,
 * while cases 1 to 3 take success values. Case 3 pairs with MultiTypeCallback case 3: both are
 * built by the same two-argument constructor shape, one for the claim details and one for their
 * error.
 */
package com.dranolio.nutrition.assessment2;

import android.app.ProgressDialog;

import com.android.billingclient.api.SkuDetails;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.dashboard.exercise.AddExercisePresenter;
import com.dranolio.nutrition.dashboard.exercise.webservice.UserExerciseOutput;
import com.dranolio.nutrition.purchase.IabButtonPresenter;
import com.dranolio.nutrition.shoppinglist.ShoppingListHelper;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.dranolio.nutrition.user.subscription.ClaimDetails;

import rx.functions.Action1;

import rx.Subscriber;

public final class SwitchResultAction implements Action1 {

    public final int caseIndex;
    public final Object target;
    public final Object arg;

    public SwitchResultAction(final int caseIndex, final Object target, final Object arg) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Fixes caseIndex at 3 and stores the dialog in arg and the activity in target, the reverse of
     * the parameter order.
     */
    public SwitchResultAction(ProgressDialog dialog, BaseActivity activity) {
        this.caseIndex = 3;
        this.arg = dialog;
        this.target = activity;
    }

    @Override
    public final void call(final Object result) {
        switch (caseIndex) {
            case 0: {
                Assess2Presenter.handleError((Assess2Presenter) target, (ProgressDialog) arg, (Throwable) result);
                break;
            }
            case 1: {
                AddExercisePresenter.onSubscribeSuccess((AddExercisePresenter) target, (ProgressDialog) arg, (UserExerciseOutput) result);
                break;
            }
            case 2: {
                // The result is cast to Void, so only a null result passes; any other value
                // throws.
                IabButtonPresenter.onPurchaseSentToBackend((IabButtonPresenter) target, (SkuDetails) arg, (Void) result);
                break;
            }
            case 3: {
                ShoppingListHelper.onClaimDetailsLoaded((ProgressDialog) arg, (BaseActivity) target, (ClaimDetails) result);
                break;
            }
            default: {
                // Indexes above 3 or below 0 end here, with arg taken as the Subscriber.
                ShoppingListDataManager.postRecipeFailed((ShoppingListDataManager) target, (Subscriber) arg, (Throwable) result);
                break;
            }
        }
    }
}

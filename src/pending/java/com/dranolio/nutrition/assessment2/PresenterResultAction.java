/*
 * Routes one Action1 result to a static handler on one of four presenters. The presenters are
 * typed here only as NutritionPresenter and cast in each case. caseIndex comes last in the
 * constructor and picks the handler. arg is the extra value that handler needs, for example a
 * ProgressDialog, a SkuDetails or an authentication method.
 */
package com.dranolio.nutrition.assessment2;

import android.app.ProgressDialog;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.dashboard.exercise.AddExercisePresenter;
import com.dranolio.nutrition.purchase.IabButtonPresenter;
import com.dranolio.nutrition.register.RegisterNewsletterConfPresenter;
import com.dranolio.nutrition.tracking.events.LoginRegisterEvents;

import rx.functions.Action1;

public final class PresenterResultAction implements Action1 {
    public final int caseIndex;
    /**
     * Because it is declared as NutritionPresenter, any presenter compiles here; the cast inside
     * each case is the only type check.
     */
    public final NutritionPresenter presenter;
    public final Object arg;

    public PresenterResultAction(final NutritionPresenter presenter, final Object arg, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
        this.arg = arg;
    }

    @Override
    public final void call(final Object result) {
        // Cases 0, 2 and 3 take success values and case 1 takes a Throwable. Every index from 3
        // upward, and any negative one, reaches the newsletter tracking handler, whose result must
        // be a String.
        switch (caseIndex) {
            case 0: {
                Assess2Presenter.handleAssessmentOutput((Assess2Presenter) presenter, (ProgressDialog) arg, (NutritionAssessmentOutput) result);
                break;
            }
            case 1: {
                AddExercisePresenter.onFetchExerciseError((AddExercisePresenter) presenter, (ProgressDialog) arg, (Throwable) result);
                break;
            }
            case 2: {
                IabButtonPresenter.onPurchaseProductSuccess((IabButtonPresenter) presenter, (SkuDetails) arg, (Purchase) result);
                break;
            }
            default: {
                RegisterNewsletterConfPresenter.trackSignupSuccess((RegisterNewsletterConfPresenter) presenter, (LoginRegisterEvents.AuthenticationMethod) arg, (String) result);
                break;
            }
        }
    }
}

/*
 * A callback holding only an integer kind and no captured state, where kind picks the behavior of
 * test, apply and call. test and apply separate kind 0 from every other value, and call also
 * singles out kind 1. Each branch casts its argument to the type it expects and throws
 * ClassCastException when the argument has any other type.
 */
package com.dranolio.core.user.auth;

import com.dranolio.core.user.auth.model.CoreUserV2Response;
import com.dranolio.core.user.referral.model.ReferralResponse;
import com.dranolio.nutrition.coach.recipeselector.model.ActivatableFilterTag;
import com.dranolio.nutrition.recipe.details.RecipePersonalization;
import com.dranolio.nutrition.recipe.webservice.model.Ingredient;
import com.dranolio.nutrition.util.Rx1OnErrorHelper;

import com.annimon.stream.function.Predicate;
import rx.functions.Action1;
import io.reactivex.functions.Function;
import timber.log.Timber;
public final class SwitchingFunction implements Function, Predicate, Action1 {
    /**
     * The same number means a different operation in each interface method, so an instance fits
     * only the role its creator uses it for.
     */
    public final int kind;

    public SwitchingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        // Kind 0 keeps activated filter tags, and any other kind keeps ingredients that
        // RecipePersonalization marks as alternatives.
        switch (this.kind) {
            case 0:
                return ((ActivatableFilterTag) obj).isActivated();
            default:
                return RecipePersonalization.isAlternative((Ingredient) obj);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 turns a login response into a user through RetrofitCoreUserManager, and any other
        // kind extracts the referral profile from a referral response.
        switch (this.kind) {
            case 0:
                return RetrofitCoreUserManager.mapLoginResponse((CoreUserV2Response) obj);
            default:
                return ((ReferralResponse) obj).getReferralProfile();
        }
    }

    @Override
    public final void call(Object obj) {
        // kind 0 ignores a step error and kind 1 passes the error to Timber. Every other kind logs
        // it through Rx1OnErrorHelper.
        switch (this.kind) {
            case 0:
                // A failed step replacement leaves the steps as they are.
                return;
            case 1:
                Timber.e((Throwable) obj);
                return;
            default:
                // A new logging action is fetched from the helper on each call and used right away
                // for this one throwable.
                Rx1OnErrorHelper.logAndIgnoreAction().call((Throwable) obj);
                return;
        }
    }
}

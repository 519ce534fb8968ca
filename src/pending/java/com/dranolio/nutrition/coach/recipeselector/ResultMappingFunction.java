/*
 * Maps one Rx value by kind. Kind 0 extracts the recipes from an OtherCoachRecipesResponse. Kinds
 * 1, 2 and any other value each turn a Throwable into a result, through AppFlowController,
 * IapBuyingPagePresenter and RegisterNewsletterConfPresenter respectively.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.nutrition.coach.recipeselector.network.OtherCoachRecipesResponse;
import com.dranolio.nutrition.core.AppFlowController;
import com.dranolio.nutrition.purchase.IapBuyingPagePresenter;
import com.dranolio.nutrition.register.RegisterNewsletterConfPresenter;

import rx.functions.Func1;

public final class ResultMappingFunction implements Func1 {
    public final int kind;

    public ResultMappingFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object call_2(Object object) {
        // A kind outside 0, 1 and 2, such as 5, takes the signup-error branch.
        switch (this.kind) {
            default: {
                return RegisterNewsletterConfPresenter.logSignupError((Throwable)object);
            }
            case 2: {
                return IapBuyingPagePresenter.fallbackOnError((Throwable)object);
            }
            case 1: {
                return AppFlowController.fallbackUserOnError((Throwable)object);
            }
            case 0: 
        }
        return ((OtherCoachRecipesResponse)object).recipes();
    }
}

/*
 * Holds a captured function and an int fixed at construction, and on apply passes both the
 * function and the incoming value to one of eleven forwarding methods picked by that int; the
 * forwarder's return value is handed back as is.
 */
package com.dranolio.api.retrofit;

import com.dranolio.api.user.marketing.MarketingApiRetrofitImpl;
import com.dranolio.core.user.profile.RetrofitProfileApi;
import com.dranolio.core.util.network.RetryWithBackoffFlowable;
import com.dranolio.core.util.network.RxNetworkExtensionsKt;
import com.dranolio.core.util.rx.RxExtensionsKt;
import com.dranolio.nutrition.cookbook.CookbookModel;

import j5.e_2;

import q6.l_2;

public final class ApiRxFunction implements e_2 {
    // Selects which mapping function is applied.
    public final int type;
    /**
     * Passed unchanged to whichever forwarder the selector picks; it is never invoked here
     * directly.
     */
    public final l_2 function;

    /**
     * Argument order is selector then function, the reverse of ApiDispatchAdapter's constructor.
     */
    public ApiRxFunction(int type, l_2 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Values 0 to 9 each name one forwarder; 10, any larger value and any negative fall to
        // invokeTagFilterStep, so 10 and -1 behave alike.
        switch (this.type) {
            case 0:
                return ApiExceptionRxJava2CallAdapter.mapToSingle(this.function, obj);
            case 1:
                return MarketingApiRetrofitImpl.invokeUpdatePopupStatusMapper(this.function, obj);
            case 2:
                return MarketingApiRetrofitImpl.mapRemoteBuyingPage(this.function, obj);
            case 3:
                return MarketingApiRetrofitImpl.invokeSetUserValuePropositionMapper(this.function, obj);
            case 4:
                return RetrofitProfileApi.mapUserProfile(this.function, obj);
            case 5:
                return RetrofitProfileApi.RetrofitUpdateUserBuilder.mapBuiltUser(this.function, obj);
            case 6:
                return RetryWithBackoffFlowable.invokeBackoffMapper(this.function, obj);
            case 7:
                return RxNetworkExtensionsKt.applyFallbackFunction(this.function, obj);
            case 8:
                return RxExtensionsKt.applyMapper(this.function, obj);
            case 9:
                return CookbookModel.invokeRecipesResponse(this.function, obj);
            default:
                return CookbookModel.invokeTagFilterStep(this.function, obj);
        }
    }
}

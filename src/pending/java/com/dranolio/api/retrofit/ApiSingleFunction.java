/*
 * Applies a captured function through one of ten forwarding methods, chosen by an int fixed at
 * construction, and returns that forwarder's result; the class itself does no mapping beyond
 * choosing the route.
 */
package com.dranolio.api.retrofit;

import com.dranolio.api.user.marketing.MarketingApiRetrofitImpl;
import com.dranolio.core.user.auth.LoginManagerImpl;
import com.dranolio.core.util.extensions.RxExtensionsKt;
import com.dranolio.core.util.network.RetryWithBackoff;
import com.dranolio.core.util.network.RxNetworkExtensionsKt;
import com.dranolio.nutrition.cookbook.CookbookModel;

import j5.e_2;

import q6.l_2;

public final class ApiSingleFunction implements e_2 {
    // Selects which mapping function is applied.
    public final int type;
    /**
     * Stays the same for the object's lifetime, and apply forwards it rather than calling it.
     */
    public final l_2 function;

    /**
     * There is no bounds check: any int is accepted, and it only decides the route in apply.
     */
    public ApiSingleFunction(int type, l_2 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Selectors 0 to 8 are explicit; 9 and every other value, negatives included, reach
        // invokeAllRecipesFilterOutput.
        switch (this.type) {
            case 0:
                return ApiExceptionRxJava2CallAdapter.mapToFlowable(this.function, obj);
            case 1:
                return ApiResultMappersKt.invokeErrorMapper(this.function, obj);
            case 2:
                return MarketingApiRetrofitImpl.invokeRemoteBuyingPageMapper(this.function, obj);
            case 3:
                return MarketingApiRetrofitImpl.mapSetUserValueProposition(this.function, obj);
            case 4:
                return LoginManagerImpl.mapLoginUser(this.function, obj);
            case 5:
                return RxExtensionsKt.invokeNotNullMapper(this.function, obj);
            case 6:
                return RxExtensionsKt.invokeOptionalMapper(this.function, obj);
            case 7:
                return RetryWithBackoff.invokeBackoffMapper(this.function, obj);
            case 8:
                return RxNetworkExtensionsKt.applyFunction(this.function, obj);
            default:
                return CookbookModel.invokeAllRecipesFilterOutput(this.function, obj);
        }
    }
}

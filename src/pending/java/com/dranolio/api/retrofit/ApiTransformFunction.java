/*
 * Routes apply to one of thirteen forwarding methods by an int fixed at construction, and each
 * forwarder receives the captured function and the incoming value; the chosen forwarder's result
 * is returned untouched. It has the same shape as ApiRxFunction and ApiSingleFunction, but the
 * same selector number reaches a different forwarder in each: 0 goes to mapToMaybe here, to
 * mapToSingle in ApiRxFunction and to mapToFlowable in ApiSingleFunction.
 */
package com.dranolio.api.retrofit;

import com.dranolio.api.user.marketing.MarketingApiRetrofitImpl;
import com.dranolio.core.user.profile.RetrofitProfileApi;
import com.dranolio.core.user.profile.interfaces.RetrofitNotificationSettingsApi;
import com.dranolio.core.util.extensions.RxExtensionsKt;
import com.dranolio.core.util.network.RetryWithBackoff;
import com.dranolio.core.util.network.RetryWithBackoffFlowable;
import com.dranolio.feature.appupdate.DefaultAppUpdateManager;
import com.dranolio.nutrition.cookbook.CookbookModel;

import j5.e_2;

import q6.l_2;

public final class ApiTransformFunction implements e_2 {
    // Selects which mapping function is applied.
    public final int type;
    /**
     * Handed to the forwarder as its first argument and never called here.
     */
    public final l_2 function;

    /**
     * Any int is accepted; only 0 to 11 select a named branch.
     */
    public ApiTransformFunction(int type, l_2 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // 12, larger values and negatives all end in invokeAllRecipesFilter, so they behave the
        // same.
        switch (this.type) {
            case 0:
                return ApiExceptionRxJava2CallAdapter.mapToMaybe(this.function, obj);
            case 1:
                return ApiResultMappersKt.invokeApiResultMapper(this.function, obj);
            case 2:
                return MarketingApiRetrofitImpl.invokeAppBannerMapper(this.function, obj);
            case 3:
                return MarketingApiRetrofitImpl.invokePopupListMapper(this.function, obj);
            case 4:
                return MarketingApiRetrofitImpl.invokeScreenValuePropositionMapper(this.function, obj);
            case 5:
                return RetrofitProfileApi.mapUpdatedUserPicture(this.function, obj);
            case 6:
                return RetrofitNotificationSettingsApi.toFetchedSettings(this.function, obj);
            case 7:
                return RxExtensionsKt.invokeEmptyCheck(this.function, obj);
            case 8:
                return RxExtensionsKt.invokeOptionalSelector(this.function, obj);
            case 9:
                return RetryWithBackoff.invokeApplyMapper(this.function, obj);
            case 10:
                return RetryWithBackoffFlowable.invokeApplyMapper(this.function, obj);
            case 11:
                return DefaultAppUpdateManager.applyDialogMapper(this.function, obj);
            default:
                return CookbookModel.invokeAllRecipesFilter(this.function, obj);
        }
    }
}

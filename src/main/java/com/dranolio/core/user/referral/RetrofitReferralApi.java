/*
 * Fetches the referral profile with one GET request through a service that Retrofit builds, then
 * unwraps the profile from its response envelope. Request failures pass through the exception
 * function before the unwrapping step.
 */
package com.dranolio.core.user.referral;

import com.dranolio.api.Authorized;
import com.dranolio.core.user.referral.interfaces.ReferralApi;
import com.dranolio.core.user.referral.model.ReferralProfile;
import com.dranolio.core.user.referral.model.ReferralResponse;
import com.dranolio.core.util.network.DranolioApiExceptionFunc;

import io.reactivex.Single;

import retrofit2.Retrofit;
import retrofit2.http.GET;


/**
 * Loads the referral profile over an authorized Retrofit client and maps API failures through
 * dranolioApiExceptionFunc.
 */
public class RetrofitReferralApi implements ReferralApi {

    /**
     * Retrofit creates this proxy once, from the private interface, and every call goes through
     * it.
     */
    private final RetrofitService retrofitService;
    private final DranolioApiExceptionFunc dranolioApiExceptionFunc;

    public RetrofitReferralApi(
            @Authorized Retrofit retrofit,
            DranolioApiExceptionFunc dranolioApiExceptionFunc) {
        retrofitService = retrofit.create(RetrofitService.class);
        this.dranolioApiExceptionFunc = dranolioApiExceptionFunc;
    }

    @Override
    public Single<ReferralProfile> getReferralProfile() {
        // The error mapping is attached before map, so it converts only request failures and not a
        // failure that comes from unwrapping.
        Single<ReferralResponse> response = retrofitService.getReferralProfile()
                .onErrorResumeNext(dranolioApiExceptionFunc.forSingle());
        // If the body has no profile, the getter returns null, and RxJava's map signals a
        // NullPointerException instead of emitting a value.
        return response.map(ReferralResponse::getReferralProfile);
    }

    private interface RetrofitService {

        @GET("user/v1/referral/profile")
        Single<ReferralResponse> getReferralProfile();

    }
}

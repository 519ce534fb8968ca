package com.dranolio.nutrition.user.subscription;

import f8.f_2;
import f8.k_2;

import retrofit2.Response;

import rx.p_2;

public interface ClaimRestController {

    @f_2("payment/v1/claims")
    @k_2("Accept: application/json")
    p_2<Response<ClaimResponse>> getClaims();

    /**
     * Same endpoint as getClaims. A max-stale of 604800 s (7 × 86400) allows cached claims up to a
     * week old.
     */
    @f_2("payment/v1/claims")
    @k_2({
            "Accept: application/json",
            "Cache-Control:max-stale=604800" // 1 week for stale data
    })
    p_2<Response<ClaimResponse>> getClaimsCache();
}

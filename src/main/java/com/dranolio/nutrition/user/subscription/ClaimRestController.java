/*
 * Declares the Retrofit endpoint that fetches payment claims, returning the full Response so
 * callers can read both the body and the headers.
 */
package com.dranolio.nutrition.user.subscription;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import retrofit2.Response;

import rx.Observable;

public interface ClaimRestController {

    @GET("payment/v1/claims")
    @Headers("Accept: application/json")
    Observable<Response<ClaimResponse>> getClaims();

    /**
     * Same URL as getClaims, but max-stale lets the HTTP cache answer with an expired stored
     * response when the network call fails.
     */
    @GET("payment/v1/claims")
    @Headers({
            "Accept: application/json",
            "Cache-Control:max-stale=604800" // 1 week for stale data
    })
    Observable<Response<ClaimResponse>> getClaimsCache();
}

/*
 * Declares a Retrofit GET that fills the product type and user id into the path and returns the
 * claim status as a Single of ApiResult.
 */
package com.dranolio.core.api.payment.v1.claims

import com.dranolio.core.network.ApiResult

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

import io.reactivex.Single

public interface RxClaimsService {
    @Headers("Accept: application/json")
    @GET("payment/v1/claims/{product_type}/{user_id}")
    public fun claims(
        @Path("product_type") productType: String,
        @Path("user_id") userId: Int
    ): Single<ApiResult<ClaimsStatusResponse>>
}

/*
 * Retrofit suspend API that sends a GET to payment/v3/claims with two query values and an Accept
 * header, returning ClaimsResponse wrapped in ApiResult.
 */
package com.dranolio.core.api.payment.v3.claims

import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

public interface ClaimsService {
    @Headers("Accept: application/json")
    @GET("payment/v3/claims")
    public suspend fun claims(
        @Query("supported_brand_types") supportedBrandTypes: String,
        @Query("request_reason") requestReason: String
    ): ApiResult<ClaimsResponse>
}

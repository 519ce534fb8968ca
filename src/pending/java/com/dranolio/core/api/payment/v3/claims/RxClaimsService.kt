package com.dranolio.core.api.payment.v3.claims

import com.dranolio.core.network.ApiResult
import g5.t
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * This is the same request as ClaimsService, but returned as t instead of through a suspend call.
 */
public interface RxClaimsService {
    @Headers("Accept: application/json")
    @GET("payment/v3/claims")
    public fun claims(
        @Query("supported_brand_types") supportedBrandTypes: String,
        @Query("request_reason") requestReason: String
    ): t<ApiResult<ClaimsResponse>>
}

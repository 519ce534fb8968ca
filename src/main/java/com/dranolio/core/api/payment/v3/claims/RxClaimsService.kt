package com.dranolio.core.api.payment.v3.claims

import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * This is the same request as ClaimsService, but returned as Single instead of through a suspend call.
 */
public interface RxClaimsService {
    @Headers("Accept: application/json")
    @GET("payment/v3/claims")
    public fun claims(
        @Query("supported_brand_types") supportedBrandTypes: String,
        @Query("request_reason") requestReason: String
    ): Single<ApiResult<ClaimsResponse>>
}

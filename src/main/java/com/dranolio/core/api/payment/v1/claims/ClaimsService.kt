package com.dranolio.core.api.payment.v1.claims

import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Retrofit interface that fetches the claim status for a product type and user; calling it
 * suspends until the request completes.
 */
public interface ClaimsService {
    /**
     * Both path values are substituted into the URL, so userId is sent as its decimal string.
     */
    @GET("payment/v1/claims/{product_type}/{user_id}")
    @Headers("Accept: application/json")
    public suspend fun claims(
        @Path("product_type") productType: String,
        @Path("user_id") userId: Int,
    ): ApiResult<ClaimsStatusResponse>
}

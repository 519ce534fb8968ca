/*
 * In-memory ClaimsService for tests. Each call to claims ignores its arguments and suspends until
 * a result is sent on claimsResults, so the test controls both the response and its timing.
 */
package com.dranolio.core.api.payment.v1.claims

import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

public class FakeClaimsService : ClaimsService {
    /**
     * Default Channel() has no buffer, so a send suspends until a pending claims call receives it.
     */
    public val claimsResults: Channel<ApiResult<ClaimsStatusResponse>> = Channel()

    @GET("payment/v1/claims/{product_type}/{user_id}")
    @Headers("Accept: application/json")
    override suspend fun claims(
        @Path("product_type") productType: String,
        @Path("user_id") userId: Int,
    ): ApiResult<ClaimsStatusResponse> = coroutineScope { claimsResults.receive() }
}

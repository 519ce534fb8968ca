/*
 * Test double for ClaimsService that ignores both arguments and returns the result a test sends
 * into claimsResults.
 */
package com.dranolio.core.api.payment.v3.claims

import kotlinx.coroutines.channels.Channel
import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import kotlinx.coroutines.coroutineScope

public class FakeClaimsService : ClaimsService {

    /**
     * Rendezvous channel: each call suspends until a result is sent, and each send waits for a
     * call to take it.
     */
    public val claimsResults: Channel<ApiResult<ClaimsResponse>> = Channel()

    @Headers("Accept: application/json")
    @GET("payment/v3/claims")
    override suspend fun claims(
        @Query("supported_brand_types") supportedBrandTypes: String,
        @Query("request_reason") requestReason: String
    ): ApiResult<ClaimsResponse> = coroutineScope { claimsResults.receive() }
}

package com.dranolio.core.api.payment.v3.claims

import androidx.core.content.g_2
import b7.d_2
import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import z6.f_2

/**
 * Both arguments are ignored. Every call answers with whatever claimsResults provides, so tests
 * control the result there.
 */
public class FakeClaimsService : ClaimsService {

    public val claimsResults: d_2<ApiResult<ClaimsResponse>> = g_2.a()

    @Headers("Accept: application/json")
    @GET("payment/v3/claims")
    override suspend fun claims(
        @Query("supported_brand_types") supportedBrandTypes: String,
        @Query("request_reason") requestReason: String
    ): ApiResult<ClaimsResponse> = f_2.f { claimsResults.a() }
}

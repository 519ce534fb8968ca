package com.dranolio.core.api.payment.v3.claims

import androidx.core.content.g_2
import b7.d_2
import c7.c_2
import com.dranolio.core.network.ApiResult
import g5.t
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import z6.f_2

/**
 * Both arguments are ignored. The result comes from claimsResults, as in FakeClaimsService,
 * wrapped by c_2.b.
 */
public class FakeRxClaimsService : RxClaimsService {

    public val claimsResults: d_2<ApiResult<ClaimsResponse>> = g_2.a()

    @Headers("Accept: application/json")
    @GET("payment/v3/claims")
    override fun claims(
        @Query("supported_brand_types") supportedBrandTypes: String,
        @Query("request_reason") requestReason: String
    ): t<ApiResult<ClaimsResponse>> = c_2.b { f_2.f { claimsResults.a() } }
}

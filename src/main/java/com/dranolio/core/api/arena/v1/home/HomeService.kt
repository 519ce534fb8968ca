/*
 * Declares the suspend Retrofit call that fetches the home response from arena/v1/home, asking for
 * JSON.
 */
package com.dranolio.core.api.arena.v1.home

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.GET
import retrofit2.http.Headers

interface HomeService {
    @Headers("Accept: application/json")
    @GET("arena/v1/home")
    @PaymentToken
    suspend fun home(): ApiResult<HomeResponse>
}

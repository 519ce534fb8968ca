/*
 * Issues the same home request as HomeService but returns an RxJava Single instead of suspending.
 */
package com.dranolio.core.api.arena.v1.home

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

interface RxHomeService {
    @Headers("Accept: application/json")
    @GET("arena/v1/home")
    @PaymentToken
    fun home(): Single<ApiResult<HomeResponse>>
}

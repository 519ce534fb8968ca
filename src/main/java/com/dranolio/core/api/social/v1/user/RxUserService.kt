/*
 * Declares the four user endpoints as RxJava Single calls: fetch by string id, and report, block
 * and unblock by numeric id. Retrofit implements the interface from these annotations, and unblock
 * sends DELETE to the same path that block POSTs to.
 */
package com.dranolio.core.api.social.v1.user

import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface RxUserService {

    @Headers("Accept: application/json")
    @GET("social/v1/users/{id}")
    fun getUser(@Path("id") userId: String): Single<ApiResult<UserResponse>>

    @Headers("Accept: application/json")
    @POST("social/v1/users/{id}/report")
    fun report(@Path("id") userId: Int): Single<ApiResult<Unit>>

    @Headers("Accept: application/json")
    @POST("social/v1/users/{id}/block")
    fun block(@Path("id") userId: Int): Single<ApiResult<Unit>>

    @Headers("Accept: application/json")
    @DELETE("social/v1/users/{id}/block")
    fun unblock(@Path("id") userId: Int): Single<ApiResult<Unit>>
}

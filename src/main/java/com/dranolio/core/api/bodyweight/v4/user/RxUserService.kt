/*
 * Retrofit service that fetches one user by id as JSON, returning the wrapped response as an
 * RxJava Single.
 */
package com.dranolio.core.api.bodyweight.v4.user

import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import io.reactivex.Single

public interface RxUserService {
    @GET("v4/users/{id}")
    @Headers("Accept: application/json")
    fun getUser(
        @Path("id") id: String
    ): Single<ApiResult<UserResponse>>
}

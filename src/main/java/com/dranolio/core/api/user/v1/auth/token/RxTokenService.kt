/*
 * Declares the refresh and logout POST endpoints for RxJava callers. Each returns a Single
 * emitting an ApiResult, matching TokenService's suspend functions. Logout's result carries Unit.
 */
package com.dranolio.core.api.user.v1.auth.token

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import kotlin.Unit
import io.reactivex.Single

public interface RxTokenService {
    @POST("user/v1/auth/refresh")
    @Headers("Accept: application/json")
    @Unauthorized
    public fun refresh(@Body body: RefreshRequest): Single<ApiResult<RefreshResponse>>

    @POST("user/v1/auth/logout")
    @Headers("Accept: application/json")
    @Unauthorized
    public fun logout(@Body body: LogoutRequest): Single<ApiResult<Unit>>
}

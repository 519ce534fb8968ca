/*
 * Declares the refresh and logout endpoints as suspend functions. Both POST a JSON body and ask
 * for a JSON reply, and TokenModule builds the implementation through Retrofit. Logout yields
 * ApiResult<Unit>, with no payload.
 */
package com.dranolio.core.api.user.v1.auth.token

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import kotlin.Unit

public interface TokenService {
    @POST("user/v1/auth/refresh")
    @Headers("Accept: application/json")
    @Unauthorized
    public suspend fun refresh(@Body body: RefreshRequest): ApiResult<RefreshResponse>

    @POST("user/v1/auth/logout")
    @Headers("Accept: application/json")
    @Unauthorized
    public suspend fun logout(@Body body: LogoutRequest): ApiResult<Unit>
}

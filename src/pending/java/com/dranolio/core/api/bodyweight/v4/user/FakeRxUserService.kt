package com.dranolio.core.api.bodyweight.v4.user

import androidx.core.content.g_2
import c7.c_2
import com.dranolio.core.network.ApiResult
import g5.t
import kotlinx.coroutines.channels.Channel
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import z6.f_2

public class FakeRxUserService : RxUserService {
    public val getUserResults: Channel<ApiResult<UserResponse>> = g_2.a()

    @GET("v4/users/{id}")
    @Headers("Accept: application/json")
    override
    /**
     * The id is ignored; every call is answered from getUserResults, so a test must send one
     * result for each expected call.
     */
    fun getUser(@Path("id") id: String): t<ApiResult<UserResponse>> = c_2.b { f_2.f { getUserResults.receive() } }
}

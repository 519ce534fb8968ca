package com.dranolio.core.api.user.v1.auth.token

import androidx.core.content.g_2

import b7.d_2

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized

import f8.a_2
import f8.k_2
import f8.o_2

import z6.f_2

/**
 * Suspend counterpart of FakeRxTokenService: the request is ignored and each call returns what
 * refreshResults or logoutResults supplies.
 */
class FakeTokenService : TokenService {
    val refreshResults: d_2<ApiResult<RefreshResponse>> = g_2.a()
    val logoutResults: d_2<ApiResult<Unit>> = g_2.a()

    @Unauthorized
    @k_2("Accept: application/json")
    @o_2("user/v1/auth/refresh")
    override suspend fun refresh(@a_2 request: RefreshRequest): ApiResult<RefreshResponse> = f_2.f {
        refreshResults.a()
    }

    @Unauthorized
    @k_2("Accept: application/json")
    @o_2("user/v1/auth/logout")
    override suspend fun logout(@a_2 request: LogoutRequest): ApiResult<Unit> = f_2.f {
        logoutResults.a()
    }
}

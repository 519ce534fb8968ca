package com.dranolio.core.api.user.v1.auth.token

import androidx.core.content.g_2

import b7.d_2

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized

import f8.a_2
import f8.k_2
import f8.o_2

import g5.t

import c7.c_2

import z6.f_2

/**
 * Request bodies are never read; each call's result comes from refreshResults or logoutResults, so
 * tests set up responses through those two properties.
 */
class FakeRxTokenService : RxTokenService {
    val refreshResults: d_2<ApiResult<RefreshResponse>> = g_2.a()
    val logoutResults: d_2<ApiResult<Unit>> = g_2.a()

    @Unauthorized
    @k_2("Accept: application/json")
    @o_2("user/v1/auth/refresh")
    override fun refresh(@a_2 body: RefreshRequest): t<ApiResult<RefreshResponse>> {
        return c_2.b { f_2.f { refreshResults.a() } }
    }

    @Unauthorized
    @k_2("Accept: application/json")
    @o_2("user/v1/auth/logout")
    override fun logout(@a_2 body: LogoutRequest): t<ApiResult<Unit>> {
        return c_2.b { f_2.f { logoutResults.a() } }
    }
}

package com.dranolio.core.api.social.v1.user

import androidx.core.content.g_2

import b7.d_2

import c7.c_2

import com.dranolio.core.network.ApiResult

import f8.b_2
import f8.k_2
import f8.o_2
import f8.s_2

import g5.t

import z6.f_2

/**
 * Every method ignores its id, so a test cannot vary results by user; the outcome comes only from
 * the matching public results field.
 */
public class FakeRxUserService : RxUserService {
    // Each call suspends until a result is sent to the matching channel.
    public val reportResults: d_2<ApiResult<Unit>> = g_2.a()

    public val blockResults: d_2<ApiResult<Unit>> = g_2.a()

    public val unblockResults: d_2<ApiResult<Unit>> = g_2.a()

    public val getUserResults: d_2<ApiResult<UserResponse>> = g_2.a()

    @k_2(value = ["Accept: application/json"])
    @o_2(value = "social/v1/users/{id}/report")
    override fun report(@s_2(value = "id") id: Int): t<ApiResult<Unit>> = c_2.b {
        f_2.f {
            reportResults.a()
        }
    }

    @k_2(value = ["Accept: application/json"])
    @o_2(value = "social/v1/users/{id}/block")
    override fun block(@s_2(value = "id") id: Int): t<ApiResult<Unit>> = c_2.b {
        f_2.f {
            blockResults.a()
        }
    }

    /**
     * Same path as block; only the request-method annotation tells unblock apart.
     */
    @k_2(value = ["Accept: application/json"])
    @b_2(value = "social/v1/users/{id}/block")
    override fun unblock(@s_2(value = "id") id: Int): t<ApiResult<Unit>> = c_2.b {
        f_2.f {
            unblockResults.a()
        }
    }

    /**
     * Unlike the other calls, this id is a String.
     */
    @k_2(value = ["Accept: application/json"])
    @f8.f_2(value = "social/v1/users/{id}")
    override fun getUser(@s_2(value = "id") id: String): t<ApiResult<UserResponse>> = c_2.b {
        f_2.f {
            getUserResults.a()
        }
    }

}

package com.dranolio.core.api.bodyweight.v8.socialgroup

import androidx.core.content.g_2
import b7.d_2
import c7.c_2
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import f8.f_2
import f8.k_2
import f8.s_2
import g5.t

/**
 * Results are supplied through the two public fields, and each method ignores slug.
 */
class FakeRxSocialGroupService : RxSocialGroupService {

    val socialGroupResults: d_2<ApiResult<SocialGroup>> = g_2.a()
    val socialGroupUsersResults: d_2<ApiResult<SocialGroupUsers>> = g_2.a()

    @PaymentToken
    @f_2("v8/social_groups/{slug}")
    @k_2("Accept: application/json")
    override fun socialGroup(@s_2("slug") slug: String): t<ApiResult<SocialGroup>> {
        // Every slug reads socialGroupResults, so tests cannot vary the outcome per slug.
        return c_2.b { z6.f_2.f { socialGroupResults.a() } }
    }

    @PaymentToken
    @f_2("v8/social_groups/{slug}/users")
    @k_2("Accept: application/json")
    override fun socialGroupUsers(@s_2("slug") slug: String): t<ApiResult<SocialGroupUsers>> {
        return c_2.b { z6.f_2.f { socialGroupUsersResults.a() } }
    }
}

package com.dranolio.core.api.bodyweight.v8.socialgroup

import androidx.core.content.g_2
import b7.d_2
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import f8.f_2
import f8.k_2
import f8.s_2

/**
 * Suspend counterpart of FakeRxSocialGroupService. Both methods ignore slug and read the public
 * fields.
 */
class FakeSocialGroupService : SocialGroupService {

    val socialGroupResults: d_2<ApiResult<SocialGroup>> = g_2.a()
    val socialGroupUsersResults: d_2<ApiResult<SocialGroupUsers>> = g_2.a()

    @PaymentToken
    @f_2("v8/social_groups/{slug}")
    @k_2("Accept: application/json")
    override suspend fun socialGroup(@s_2("slug") slug: String): ApiResult<SocialGroup> {
        // Every slug reads socialGroupResults, so one setup covers all slugs.
        return z6.f_2.f { socialGroupResults.a() }
    }

    @PaymentToken
    @f_2("v8/social_groups/{slug}/users")
    @k_2("Accept: application/json")
    override suspend fun socialGroupUsers(@s_2("slug") slug: String): ApiResult<SocialGroupUsers> {
        return z6.f_2.f { socialGroupUsersResults.a() }
    }
}

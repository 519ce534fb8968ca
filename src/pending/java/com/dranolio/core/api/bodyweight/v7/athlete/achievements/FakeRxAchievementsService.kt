package com.dranolio.core.api.bodyweight.v7.athlete.achievements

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
 * Same result sources as the suspending fake, exposed as t. Slug and skillPathsEnabled do not
 * affect the result.
 */
public class FakeRxAchievementsService : RxAchievementsService {

    public val achievementsResults: d_2<ApiResult<AchievementsResponse>> =
        g_2.a()

    public val badgeResults: d_2<ApiResult<AchievementsBadgeResponse>> =
        g_2.a()

    @f_2("v7/athlete/achievements")
    @k_2("Accept: application/json")
    override fun achievements(
        @f8.t("skill_paths_enabled") skillPathsEnabled: Boolean?,
    ): t<ApiResult<AchievementsResponse>> =
        c_2.b { z6.f_2.f { achievementsResults.a() } }

    @PaymentToken
    @f_2("v7/athlete/achievements/badges/{slug}")
    @k_2("Accept: application/json")
    override fun badge(@s_2("slug") slug: String): t<ApiResult<AchievementsBadgeResponse>> =
        c_2.b { z6.f_2.f { badgeResults.a() } }
}

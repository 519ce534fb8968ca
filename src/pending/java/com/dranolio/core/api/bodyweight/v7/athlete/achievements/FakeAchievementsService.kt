package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import androidx.core.content.g_2

import b7.d_2

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import f8.f_2
import f8.k_2
import f8.s_2
import f8.t

/**
 * Each call returns whatever its result source yields, and the request arguments are ignored.
 */
public class FakeAchievementsService : AchievementsService {

    public val achievementsResults: d_2<ApiResult<AchievementsResponse>> =
        g_2.a()

    public val badgeResults: d_2<ApiResult<AchievementsBadgeResponse>> =
        g_2.a()

    /**
     * The annotations mirror the interface's, so the fake declares the same endpoints and headers.
     */
    @f_2("v7/athlete/achievements")
    @k_2("Accept: application/json")
    override suspend fun achievements(
        @t("skill_paths_enabled") skillPathsEnabled: Boolean?,
    ): ApiResult<AchievementsResponse> =
        z6.f_2.f { achievementsResults.a() }

    @PaymentToken
    @f_2("v7/athlete/achievements/badges/{slug}")
    @k_2("Accept: application/json")
    override suspend fun badge(@s_2("slug") slug: String): ApiResult<AchievementsBadgeResponse> =
        z6.f_2.f { badgeResults.a() }
}

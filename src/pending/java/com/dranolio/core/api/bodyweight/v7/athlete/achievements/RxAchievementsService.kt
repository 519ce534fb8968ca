package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import f8.f_2
import f8.k_2
import f8.s_2

import g5.t

/**
 * The same two endpoints as AchievementsService, returning t instead of suspending.
 */
public interface RxAchievementsService {

    @k_2("Accept: application/json")
    @f_2("v7/athlete/achievements")
    public fun achievements(
        @f8.t("skill_paths_enabled") skillPathsEnabled: Boolean?,
    ): t<ApiResult<AchievementsResponse>>

    @PaymentToken
    @k_2("Accept: application/json")
    @f_2("v7/athlete/achievements/badges/{slug}")
    public fun badge(@s_2("slug") slug: String): t<ApiResult<AchievementsBadgeResponse>>
}

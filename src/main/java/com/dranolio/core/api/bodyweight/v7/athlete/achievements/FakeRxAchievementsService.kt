/*
 * Rx test double for RxAchievementsService. Each returned Single is backed by a coroutine that
 * takes one result from a channel. Nothing is received until the Single is subscribed, and each
 * new subscription takes another result.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements


import kotlinx.coroutines.coroutineScope
import retrofit2.http.Query
import kotlinx.coroutines.channels.Channel

import kotlinx.coroutines.rx2.rxSingle

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

import io.reactivex.Single

/**
 * Same result sources as the suspending fake, exposed as Single. Slug and skillPathsEnabled do not
 * affect the result.
 */
public class FakeRxAchievementsService : RxAchievementsService {

    /**
     * Like the suspending fake, these channels have no buffer. A result can only be handed over
     * once a subscriber is waiting, so a test must subscribe before or while it sends.
     */
    public val achievementsResults: Channel<ApiResult<AchievementsResponse>> =
        Channel()

    public val badgeResults: Channel<ApiResult<AchievementsBadgeResponse>> =
        Channel()

    @GET("v7/athlete/achievements")
    @Headers("Accept: application/json")
    override fun achievements(
        @Query("skill_paths_enabled") skillPathsEnabled: Boolean?,
    ): Single<ApiResult<AchievementsResponse>> =
        rxSingle { coroutineScope { achievementsResults.receive() } }

    @PaymentToken
    @GET("v7/athlete/achievements/badges/{slug}")
    @Headers("Accept: application/json")
    override fun badge(@Path("slug") slug: String): Single<ApiResult<AchievementsBadgeResponse>> =
        rxSingle { coroutineScope { badgeResults.receive() } }
}

package com.dranolio.core.api.arena.v1.profile

import androidx.core.content.g_2

import channels.MessageChannel

import com.dranolio.core.network.ApiResult

import coroutines.runInScope

import http.HttpBody
import http.HttpGet
import http.HttpHeaders
import http.HttpUpdate

/**
 * Results come from the four public channels, one per endpoint, instead of being produced here.
 */
public class FakeProfileService : ProfileService {

    /**
     * Each endpoint method returns whatever receive() on its matching channel yields.
     */
    public val statisticsResults: MessageChannel<ApiResult<StatisticsResponse>> = g_2.a()

    public val profileResults: MessageChannel<ApiResult<ProfileResponse>> = g_2.a()

    public val badgeOverviewResults: MessageChannel<ApiResult<BadgesResponse>> = g_2.a()

    public val updateResults: MessageChannel<ApiResult<Unit>> = g_2.a()

    @HttpGet("arena/v1/profile/statistics")
    @HttpHeaders("Accept: application/json")
    public override suspend fun statistics(): ApiResult<StatisticsResponse> = runInScope {
        statisticsResults.receive()
    }

    @HttpGet("arena/v1/profile")
    @HttpHeaders("Accept: application/json")
    public override suspend fun profile(): ApiResult<ProfileResponse> = runInScope { profileResults.receive() }

    @HttpGet("arena/v1/profile/badges")
    @HttpHeaders("Accept: application/json")
    public override suspend fun badgeOverview(): ApiResult<BadgesResponse> = runInScope {
        badgeOverviewResults.receive()
    }

    @HttpUpdate("arena/v1/profile")
    @HttpHeaders("Accept: application/json")
    public override suspend fun update(@HttpBody `request`: UpdateProfileRequest): ApiResult<Unit> = runInScope {
        updateResults.receive()
    }
}

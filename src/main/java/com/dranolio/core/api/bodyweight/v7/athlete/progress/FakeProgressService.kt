/*
 * Stands in for ProgressService by returning whatever a caller sends through its two public
 * channels. Each call suspends on receive until one result is sent, and each sent result is
 * consumed by exactly one call.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

class FakeProgressService : ProgressService {
    /**
     * A default Channel() has no buffer, so a send also suspends until a service call receives it.
     */
    val progressResults: Channel<ApiResult<ProgressResponse>> = Channel()
    val skillPathResults: Channel<ApiResult<SkillPathResponse>> = Channel()

    @GET("v7/athlete/progress")
    @Headers("Accept: application/json")
    override suspend fun progress(): ApiResult<ProgressResponse> =
        coroutineScope { progressResults.receive() }

    @GET("v7/athlete/progress/skill_paths/{slug}")
    @Headers("Accept: application/json")
    override suspend fun skillPath(@Path("slug") slug: String): ApiResult<SkillPathResponse> =
        coroutineScope { skillPathResults.receive() }
}

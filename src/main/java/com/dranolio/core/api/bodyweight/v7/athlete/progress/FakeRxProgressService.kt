/*
 * Rx version of the channel-backed fake. Each method returns a Single whose coroutine takes one
 * result from the matching channel for each subscription, so nothing leaves a channel before the
 * Single is subscribed.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

class FakeRxProgressService : RxProgressService {
    val progressResults: Channel<ApiResult<ProgressResponse>> = Channel()
    val skillPathResults: Channel<ApiResult<SkillPathResponse>> = Channel()

    @GET("v7/athlete/progress")
    @Headers("Accept: application/json")
    override fun progress(): Single<ApiResult<ProgressResponse>> =
        rxSingle { coroutineScope { progressResults.receive() } }

    @GET("v7/athlete/progress/skill_paths/{slug}")
    @Headers("Accept: application/json")
    override fun skillPath(@Path("slug") slug: String): Single<ApiResult<SkillPathResponse>> =
        rxSingle { coroutineScope { skillPathResults.receive() } }
}

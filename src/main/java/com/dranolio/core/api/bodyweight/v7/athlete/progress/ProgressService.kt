/*
 * Retrofit interface whose two suspending calls fetch the athlete's overall progress and one skill
 * path by its slug, which is placed into the request path; both request JSON.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ProgressService {
    @GET("v7/athlete/progress")
    @Headers("Accept: application/json")
    suspend fun progress(): ApiResult<ProgressResponse>

    @GET("v7/athlete/progress/skill_paths/{slug}")
    @Headers("Accept: application/json")
    suspend fun skillPath(@Path("slug") slug: String): ApiResult<SkillPathResponse>
}

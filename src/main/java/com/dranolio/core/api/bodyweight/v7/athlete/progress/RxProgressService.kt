package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Same two endpoints and headers as ProgressService, but each call returns a Single instead of
 * suspending.
 */
interface RxProgressService {
    @GET("v7/athlete/progress")
    @Headers("Accept: application/json")
    fun progress(): Single<ApiResult<ProgressResponse>>

    @GET("v7/athlete/progress/skill_paths/{slug}")
    @Headers("Accept: application/json")
    fun skillPath(@Path("slug") slug: String): Single<ApiResult<SkillPathResponse>>
}

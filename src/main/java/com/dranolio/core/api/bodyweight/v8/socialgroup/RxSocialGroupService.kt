package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Headers
import io.reactivex.Single

/**
 * Same endpoints as SocialGroupService, but returns Single instead of suspending. Keep the paths
 * and annotations of both in step.
 */
interface RxSocialGroupService {
    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v8/social_groups/{slug}")
    fun socialGroup(
        @Path("slug") slug: String,
    ): Single<ApiResult<SocialGroup>>

    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v8/social_groups/{slug}/users")
    fun socialGroupUsers(
        @Path("slug") slug: String,
    ): Single<ApiResult<SocialGroupUsers>>
}

/*
 * Declares the suspending social-group endpoints, for which Retrofit builds the calls. The slug
 * argument is placed into the URL path, and each response is returned as an ApiResult.
 * RxSocialGroupService declares the same paths returning Single.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Headers

interface SocialGroupService {
    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v8/social_groups/{slug}")
    suspend fun socialGroup(
        @Path("slug") slug: String,
    ): ApiResult<SocialGroup>

    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v8/social_groups/{slug}/users")
    suspend fun socialGroupUsers(
        @Path("slug") slug: String,
    ): ApiResult<SocialGroupUsers>
}

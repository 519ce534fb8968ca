/*
 * Suspending test double for SocialGroupService: each call suspends until a test sends a result
 * into the matching channel, then returns that result unchanged. The two channels are independent,
 * so a test feeds socialGroup and socialGroupUsers separately, one value per call, and the slug is
 * ignored.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

class FakeSocialGroupService : SocialGroupService {

    val socialGroupResults: Channel<ApiResult<SocialGroup>> = Channel()
    val socialGroupUsersResults: Channel<ApiResult<SocialGroupUsers>> = Channel()

    @PaymentToken
    @GET("v8/social_groups/{slug}")
    @Headers("Accept: application/json")
    override suspend fun socialGroup(@Path("slug") slug: String): ApiResult<SocialGroup> {
        return coroutineScope { socialGroupResults.receive() }
    }

    @PaymentToken
    @GET("v8/social_groups/{slug}/users")
    @Headers("Accept: application/json")
    override suspend fun socialGroupUsers(@Path("slug") slug: String): ApiResult<SocialGroupUsers> {
        return coroutineScope { socialGroupUsersResults.receive() }
    }
}

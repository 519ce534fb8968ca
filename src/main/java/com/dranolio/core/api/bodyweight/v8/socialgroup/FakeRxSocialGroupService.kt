/*
 * Test double for RxSocialGroupService whose calls return Singles that complete with whatever a
 * test sends into the matching channel. Each subscription runs a coroutine that waits for one
 * value, so a test must send one result per subscription. The slug argument is never read.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.rx2.rxSingle
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import io.reactivex.Single

class FakeRxSocialGroupService : RxSocialGroupService {

    /**
     * Rendezvous channel with no buffer: a send in the test suspends until a subscribed Single
     * receives it.
     */
    val socialGroupResults: Channel<ApiResult<SocialGroup>> = Channel()
    val socialGroupUsersResults: Channel<ApiResult<SocialGroupUsers>> = Channel()

    @PaymentToken
    @GET("v8/social_groups/{slug}")
    @Headers("Accept: application/json")
    override fun socialGroup(@Path("slug") slug: String): Single<ApiResult<SocialGroup>> {
        return rxSingle { coroutineScope { socialGroupResults.receive() } }
    }

    @PaymentToken
    @GET("v8/social_groups/{slug}/users")
    @Headers("Accept: application/json")
    override fun socialGroupUsers(@Path("slug") slug: String): Single<ApiResult<SocialGroupUsers>> {
        return rxSingle { coroutineScope { socialGroupUsersResults.receive() } }
    }
}

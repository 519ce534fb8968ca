/*
 * Test double for RxSocialGroupService whose responses are supplied by the test rather than
 * fetched over the network. Each method returns a Single wrapping a coroutine that suspends until
 * a value arrives on that method's own channel, then emits it. A test subscribes to a call, then
 * sends an ApiResult into the matching public channel to complete it. If nothing is sent, the
 * Single never emits.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import io.reactivex.Single
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class FakeRxSocialGroupService : RxSocialGroupService {

    /**
     * Channel() with no arguments has rendezvous capacity, so a test's send suspends until a
     * subscribed call receives it, and results cannot be queued ahead of a subscription.
     */
    val socialGroupsResults = Channel<ApiResult<SocialGroups>>()
    val socialGroupResults = Channel<ApiResult<SocialGroup>>()
    val challengeCatalogueResults = Channel<ApiResult<CatalogueModelResponse>>()
    /**
     * The three catalogue endpoints share one result type but have separate channels, so each can
     * be completed or failed on its own.
     */
    val challengeCatalogueConsistencyResults = Channel<ApiResult<CatalogueModelResponse>>()
    val challengeCatalogueRepetitionResults = Channel<ApiResult<CatalogueModelResponse>>()
    val individualPeriodicChallengeCreateResults = Channel<ApiResult<ChallengeCreationResponse>>()
    val individualVolumeChallengeCreateResults = Channel<ApiResult<ChallengeCreationResponse>>()
    val joinSocialGroupResults = Channel<ApiResult<Unit>>()
    val leaveSocialGroupResults = Channel<ApiResult<Unit>>()

    @PaymentToken
    @GET("v7/social_groups/overview")
    @Headers("Accept: application/json")
    override fun socialGroups(): Single<ApiResult<SocialGroups>> = rxSingle {
        // rxSingle starts the coroutine per subscription, so each subscribe consumes exactly one
        // sent value; subscribing twice needs two sends.
        coroutineScope { socialGroupsResults.receive() }
    }

    @PaymentToken
    @GET("v7/social_groups/{slug}")
    @Headers("Accept: application/json")
    override fun socialGroup(@Path("slug") slug: String?): Single<ApiResult<SocialGroup>> = rxSingle {
        // The slug is not read; whatever result is sent next is returned for any slug, including
        // null.
        coroutineScope { socialGroupResults.receive() }
    }

    @PaymentToken
    @GET("v7/challenges/catalogue")
    @Headers("Accept: application/json")
    override fun challengeCatalogue(): Single<ApiResult<CatalogueModelResponse>> = rxSingle {
        coroutineScope { challengeCatalogueResults.receive() }
    }

    @PaymentToken
    @GET("v7/challenges/consistency")
    @Headers("Accept: application/json")
    override fun challengeCatalogueConsistency(): Single<ApiResult<CatalogueModelResponse>> = rxSingle {
        coroutineScope { challengeCatalogueConsistencyResults.receive() }
    }

    @PaymentToken
    @GET("v7/challenges/repetition")
    @Headers("Accept: application/json")
    override fun challengeCatalogueRepetition(): Single<ApiResult<CatalogueModelResponse>> = rxSingle {
        coroutineScope { challengeCatalogueRepetitionResults.receive() }
    }

    @Headers("Accept: application/json")
    @POST("v7/social_groups/individual_periodic_challenges")
    override fun individualPeriodicChallengeCreate(@Body body: IndividualPeriodicChallengeCreateBody): Single<ApiResult<ChallengeCreationResponse>> = rxSingle {
        // The request body is ignored, so tests cannot check what was posted through this fake.
        coroutineScope { individualPeriodicChallengeCreateResults.receive() }
    }

    @Headers("Accept: application/json")
    @POST("v7/social_groups/individual_volume_challenges")
    override fun individualVolumeChallengeCreate(@Body body: IndividualVolumeChallengeCreateBody): Single<ApiResult<ChallengeCreationResponse>> = rxSingle {
        coroutineScope { individualVolumeChallengeCreateResults.receive() }
    }

    @PaymentToken
    @Headers("Accept: application/json")
    @POST("/v7/social_groups/{slug}/join")
    override fun joinSocialGroup(@Path("slug") slug: String): Single<ApiResult<Unit>> = rxSingle {
        // Join and leave have separate Unit channels, so sending on one never completes the other.
        coroutineScope { joinSocialGroupResults.receive() }
    }

    @PaymentToken
    @DELETE("/v7/social_groups/{slug}/leave")
    @Headers("Accept: application/json")
    override fun leaveSocialGroup(@Path("slug") slug: String): Single<ApiResult<Unit>> = rxSingle {
        coroutineScope { leaveSocialGroupResults.receive() }
    }
}

/*
 * Stands in for SocialGroupService by answering each call with whatever result the caller sends
 * into the matching channel. Each method waits on its own channel and returns the next value it
 * receives. The channels use default capacity, so they are rendezvous channels: a send suspends
 * until the matching method is called, and a call suspends until a value is sent. Sends and calls
 * must therefore run in separate coroutines.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class FakeSocialGroupService : SocialGroupService {
    /**
     * Each channel feeds exactly one method, and each call takes one value in the order the values
     * were sent.
     */
    val socialGroupsResults = Channel<ApiResult<SocialGroups>>()
    val socialGroupResults = Channel<ApiResult<SocialGroup>>()
    val challengeCatalogueResults = Channel<ApiResult<CatalogueModelResponse>>()
    val challengeCatalogueConsistencyResults = Channel<ApiResult<CatalogueModelResponse>>()
    val challengeCatalogueRepetitionResults = Channel<ApiResult<CatalogueModelResponse>>()
    /**
     * The periodic and volume create results use separate channels, so a result meant for one can
     * never be picked up by the other.
     */
    val individualPeriodicChallengeCreateResults = Channel<ApiResult<ChallengeCreationResponse>>()
    val individualVolumeChallengeCreateResults = Channel<ApiResult<ChallengeCreationResponse>>()
    /**
     * Join and leave carry no payload, so a test sends an ApiResult of Unit to complete them.
     */
    val joinSocialGroupResults = Channel<ApiResult<Unit>>()
    val leaveSocialGroupResults = Channel<ApiResult<Unit>>()

    @PaymentToken
    @GET("v7/social_groups/overview")
    @Headers("Accept: application/json")
    override suspend fun socialGroups(): ApiResult<SocialGroups> = coroutineScope {
        // Suspends until a result is sent; if the channel has been closed, receive throws instead
        // of returning.
        socialGroupsResults.receive()
    }

    @PaymentToken
    @GET("v7/social_groups/{slug}")
    @Headers("Accept: application/json")
    override suspend fun socialGroup(@Path("slug") slug: String): ApiResult<SocialGroup> = coroutineScope {
        // The slug is not read, so the next queued result is returned whichever group is
        // requested.
        socialGroupResults.receive()
    }

    @PaymentToken
    @GET("v7/challenges/catalogue")
    @Headers("Accept: application/json")
    override suspend fun challengeCatalogue(): ApiResult<CatalogueModelResponse> = coroutineScope {
        challengeCatalogueResults.receive()
    }

    @PaymentToken
    @GET("v7/challenges/consistency")
    @Headers("Accept: application/json")
    override suspend fun challengeCatalogueConsistency(): ApiResult<CatalogueModelResponse> = coroutineScope {
        challengeCatalogueConsistencyResults.receive()
    }

    @PaymentToken
    @GET("v7/challenges/repetition")
    @Headers("Accept: application/json")
    override suspend fun challengeCatalogueRepetition(): ApiResult<CatalogueModelResponse> = coroutineScope {
        challengeCatalogueRepetitionResults.receive()
    }

    @Headers("Accept: application/json")
    @POST("v7/social_groups/individual_periodic_challenges")
    override suspend fun individualPeriodicChallengeCreate(@Body body: IndividualPeriodicChallengeCreateBody): ApiResult<ChallengeCreationResponse> = coroutineScope {
        // The request body is not inspected; only the queued result decides what the caller gets
        // back.
        individualPeriodicChallengeCreateResults.receive()
    }

    @Headers("Accept: application/json")
    @POST("v7/social_groups/individual_volume_challenges")
    override suspend fun individualVolumeChallengeCreate(@Body body: IndividualVolumeChallengeCreateBody): ApiResult<ChallengeCreationResponse> = coroutineScope {
        individualVolumeChallengeCreateResults.receive()
    }

    @PaymentToken
    @Headers("Accept: application/json")
    @POST("/v7/social_groups/{slug}/join")
    override suspend fun joinSocialGroup(@Path("slug") slug: String): ApiResult<Unit> = coroutineScope {
        joinSocialGroupResults.receive()
    }

    @PaymentToken
    @DELETE("/v7/social_groups/{slug}/leave")
    @Headers("Accept: application/json")
    override suspend fun leaveSocialGroup(@Path("slug") slug: String): ApiResult<Unit> = coroutineScope {
        leaveSocialGroupResults.receive()
    }
}

/*
 * Declares the Retrofit endpoints for social groups and challenges as suspend calls, each
 * returning ApiResult typed by its response model, with Unit for join and leave. Every request
 * sends an Accept header asking for JSON.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface SocialGroupService {

    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v7/social_groups/overview")
    suspend fun socialGroups(): ApiResult<SocialGroups>

    /**
     * The slug argument replaces {slug} in the path, and Retrofit URL-encodes it.
     */
    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v7/social_groups/{slug}")
    suspend fun socialGroup(@Path("slug") slug: String): ApiResult<SocialGroup>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, which drops any path
     * segment of the base URL, unlike the relative paths used by the GET calls.
     */
    @PaymentToken
    @Headers("Accept: application/json")
    @POST("/v7/social_groups/{slug}/join")
    suspend fun joinSocialGroup(@Path("slug") slug: String): ApiResult<Unit>

    @PaymentToken
    @Headers("Accept: application/json")
    @DELETE("/v7/social_groups/{slug}/leave")
    suspend fun leaveSocialGroup(@Path("slug") slug: String): ApiResult<Unit>

    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v7/challenges/catalogue")
    suspend fun challengeCatalogue(): ApiResult<CatalogueModelResponse>

    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v7/challenges/repetition")
    suspend fun challengeCatalogueRepetition(): ApiResult<CatalogueModelResponse>

    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v7/challenges/consistency")
    suspend fun challengeCatalogueConsistency(): ApiResult<CatalogueModelResponse>

    @Headers("Accept: application/json")
    @POST("v7/social_groups/individual_volume_challenges")
    suspend fun individualVolumeChallengeCreate(
        @Body body: IndividualVolumeChallengeCreateBody,
    ): ApiResult<ChallengeCreationResponse>

    @Headers("Accept: application/json")
    @POST("v7/social_groups/individual_periodic_challenges")
    suspend fun individualPeriodicChallengeCreate(
        @Body body: IndividualPeriodicChallengeCreateBody,
    ): ApiResult<ChallengeCreationResponse>
}

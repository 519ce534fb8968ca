/*
 * Declares the Retrofit calls for social groups and challenges, each returning an RxJava Single of
 * an ApiResult. The reads fetch the overview, one group by slug and three challenge catalogues
 * that share one response type. Two POSTs create challenges from request bodies, and join and
 * leave act on a group by its slug. Every call except the two challenge-creation POSTs carries
 * @PaymentToken.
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
import io.reactivex.Single
import kotlin.Unit

interface RxSocialGroupService {

    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v7/social_groups/overview")
    fun socialGroups(): Single<ApiResult<SocialGroups>>

    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v7/social_groups/{slug}")
    fun socialGroup(@Path("slug") slug: String?): Single<ApiResult<SocialGroup>>

    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v7/challenges/catalogue")
    fun challengeCatalogue(): Single<ApiResult<CatalogueModelResponse>>

    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v7/challenges/consistency")
    fun challengeCatalogueConsistency(): Single<ApiResult<CatalogueModelResponse>>

    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v7/challenges/repetition")
    fun challengeCatalogueRepetition(): Single<ApiResult<CatalogueModelResponse>>

    @Headers("Accept: application/json")
    @POST("v7/social_groups/individual_volume_challenges")
    fun individualVolumeChallengeCreate(
        @Body body: IndividualVolumeChallengeCreateBody
    ): Single<ApiResult<ChallengeCreationResponse>>

    @Headers("Accept: application/json")
    @POST("v7/social_groups/individual_periodic_challenges")
    fun individualPeriodicChallengeCreate(
        @Body body: IndividualPeriodicChallengeCreateBody
    ): Single<ApiResult<ChallengeCreationResponse>>

    /**
     * This path and the leave path begin with a slash, so Retrofit resolves them against the host
     * root of the base URL instead of appending them to the base URL's path; the Unit result type
     * carries no response payload.
     */
    @PaymentToken
    @Headers("Accept: application/json")
    @POST("/v7/social_groups/{slug}/join")
    fun joinSocialGroup(@Path("slug") slug: String): Single<ApiResult<Unit>>

    @PaymentToken
    @Headers("Accept: application/json")
    @DELETE("/v7/social_groups/{slug}/leave")
    fun leaveSocialGroup(@Path("slug") slug: String): Single<ApiResult<Unit>>
}

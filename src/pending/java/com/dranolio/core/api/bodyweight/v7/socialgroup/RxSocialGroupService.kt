package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import f8.a_2
import f8.b_2
import f8.f_2
import f8.k_2
import f8.o_2
import f8.s_2
import g5.t
import h6.l_2

interface RxSocialGroupService {

    @PaymentToken
    @k_2("Accept: application/json")
    @f_2("v7/social_groups/overview")
    fun socialGroups(): t<ApiResult<SocialGroups>>

    /**
     * slug is nullable here but non-null for join and leave.
     */
    @PaymentToken
    @k_2("Accept: application/json")
    @f_2("v7/social_groups/{slug}")
    fun socialGroup(@s_2("slug") slug: String?): t<ApiResult<SocialGroup>>

    /**
     * The three catalogue endpoints share CatalogueModelResponse, so changing that type affects
     * all of them.
     */
    @PaymentToken
    @k_2("Accept: application/json")
    @f_2("v7/challenges/catalogue")
    fun challengeCatalogue(): t<ApiResult<CatalogueModelResponse>>

    @PaymentToken
    @k_2("Accept: application/json")
    @f_2("v7/challenges/consistency")
    fun challengeCatalogueConsistency(): t<ApiResult<CatalogueModelResponse>>

    @PaymentToken
    @k_2("Accept: application/json")
    @f_2("v7/challenges/repetition")
    fun challengeCatalogueRepetition(): t<ApiResult<CatalogueModelResponse>>

    @k_2("Accept: application/json")
    @o_2("v7/social_groups/individual_volume_challenges")
    fun individualVolumeChallengeCreate(
        @a_2 body: IndividualVolumeChallengeCreateBody
    ): t<ApiResult<ChallengeCreationResponse>>

    @k_2("Accept: application/json")
    @o_2("v7/social_groups/individual_periodic_challenges")
    fun individualPeriodicChallengeCreate(
        @a_2 body: IndividualPeriodicChallengeCreateBody
    ): t<ApiResult<ChallengeCreationResponse>>

    @PaymentToken
    @k_2("Accept: application/json")
    @o_2("/v7/social_groups/{slug}/join")
    fun joinSocialGroup(@s_2("slug") slug: String): t<ApiResult<l_2>>

    @PaymentToken
    @k_2("Accept: application/json")
    @b_2("/v7/social_groups/{slug}/leave")
    fun leaveSocialGroup(@s_2("slug") slug: String): t<ApiResult<l_2>>
}

package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import http.GetRequest
import http.PathParam
import http.RequestHeaders

/**
 * Suspending counterpart of RxSocialGroupService with the same paths. The slug fills one path
 * segment in both requests.
 */
interface SocialGroupService {
    @PaymentToken
    @RequestHeaders("Accept: application/json")
    @GetRequest("v8/social_groups/{slug}")
    suspend fun socialGroup(
        @PathParam("slug") slug: String,
    ): ApiResult<SocialGroup>

    @PaymentToken
    @RequestHeaders("Accept: application/json")
    @GetRequest("v8/social_groups/{slug}/users")
    suspend fun socialGroupUsers(
        @PathParam("slug") slug: String,
    ): ApiResult<SocialGroupUsers>
}

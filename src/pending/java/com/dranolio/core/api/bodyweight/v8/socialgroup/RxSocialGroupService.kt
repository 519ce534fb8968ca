package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import http.GetRequest
import http.PathParam
import http.RequestHeaders
import rx.RxSource

/**
 * Same endpoints as SocialGroupService, but returns RxSource instead of suspending. Keep the paths
 * and annotations of both in step.
 */
interface RxSocialGroupService {
    @PaymentToken
    @RequestHeaders("Accept: application/json")
    @GetRequest("v8/social_groups/{slug}")
    fun socialGroup(
        @PathParam("slug") slug: String,
    ): RxSource<ApiResult<SocialGroup>>

    @PaymentToken
    @RequestHeaders("Accept: application/json")
    @GetRequest("v8/social_groups/{slug}/users")
    fun socialGroupUsers(
        @PathParam("slug") slug: String,
    ): RxSource<ApiResult<SocialGroupUsers>>
}

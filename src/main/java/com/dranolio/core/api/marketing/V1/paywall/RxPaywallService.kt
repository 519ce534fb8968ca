/*
 * Declares a Retrofit GET on marketing/v1/paywall whose five String arguments become query
 * parameters, returning a Single that carries an ApiResult wrapping PaywallResponse.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import io.reactivex.Single

interface RxPaywallService {
    @GET("marketing/v1/paywall")
    @Headers("Accept: application/json")
    fun paywall(
        @Query("context") context: String,
        @Query("platform") platform: String,
        @Query("locale") locale: String,
        @Query("supported_brand_types") supportedBrandTypes: String,
        @Query("product_offer_slug") productOfferSlug: String,
    ): Single<ApiResult<PaywallResponse>>
}

/*
 * Gson model of buying-page content, combining a location, a product offer and an optional image
 * set.
 */
package com.dranolio.api.apimodel

import com.google.gson.annotations.SerializedName

data class BuyingPageContent(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("location") val location: RemoteBuyPageLocation,
    @SerializedName("product_offer") val product: ProductOffer,
    @SerializedName("image") val images: ImageSet? = null,
)

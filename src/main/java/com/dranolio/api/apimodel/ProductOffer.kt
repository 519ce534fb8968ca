/*
 * Holds a product offer parsed by Gson: its slug, product type and disclaimer text.
 */
package com.dranolio.api.apimodel

import com.google.gson.annotations.SerializedName

data class ProductOffer(
    @SerializedName("slug") val slug: String,
    @SerializedName("product_type") val type: ProductType,
    @SerializedName("disclaimer") val disclaimer: String
)

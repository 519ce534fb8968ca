/*
 * Optional image URLs in small, medium and large sizes, read by Gson.
 */
package com.dranolio.api.apimodel

import com.google.gson.annotations.SerializedName

data class ImageSet(
    @SerializedName("small") val smallSizeUrl: String? = null,
    @SerializedName("medium") val mediumSizeUrl: String? = null,
    @SerializedName("large") val largeSizeUrl: String? = null
)

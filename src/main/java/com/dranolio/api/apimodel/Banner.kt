/*
 * Banner as parsed by Gson, where the image set and action URL may be null.
 */
package com.dranolio.api.apimodel

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String,
    @SerializedName("image") val imageSet: ImageSet? = null,
    @SerializedName("action_url") val actionUrl: String? = null,
)

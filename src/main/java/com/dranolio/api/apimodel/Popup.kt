/*
 * Holds one popup as Gson parses it from JSON. Each field reads the JSON key named in its
 * @SerializedName annotation, so a Kotlin name can differ from its key, as campaignName does from
 * "name".
 */
package com.dranolio.api.apimodel

import com.google.gson.annotations.SerializedName

/**
 * The first five fields have no default, while images, text, whatsNew, linkText and linkUrl
 * default to null when the constructor is called from Kotlin.
 */
data class Popup(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val campaignName: String,
        @SerializedName("title") val title: String,
        @SerializedName("uses_button_for_link") val isUseButtonForLink: Boolean,
        @SerializedName("theme") val theme: AppTheme,
        @SerializedName("images") val images: ImageSet? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("whats_new_text") val whatsNew: String? = null,
        @SerializedName("link_text") val linkText: String? = null,
        @SerializedName("link_url") val linkUrl: String? = null
)

/*
 * Holds a screen's text and images parsed by Gson. All three fields are nullable, so any of them
 * may be absent.
 */
package com.dranolio.api.apimodel

import com.google.gson.annotations.SerializedName

/**
 * The images field is read from the singular JSON key "image".
 */
data class ScreenContent(
    @SerializedName("strings") val strings: Map<String, String>?,
    @SerializedName("string_lists") val stringLists: Map<String, List<String>>?,
    @SerializedName("image") val images: ImageSet?
)

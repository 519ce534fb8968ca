/*
 * Gson model that pairs a personalization slug with the content shown for each personalization
 * screen.
 */
package com.dranolio.api.apimodel

import com.google.gson.annotations.SerializedName

data class ValueProposition(
    @SerializedName("slug") val personalizationId: String,
    @SerializedName("screens") val screenContentMap: Map<PersonalizationScreen, ScreenContent>
)

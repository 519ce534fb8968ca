/*
 * Filter tag parsed by Gson from the cookbook recipes response, keyed by JSON names.
 */
package com.dranolio.nutrition.cookbook.model

import com.google.gson.annotations.SerializedName

data class CookbookFilterTag(
    @SerializedName("id") val id: Int,
    @SerializedName("label") val label: String,
    @SerializedName("matches_filter") val matchFilter: Boolean
)

/*
 * Gson model of one recipe in the cookbook list, with its image links, time, difficulty, tag ids
 * and filter match.
 */
package com.dranolio.nutrition.cookbook.model

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only tags and newUntil are nullable, so those are the fields meant to be missing from the JSON;
 * tag entries are integer ids.
 */
data class CookbookRecipe(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("image_urls") val imageUrls: ImageUrls,
    @SerializedName("total_time") val totalTime: Int,
    @SerializedName("difficulty_level") val difficultyLevel: String,
    @SerializedName("tags") val tags: List<Int>?,
    @SerializedName("new_until") val newUntil: Date?,
    @SerializedName("matches_filter") val matchFilter: Boolean
)

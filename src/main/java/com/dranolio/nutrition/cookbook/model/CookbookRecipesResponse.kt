/*
 * Top-level body of the cookbook recipes call: available filter tags plus the recipe list.
 */
package com.dranolio.nutrition.cookbook.model

import com.google.gson.annotations.SerializedName

data class CookbookRecipesResponse(
    @SerializedName("filter_tags") val filterTags: List<CookbookFilterTag>,
    @SerializedName("recipes") val recipes: List<CookbookRecipe>
)

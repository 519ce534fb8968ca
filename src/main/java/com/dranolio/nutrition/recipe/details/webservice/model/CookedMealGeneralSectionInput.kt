package com.dranolio.nutrition.recipe.details.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * JSON body for general_section, with recipe_id sent as an integer, or left out when null.
 */
data class CookedMealGeneralSectionInput(
    @SerializedName("date")
    val date: String,
    @SerializedName("recipe_id")
    val recipeId: Int?
)

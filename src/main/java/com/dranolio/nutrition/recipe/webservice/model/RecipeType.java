package com.dranolio.nutrition.recipe.webservice.model;

import com.google.gson.annotations.SerializedName;

/**
 * A recipe of one food (single) or of several ingredients (multi).
 */
public enum RecipeType {
    @SerializedName("single")
    SINGLE,
    @SerializedName("multi")
    MULTI
}

/*
 * Request body sent through Gson that pairs a coach bucket id with an optional recipe id.
 */
package com.dranolio.nutrition.recipe.details.webservice.model;

import com.google.gson.annotations.SerializedName;

public class CookedMealCoachSectionInput {

    @SerializedName("recipe_id")
    private Integer recipeId;

    @SerializedName("user_coach_bucket_id")
    private int userCoachBucketId;

    public CookedMealCoachSectionInput(int userCoachBucketId, int recipeId) {
        this.recipeId = recipeId;
        // A recipeId of -1 means no recipe and becomes null.
        if (this.recipeId == -1) this.recipeId = null;
        this.userCoachBucketId = userCoachBucketId;
    }
}

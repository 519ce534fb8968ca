/*
 * Request body that carries a single recipe id. It is built through create, and the adapter
 * returned by typeAdapter writes it as an object with a recipe_id key.
 */
package com.dranolio.nutrition.coach.recipeselector.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class AddRecipeRequest {

    @SerializedName("recipe_id")
    public abstract int recipeId();

    public static TypeAdapter<AddRecipeRequest> typeAdapter(Gson gson) {
        return new AutoValue_AddRecipeRequest.GsonTypeAdapter(gson);
    }

    /**
     * Any int is accepted, including 0, which is also what the reader yields when recipe_id is
     * absent.
     */
    public static AddRecipeRequest create(int recipeId) {
        return new AutoValue_AddRecipeRequest(recipeId);
    }
}

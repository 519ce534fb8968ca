/*
 * Request body sent through Gson that holds a date string, a bucket id and an optional recipe id.
 * The getters expose these fields, and toString renders the object as JSON.
 */
package com.dranolio.nutrition.recipe.details.webservice.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class OldCookedMealGeneralSectionInput {

    @SerializedName("date")
    private String date;

    @SerializedName("bucket_id")
    private int bucketId;

    @SerializedName("recipe_id")
    private Integer recipeId;

    public OldCookedMealGeneralSectionInput(String date, int dayBucketId, int recipeId) {
        this.date = date;
        this.bucketId = dayBucketId;
        this.recipeId = recipeId;
        // A recipeId of -1 means no recipe and is stored as null.
        if (this.recipeId == -1) this.recipeId = null;
    }

    public int getBucketId() {
        return bucketId;
    }

    public String getDate() {
        return date;
    }

    public Integer getRecipeId() {
        return recipeId;
    }

    @Override
    public String toString() {
        // A default Gson leaves null fields out, so a recipe id of -1 yields JSON with only date
        // and bucket_id.
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }
}

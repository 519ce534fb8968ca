/*
 * Immutable full recipe: identity, text, images, times, nutrition per field, ingredients with
 * their alternatives, seasonings, steps and tags. Two derived checks sit on top of the generated
 * accessors: isNew compares newUntil with today, and hasIngredientAlternatives scans the
 * ingredient list.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import com.dranolio.nutrition.util.DateUtil;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

@AutoValue
public abstract class RecipeDetails {

    public abstract int id();

    public abstract RecipeType type();

    public abstract String name();

    @SerializedName("short_description")
    public abstract String shortDescription();

    @SerializedName("tracking_name")
    public abstract String trackingName();

    @SerializedName("image_urls")
    public abstract ImageUrls imageUrls();

    @SerializedName("preparation_time")
    public abstract int preparationTime();

    @SerializedName("total_time")
    public abstract int totalTime();

    @SerializedName("difficulty_level")
    public abstract String difficultyLevel();

    public abstract String volume();

    public abstract float kcal();

    @SerializedName("fat_g")
    public abstract float fatInG();

    @SerializedName("carbohydrate_g")
    public abstract float carbohydrateInG();

    @SerializedName("protein_g")
    public abstract float proteinInG();

    public abstract List<RecipeIngredient> ingredients();

    public abstract List<String> seasonings();

    public abstract List<String> steps();

    public abstract List<String> tags();

    /**
     * Package-private, so callers outside this package use isNew instead of the raw date.
     */
    @SerializedName("new_until")
    abstract Date newUntil();

    public boolean isNew() {
        // A null newUntil means not new. Otherwise the recipe stays new until DateUtil reports the
        // date as before today in the UTC zone.
        return newUntil() != null && !DateUtil.beforeToday(newUntil(), "UTC");
    }

    /**
     * @return true if any of the {@link #ingredients()} has alternatives.
     */
    public boolean hasIngredientAlternatives() {
        // ingredients() must be non-null; the for-each loop throws NullPointerException otherwise.
        for (RecipeIngredient ingredient: ingredients()) {
            // A null and an empty alternatives list are both treated as having no alternatives.
            // The scan stops at the first ingredient that has one.
            if (ingredient.alternatives() != null && !ingredient.alternatives().isEmpty()) {
                return true;
            }
        }

        return false;
    }

    public static TypeAdapter<RecipeDetails> typeAdapter(Gson gson) {
        return new AutoValue_RecipeDetails.GsonTypeAdapter(gson);
    }

}

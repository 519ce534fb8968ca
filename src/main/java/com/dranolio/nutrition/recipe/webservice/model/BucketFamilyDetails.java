/*
 * Immutable value for a bucket family's detail data: whether it is free, its text, images, its
 * recipe list items and the meal type tags it offers. AutoValue generates the implementation, and
 * Gson reads and writes it through typeAdapter.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class BucketFamilyDetails {
    @SerializedName("is_free")
    public abstract boolean isFree();

    public abstract int id();

    public abstract String name();

    @SerializedName("short_description")
    public abstract String shortDescription();

    public abstract String alternative();

    @SerializedName("image_urls")
    public abstract ImageUrls imageUrls();

    public abstract List<RecipeListItem> recipes();

    @SerializedName("available_meal_types")
    public abstract List<MealTypeTag> availableMealTypes();

    public static TypeAdapter<BucketFamilyDetails> typeAdapter(Gson gson) {
        return new AutoValue_BucketFamilyDetails.GsonTypeAdapter(gson);
    }
}

/*
 * Describes one bucket with its recipes as an immutable value type that can be parceled and read
 * from JSON by Gson. Each @SerializedName gives the snake-case JSON key for the accessor below it.
 * Since the class is abstract, instances are built through the adapter returned by typeAdapter.
 */
package com.dranolio.nutrition.dashboard.webservice.model;

import android.os.Parcelable;

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class UserBucketDetails implements Parcelable {

    public abstract int id();
    public abstract String name();
    public abstract String volume();
    @SerializedName("is_completed")
    public abstract boolean isCompleted();
    @SerializedName("has_cooked_alternative")
    public abstract boolean hasCookedAlternative();
    public abstract String alternative();
    @SerializedName("family_name")
    public abstract String familyName();
    @SerializedName("image_urls")
    public abstract ImageUrls imageUrls();
    public abstract List<UserBucketRecipeListItem> recipes();
    @SerializedName("meal_type")
    public abstract String mealType();
    @SerializedName("meal_type_tracking_name")
    public abstract String mealTypeTrackingName();

    /**
     * Hands the given Gson instance to the adapter nested in $AutoValue_UserBucketDetails.
     */
    public static TypeAdapter<UserBucketDetails> typeAdapter(Gson gson) {
        return new $AutoValue_UserBucketDetails.GsonTypeAdapter(gson);
    }
}

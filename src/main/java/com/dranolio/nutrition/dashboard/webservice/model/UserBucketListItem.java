/*
 * Plain holder for one dashboard bucket entry, filled by Gson through the @SerializedName keys on
 * its fields and read through getters. There are no setters, so after deserialization nothing in
 * this class changes the values.
 */
package com.dranolio.nutrition.dashboard.webservice.model;

import android.text.TextUtils;

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
import com.google.gson.annotations.SerializedName;

public class UserBucketListItem {

    @SerializedName("id")
    private int id;
    @SerializedName("family_name")
    private String familyName;
    @SerializedName("volume")
    private String volume;
    @SerializedName("name")
    private String name;
    @SerializedName("exercise_id")
    private String exerciseId;
    @SerializedName("image_urls")
    private ImageUrls imageUrls;
    @SerializedName("is_completed")
    private boolean isCompleted;
    @SerializedName("meal_type")
    private String mealType;
    @SerializedName("meal_type_tracking_name")
    private String mealTypeTrackingName;

    public String getExerciseId() {
        return exerciseId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getId() {
        return id;
    }

    public ImageUrls getImageUrls() {
        return imageUrls;
    }

    public String getMealType() {
        return mealType;
    }

    public String getMealTypeTrackingName() {
        return mealTypeTrackingName;
    }

    public String getName() {
        return name;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Returns false when exerciseId is null or empty, so "" and a missing key both count as no
     * exercise; any other string, including " ", returns true.
     */
    public boolean hasExerciseId() {
        return !TextUtils.isEmpty(exerciseId);
    }

    public boolean isCompleted() {
        return isCompleted;
    }
}

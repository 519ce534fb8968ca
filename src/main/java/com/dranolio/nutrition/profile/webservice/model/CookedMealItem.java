/*
 * Gson model of one cooked meal entry, mapping each snake_case JSON key through SerializedName
 * onto a private field with plain getters and setters.
 */
package com.dranolio.nutrition.profile.webservice.model;

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
import com.google.gson.annotations.SerializedName;

public class CookedMealItem {

    /**
     * Gson assigns only keys present in the JSON, so a missing key leaves a String or object field
     * null and an int field 0.
     */
    @SerializedName(value = "bucket_family_name")
    private String bucketFamilyName;

    @SerializedName(value = "bucket_name")
    private String bucketName;

    /**
     * Held as a Java int, so a JSON number outside the int range cannot be parsed into this field.
     */
    @SerializedName(value = "completed_at")
    private int completedAt;

    /**
     * There is no setter for this field; only Gson's reflective assignment fills it.
     */
    @SerializedName(value = "cooked_meal_id")
    private int cookedMealId;

    /**
     * image_urls is parsed as a nested ImageUrls object, or stays null when absent.
     */
    @SerializedName(value = "image_urls")
    private ImageUrls imageUrls;

    @SerializedName(value = "meal_type")
    private String mealType;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "type")
    private String type;

    /**
     * Kept as a String even though the key names a quantity, so any numeric handling must parse
     * it.
     */
    @SerializedName(value = "volume")
    private String volume;

    public String getBucketFamilyName() {
        return bucketFamilyName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public int getCompletedAt() {
        return completedAt;
    }

    public int getCookedMealId() {
        return cookedMealId;
    }

    public ImageUrls getImageUrls() {
        return imageUrls;
    }

    public String getMealType() {
        return mealType;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getVolume() {
        return volume;
    }

    public void setBucketFamilyName(String bucketFamilyName) {
        this.bucketFamilyName = bucketFamilyName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setCompletedAt(int completedAt) {
        this.completedAt = completedAt;
    }

    public void setImageUrls(ImageUrls imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}

/*
 * Response model for a stored nutrition assessment that Gson fills from JSON. It has no setters or
 * constructor, so the getters only expose what deserialization wrote. Missing keys leave the
 * strings null and is_complete false. The nested food preferences arrive as a
 * FoodPreferencesOutput, whose methods format them as text.
 */
package com.dranolio.nutrition.assessment1.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NutritionAssessmentOutput {
    @Expose
    @SerializedName("activity_level")
    private String activityLevel;
    @Expose
    @SerializedName("after_meal_feeling")
    private String afterMealFeeling;
    @Expose
    @SerializedName("diet")
    private String diet;
    @Expose
    @SerializedName("eating_habits")
    private String eatingHabits;
    @Expose
    @SerializedName("eating_schedule")
    private String eatingSchedule;
    /**
     * Null when the key is absent, so it must be checked before its restriction methods are
     * called.
     */
    @Expose
    @SerializedName("food_preferences")
    private FoodPreferencesOutput foodPreferences;
    @Expose
    @SerializedName("goal")
    private String goal;
    /**
     * Read through isComplete(); a response without this key reads as not complete.
     */
    @Expose
    @SerializedName("is_complete")
    private boolean isComplete;
    @Expose
    @SerializedName("lifestyle_dependency")
    private String lifestyleDependency;
    @Expose
    @SerializedName("nutrition_experience")
    private String nutritionExperience;

    public String getActivityLevel() {
        return activityLevel;
    }

    public String getAfterMealFeeling() {
        return afterMealFeeling;
    }

    public String getDiet() {
        return diet;
    }

    public String getEatingHabits() {
        return eatingHabits;
    }

    public String getEatingSchedule() {
        return eatingSchedule;
    }

    public FoodPreferencesOutput getFoodPreferences() {
        return foodPreferences;
    }

    public String getGoal() {
        return goal;
    }

    public String getLifestyleDependency() {
        return lifestyleDependency;
    }

    public String getNutritionExperience() {
        return nutritionExperience;
    }

    public boolean isComplete() {
        return isComplete;
    }
}

/*
 * Request model for the nutrition assessment, whose public fields Gson writes under the snake_case
 * names given by @SerializedName. Goal, activity level and diet can be set from raw strings or
 * from the nested enums. Each enum's toString() yields the wire value, so both paths store the
 * same text. Food preferences live in a nested FoodPreferencesInput created on first access, and
 * Diet also maps stored diet strings back to localized labels.
 */
package com.dranolio.nutrition.assessment1.webservice.model;

import android.content.Context;

import com.dranolio.nutrition.R;
import com.google.gson.annotations.SerializedName;

public class NutritionAssessmentInput {

    @SerializedName("activity_level")
    public String activityLevel;
    @SerializedName("after_meal_feeling")
    public String afterMealFeeling;
    public String diet;
    @SerializedName("eating_habits")
    public String eatingHabits;
    @SerializedName("eating_schedule")
    public String eatingSchedule;
    @SerializedName("food_preferences")
    public FoodPreferencesInput foodPreferences;
    public String goal;
    @SerializedName("lifestyle_dependency")
    public String lifestyleDependency;
    @SerializedName("nutrition_experience")
    public String nutritionExperience;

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

    /**
     * Creation is synchronized, so threads that call this at the same time on a fresh object get
     * one shared instance. Reading the public field directly can still return null.
     */
    public synchronized FoodPreferencesInput getFoodPreferences() {
        if (foodPreferences == null) {
            foodPreferences = new FoodPreferencesInput();
        }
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

    /**
     * Stores the enum's wire value, e.g. HIGH_ACTIVITY becomes "high_activity".
     */
    public void setActivityLevel(ActivityLevel activityLevel) {
        this.activityLevel = activityLevel.toString();
    }

    public void setDiet(String diet) {
        this.diet = diet;
    }

    public void setGoal(Goal goal) {
        this.goal = goal.toString();
    }

    /**
     * The String overloads store the value without checking it, so text outside the enum values is
     * kept as given.
     */
    public void setActivityLevel(String activityLevel) {
        this.activityLevel = activityLevel;
    }

    public void setDiet(Diet diet) {
        this.diet = diet.toString();
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public enum ActivityLevel {
        SEDENTARY_ACTIVITY("sedentary_activity"),
        LIGHT_ACTIVITY("light_activity"),
        MODERATE_ACTIVITY("moderate_activity"),
        HIGH_ACTIVITY("high_activity");

        private String string;

        ActivityLevel(String string) {
            this.string = string;
        }

        public String toString() {
            return string;
        }
    }

    /**
     * Each diet pairs the value sent to the server with the resource id of its display label.
     */
    public enum Diet {
        VEGAN("vegan", R.string.fl_mob_nut_assess1_food1_vegan),
        VEGETARIAN("vegetarian", R.string.fl_mob_nut_assess1_food1_vegetarian),
        PESCETARIAN("pescetarian", R.string.fl_mob_nut_assess1_food1_pescetarian),
        OTHER_DIET("other", R.string.fl_mob_nut_assess1_food1_other),
        NO_DIET("none", R.string.fl_mob_nut_assess1_food1_no_restrictions);

        private String string;
        private int stringResId;

        Diet(String string, int resId) {
            this.string = string;
            this.stringResId = resId;
        }

        /**
         * Scans the constants and compares their wire values. "vegan" returns the localized vegan
         * label, while an unknown value such as "keto", or null, comes back unchanged.
         */
        public static String getLocalizedNameFromString(Context context, String string) {
            for (Diet diet : Diet.values()) {
                if (diet.string.equals(string)) {
                    return context.getString(diet.stringResId);
                }
            }
            return string;
        }

        public String toString() {
            return string;
        }
    }

    public enum Goal {
        LOSE_WEIGHT("lose_weight"),
        MAINTAIN_WEIGHT("maintain_weight"),
        GAIN_MUSCLE("gain_muscle");

        private String string;

        Goal(String string) {
            this.string = string;
        }

        public String toString() {
            return string;
        }
    }
}

/*
 * Subclass of NutritionAssessmentInput that adds setters for the five answer fields the base class
 * only exposes through getters. It also adds a copy constructor and a LevelGrade enum whose
 * toString() gives the letters a to e.
 */
package com.dranolio.nutrition.assessment1.webservice.model;

public class NutritionAssessmentPartialInput extends NutritionAssessmentInput {

    public NutritionAssessmentPartialInput() {
        super();
    }

    public void setAfterMealFeeling(String afterMealFeeling) {
        this.afterMealFeeling = afterMealFeeling;
    }

    public void setEatingHabits(String eatingHabits) {
        this.eatingHabits = eatingHabits;
    }

    public void setEatingSchedule(String eatingSchedule) {
        this.eatingSchedule = eatingSchedule;
    }

    public void setLifestyleDependency(String lifestyleDependency) {
        this.lifestyleDependency = lifestyleDependency;
    }

    public void setNutritionExperience(String nutritionExperience) {
        this.nutritionExperience = nutritionExperience;
    }

    /**
     * Copies all nine fields, using the String setter overloads because the getters return
     * strings. The food preferences object is shared, not copied, so flag changes show in both
     * objects. The source's getter creates that object first if it was null.
     */
    public NutritionAssessmentPartialInput(NutritionAssessmentInput partialNutritionAssessmentInput) {
        this.setActivityLevel(partialNutritionAssessmentInput.getActivityLevel());
        this.setAfterMealFeeling(partialNutritionAssessmentInput.getAfterMealFeeling());
        this.setEatingHabits(partialNutritionAssessmentInput.getEatingHabits());
        this.setEatingSchedule(partialNutritionAssessmentInput.getEatingSchedule());
        this.setLifestyleDependency(partialNutritionAssessmentInput.getLifestyleDependency());
        this.setNutritionExperience(partialNutritionAssessmentInput.getNutritionExperience());
        this.setGoal(partialNutritionAssessmentInput.getGoal());
        this.setDiet(partialNutritionAssessmentInput.getDiet());
        this.foodPreferences = partialNutritionAssessmentInput.getFoodPreferences();
    }

    /**
     * Each grade's toString() returns its lower-case letter, e.g. LEVEL_C gives "c".
     */
    public enum LevelGrade {
        LEVEL_A("a"),
        LEVEL_B("b"),
        LEVEL_C("c"),
        LEVEL_D("d"),
        LEVEL_E("e");

        private String string;

        LevelGrade(String string) {
            this.string = string;
        }

        public String toString() {
            return string;
        }
    }
}

/*
 * Mutable holder for five text answers, each null until its setter is called. Nothing here checks
 * or requires any value. A fresh instance, such as the one Assess2StartFragment posts on a
 * setupCoach tap, carries only nulls.
 */
package com.dranolio.nutrition.assessment2;

public class PartialInputEvent {
    private String afterMealFeeling;
    private String chosenOption;
    private String eatingHabits;
    private String eatingSchedule;
    private String nutritionExperience;

    /**
     * Leaves every field null; values are filled one at a time through the setters.
     */
    public PartialInputEvent() {
    }

    public String getAfterMealFeeling() {
        return afterMealFeeling;
    }

    public String getChosenOption() {
        return chosenOption;
    }

    public String getEatingHabits() {
        return eatingHabits;
    }

    public String getEatingSchedule() {
        return eatingSchedule;
    }

    public String getNutritionExperience() {
        return nutritionExperience;
    }

    public void setAfterMealFeeling(String afterMealFeeling) {
        this.afterMealFeeling = afterMealFeeling;
    }

    public void setChosenOption(String chosenOption) {
        this.chosenOption = chosenOption;
    }

    public void setEatingHabits(String eatingHabits) {
        this.eatingHabits = eatingHabits;
    }

    public void setEatingSchedule(String eatingSchedule) {
        this.eatingSchedule = eatingSchedule;
    }

    public void setNutritionExperience(String nutritionExperience) {
        this.nutritionExperience = nutritionExperience;
    }
}

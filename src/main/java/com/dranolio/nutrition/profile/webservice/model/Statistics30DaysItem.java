/*
 * Gson model of the 30-day statistics block, read by StatisticTabBinding's first constructor.
 * Every field is marked Expose and mapped by SerializedName to its snake_case key, so the fields
 * are included whether or not Gson is set to require Expose.
 */
package com.dranolio.nutrition.profile.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statistics30DaysItem {

    /**
     * Primitive counters are left at 0 when their key is absent from the JSON.
     */
    @Expose
    @SerializedName(value = "num_loggable")
    private int numLoggable;

    @Expose
    @SerializedName(value = "num_logged_alternatives")
    private int numLoggedAlternatives;

    @Expose
    @SerializedName(value = "num_logged_recipes")
    private int numLoggedRecipes;

    @Expose
    @SerializedName(value = "num_logged_total")
    private int numLoggedTotal;

    @Expose
    @SerializedName(value = "num_perfect_days")
    private int numPerfectDays;

    @Expose
    @SerializedName(value = "num_stars")
    private int numStars;

    /**
     * Kept as a float here; StatisticTabBinding truncates it to an int for display.
     */
    @Expose
    @SerializedName(value = "percentage_logged")
    private float percentageLogged;

    /**
     * An Integer, so an absent or JSON null weight_difference stays null, and StatisticTabBinding
     * then formats no weight text.
     */
    @Expose
    @SerializedName(value = "weight_difference")
    private Integer weightDifference;

    public int getNumLoggable() {
        return numLoggable;
    }

    public int getNumLoggedAlternatives() {
        return numLoggedAlternatives;
    }

    public int getNumLoggedRecipes() {
        return numLoggedRecipes;
    }

    public int getNumLoggedTotal() {
        return numLoggedTotal;
    }

    public int getNumPerfectDays() {
        return numPerfectDays;
    }

    public int getNumStars() {
        return numStars;
    }

    public float getPercentageLogged() {
        return percentageLogged;
    }

    public Integer getWeightDifference() {
        return weightDifference;
    }

    public void setNumLoggable(int numLoggable) {
        this.numLoggable = numLoggable;
    }

    public void setNumLoggedAlternatives(int numLoggedAlternatives) {
        this.numLoggedAlternatives = numLoggedAlternatives;
    }

    public void setNumLoggedRecipes(int numLoggedRecipes) {
        this.numLoggedRecipes = numLoggedRecipes;
    }

    public void setNumLoggedTotal(int numLoggedTotal) {
        this.numLoggedTotal = numLoggedTotal;
    }

    public void setNumPerfectDays(int numPerfectDays) {
        this.numPerfectDays = numPerfectDays;
    }

    public void setNumStars(int numStars) {
        this.numStars = numStars;
    }

    public void setPercentageLogged(float percentageLogged) {
        this.percentageLogged = percentageLogged;
    }

    /**
     * Accepts null, unlike StatisticTabBinding.setWeight, which takes an int.
     */
    public void setWeightDifference(Integer weightDifference) {
        this.weightDifference = weightDifference;
    }
}

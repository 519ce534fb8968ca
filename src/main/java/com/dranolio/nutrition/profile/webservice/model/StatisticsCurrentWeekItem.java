/*
 * Gson model of the current-week statistics block, read by StatisticTabBinding's second
 * constructor. It has the same counters and percentage as the 30-day block, all marked Expose with
 * snake_case keys, and differs only in its last field.
 */
package com.dranolio.nutrition.profile.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatisticsCurrentWeekItem {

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
     * Kept as a float; StatisticTabBinding truncates it to an int both for the percentage text and
     * for getPercentageLoggedInt.
     */
    @Expose
    @SerializedName(value = "percentage_logged")
    private float percentageLogged;

    /**
     * Read from the key weight rather than weight_difference; StatisticTabBinding stores it in the
     * same slot as the 30-day difference and formats it with a leading sign. As an Integer it
     * stays null when absent.
     */
    @Expose
    @SerializedName(value = "weight")
    private Integer weight;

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

    public Integer getWeight() {
        return weight;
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
     * Accepts null, which StatisticTabBinding then carries through as a null weight.
     */
    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}

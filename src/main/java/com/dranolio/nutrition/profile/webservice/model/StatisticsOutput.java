/*
 * Top-level Gson model returned by the statistics endpoint, holding the current-week block, the
 * 30-day block and the weight unit, plus a stale flag.
 */
package com.dranolio.nutrition.profile.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatisticsOutput {

    @Expose
    @SerializedName(value = "current_week")
    private StatisticsCurrentWeekItem currentWeek;

    /**
     * A Java field name cannot start with a digit, so the 30_days key is mapped onto thirtyDays.
     */
    @Expose
    @SerializedName(value = "30_days")
    private Statistics30DaysItem thirtyDays;

    @Expose
    @SerializedName(value = "weight_unit")
    private String weightUnit;

    /**
     * Not marked Expose, starts false, and is changed only through setStale.
     */
    private boolean isStale = false;

    public StatisticsCurrentWeekItem getCurrentWeek() {
        return currentWeek;
    }

    public Statistics30DaysItem getThirtyDays() {
        return thirtyDays;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public boolean isStale() {
        return isStale;
    }

    public void setCurrentWeek(StatisticsCurrentWeekItem currentWeek) {
        this.currentWeek = currentWeek;
    }

    public void setStale(boolean stale) {
        isStale = stale;
    }

    public void setThirtyDays(Statistics30DaysItem thirtyDays) {
        this.thirtyDays = thirtyDays;
    }
}

/*
 * Flattens either the 30-day or the current-week statistics block into one object for display,
 * copying every value at construction. The two constructors differ only in where weight comes from
 * (the 30-day weight difference or the week weight) and in the isWeek flag they record. Getters
 * add display formatting for the percentage and the signed weight.
 */
package com.dranolio.nutrition.profile.webservice.model;

public class StatisticTabBinding {

    private int numLoggable;
    private int numLoggedAlternatives;
    private int numLoggedRecipes;
    private int numLoggedTotal;
    private int numPerfectDays;
    private int numStars;
    private float percentageLogged;
    /**
     * Integer so that a weight absent from the source stays null; setWeight takes an int and
     * cannot set it back to null.
     */
    private Integer weight;
    private String weightUnit;
    /**
     * Filled lazily by getWeightDifferenceFormatted and rebuilt on each call while weight is
     * non-null.
     */
    private String weightDifferenceFormatted;
    private boolean isWeek;

    public StatisticTabBinding(Statistics30DaysItem statistics, String weightUnit) {
        numLoggable = statistics.getNumLoggable();
        numLoggedAlternatives = statistics.getNumLoggedAlternatives();
        numLoggedRecipes = statistics.getNumLoggedRecipes();
        numLoggedTotal = statistics.getNumLoggedTotal();
        numPerfectDays = statistics.getNumPerfectDays();
        numStars = statistics.getNumStars();
        percentageLogged = statistics.getPercentageLogged();
        weight = statistics.getWeightDifference();
        this.weightUnit = weightUnit;
        isWeek = false;
    }

    public StatisticTabBinding(StatisticsCurrentWeekItem statistics, String weightUnit) {
        numLoggable = statistics.getNumLoggable();
        numLoggedAlternatives = statistics.getNumLoggedAlternatives();
        numLoggedRecipes = statistics.getNumLoggedRecipes();
        numLoggedTotal = statistics.getNumLoggedTotal();
        numPerfectDays = statistics.getNumPerfectDays();
        numStars = statistics.getNumStars();
        percentageLogged = statistics.getPercentageLogged();
        weight = statistics.getWeight();
        this.weightUnit = weightUnit;
        isWeek = true;
    }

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

    /**
     * Truncates toward zero before appending: 87.9 gives "87 %", and -0.5 gives "0 %".
     */
    public String getPercentageLogged() {
        return (int) percentageLogged + " %";
    }

    public int getPercentageLoggedInt() {
        return (int) percentageLogged;
    }

    public Integer getWeight() {
        return weight;
    }

    public String getWeightDifferenceFormatted() {

        // With a null weight the previously built string, or null if none was built, is returned.
        if (weight != null) {
            // Example: 3 gives "+3 kg" then "+ 3 kg"; -2 gives "-2 kg" then "- 2 kg"; 0 gives "+0
            // kg" then "+ 0 kg". The unit text is the literal kg, and weightUnit is not consulted
            // here.
            weightDifferenceFormatted = String.format("%+d kg", weight);
            weightDifferenceFormatted = weightDifferenceFormatted.replace("+", "+ ");
            weightDifferenceFormatted = weightDifferenceFormatted.replace("-", "- ");
        }

        return weightDifferenceFormatted;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public boolean isWeek() {
        return isWeek;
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

    public void setWeight(int weight) {
        this.weight = weight;
    }
}

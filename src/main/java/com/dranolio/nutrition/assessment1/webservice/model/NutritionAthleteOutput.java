/*
 * Gson maps the server's snake_case keys onto these fields through SerializedName, while gender,
 * height and weight match by their own names. Height, weight and both units have getters only, so
 * callers can read them but not set them.
 */
package com.dranolio.nutrition.assessment1.webservice.model;

import com.google.gson.annotations.SerializedName;

/**
 * The athlete as the server returns it: body data, units and country of the user.
 */
public class NutritionAthleteOutput {

    /**
     * When the response lacks a key, the int fields stay 0 and the string fields stay null.
     */
    @SerializedName("date_of_birth")
    private int dateOfBirth;
    private String gender;
    private int height;
    @SerializedName("height_unit")
    private String heightUnit;
    /**
     * Each field is set exactly as received; nothing here ties measurementSystem to heightUnit or
     * weightUnit.
     */
    @SerializedName("measurement_system")
    private String measurementSystem;
    private int weight;
    @SerializedName("weight_unit")
    private String weightUnit;
    @SerializedName("country_code")
    private String countryCode;

    /**
     * Seconds since the epoch.
     */
    public int getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(int dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getHeight() {
        return height;
    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public String getMeasurementSystem() {
        return measurementSystem;
    }

    public void setMeasurementSystem(String measurementSystem) {
        this.measurementSystem = measurementSystem;
    }

    public int getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}

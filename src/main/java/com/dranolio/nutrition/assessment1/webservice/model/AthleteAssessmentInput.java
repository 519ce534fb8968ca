/*
 * Holds an athlete's body data and profile for Gson, which uses the @SerializedName keys, or the
 * field name for gender, height and weight. Height and weight arrive as Doubles with their unit
 * and are kept as whole numbers. reset() clears the numbers and the measurement time so the object
 * can be filled again.
 */
package com.dranolio.nutrition.assessment1.webservice.model;

import com.google.gson.annotations.SerializedName;

public class AthleteAssessmentInput {

    @SerializedName("date_of_birth")
    private Integer dateOfBirth;
    private String gender;
    public Integer height;
    @SerializedName("height_unit")
    public String heightUnit;
    @SerializedName("localtime_measurement")
    public String localTimeMeasurement;
    @SerializedName("measurement_system")
    private String measurementSystem;
    public int weight;
    @SerializedName("weight_unit")
    public String weightUnit;

    @SerializedName("country_code")
    private String countryCode;


    public String getCountryCode() {
        return countryCode;
    }

    public int getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public int getHeight() {
        // An unset height reads as 0, which is the same value reset() leaves.
        if (height == null) {
            return 0;
        } else {
            return height;
        }
    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public String getLocalTimeMeasurement() {
        return localTimeMeasurement;
    }

    public String getMeasurementSystem() {
        return measurementSystem;
    }

    public int getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void reset() {
        // Only the numbers and the time are cleared; gender, country, measurement system and both
        // units keep their values.
        height = weight = dateOfBirth = 0;
        localTimeMeasurement = null;
    }

    public void setCountryCode(String countryCode) {
        // Stored lower-cased, so "US" becomes "us"; the argument must not be null.
        this.countryCode = countryCode.toLowerCase();
    }

    public void setDateOfBirth(int dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeightAndUnit(Double value, String unit) {
        // intValue() truncates toward zero, so 180.9 is stored as 180.
        this.height = value.intValue();
        this.heightUnit = unit;
    }

    public void setLocalTimeMeasurement(String localTimeMeasurement) {
        this.localTimeMeasurement = localTimeMeasurement;
    }

    public void setMeasurementSystem(String measurementSystem) {
        this.measurementSystem = measurementSystem;
    }

    public void setWeightAndUnit(Double value, String unit, String measurement) {
        this.weight = value.intValue();
        this.weightUnit = unit;
        // Recording a weight also sets the measurement time, replacing any earlier one.
        this.localTimeMeasurement = measurement;
    }
}

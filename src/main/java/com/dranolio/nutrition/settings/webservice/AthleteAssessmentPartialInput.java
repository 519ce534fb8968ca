/*
 * Holds athlete profile values for a partial assessment, in the shape Gson writes to and reads
 * from JSON using the serialized name on each field. Fields left unset stay null, and Gson by
 * default omits null fields when writing, so only the values that were set appear in the output.
 * Height and weight are each set together with their unit, and weight also with its local time of
 * measurement, so a value and its unit are always assigned in the same call.
 */
package com.dranolio.nutrition.settings.webservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AthleteAssessmentPartialInput {

    @SerializedName("measurement_system")
    private String measurementSystem;
    @SerializedName("country_code")
    private String countryCode;
    @Expose
    @SerializedName("localtime_measurement")
    private String localTimeMeasurement;
    @Expose
    @SerializedName("date_of_birth")
    private Integer dateOfBirth;
    @Expose
    @SerializedName("height_unit")
    private String heightUnit;
    @Expose
    @SerializedName("weight_unit")
    private String weightUnit;
    @Expose
    private String gender;
    @Expose
    private Integer height;
    @Expose
    private Integer weight;

    public String getCountryCode() {
        return countryCode;
    }

    public Integer getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public Integer getHeight() {
        return height;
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

    public Integer getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDateOfBirth(final Integer dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setGender(final String gender) {
        this.gender = gender;
    }

    public void setHeight(final Integer height, final String heightUnit) {
        this.height = height;
        this.heightUnit = heightUnit;
    }

    public void setMeasurementSystem(final String unitSystem) {
        measurementSystem = unitSystem;
    }

    /**
     * localTimeMeasurement is overwritten on every weight update, and set to null if null is
     * passed.
     */
    public void setWeight(
            final Integer weight, final String weightUnit, final String localTimeMeasurement
    ) {
        this.weight = weight;
        this.weightUnit = weightUnit;
        this.localTimeMeasurement = localTimeMeasurement;
    }
}

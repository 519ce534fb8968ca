/*
 * Possible sources of a shopping-list meal, each with its own JSON name for Gson.
 */
package com.dranolio.nutrition.shoppinglist.models;

import com.google.gson.annotations.SerializedName;

public enum MealOrigin {
    @SerializedName("coach")
    COACH,

    @SerializedName("cookbook")
    COOKBOOK,

    @SerializedName("extended_list")
    EXTENDED_LIST,

    @SerializedName("")
    UNKNOWN;

    /**
     * Matches the Java constant name, not the JSON name, so "COACH" gives COACH while "coach"
     * falls back to UNKNOWN.
     */
    public static MealOrigin fromName(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return UNKNOWN;
        }
    }
}

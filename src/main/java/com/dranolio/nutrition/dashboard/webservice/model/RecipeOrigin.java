/*
 * Gson maps the JSON strings "coach" and "user" to these constants.
 */
package com.dranolio.nutrition.dashboard.webservice.model;

import com.google.gson.annotations.SerializedName;

public enum RecipeOrigin {
    @SerializedName("coach") COACH, @SerializedName("user") USER_CHOICE
}

/*
 * Coach training focus, where each constant is read and written by Gson under its lowercase key.
 */
package com.dranolio.api.apimodel

import com.google.gson.annotations.SerializedName

enum class CoachFocus {
    @SerializedName("cardio") CARDIO,
    @SerializedName("cardio_and_strength") CARDIO_AND_STRENGTH,
    @SerializedName("strength") STRENGTH
}

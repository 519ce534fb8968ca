/*
 * Height units, which Gson maps to "cm" and "in".
 */
package com.dranolio.api.apimodel

import com.google.gson.annotations.SerializedName

enum class HeightUnit {
    @SerializedName("cm") CM,
    @SerializedName("in") IN
}

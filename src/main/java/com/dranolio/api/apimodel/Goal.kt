/*
 * Training goals, where each constant's Gson key equals its apiValue.
 */
package com.dranolio.api.apimodel

import com.google.gson.annotations.SerializedName

enum class Goal(val apiValue: String) {

    @SerializedName("build_muscle") BUILD_MUSCLE("build_muscle"),
    @SerializedName("burn_fat") BURN_FAT("burn_fat"),
    @SerializedName("gain_strength") GAIN_STRENGTH("gain_strength"),
    /**
     * This constant reads and writes the key "lose_weight".
     */
    @SerializedName("lose_weight") LOOSE_WEIGHT("lose_weight"),
    @SerializedName("improve_endurance") IMPROVE_ENDURANCE("improve_endurance"),
    @SerializedName("general_fitness") GENERAL_FITNESS("general_fitness"),
    @SerializedName("relieve_stress") RELIEVE_STRESS("relieve_stress")
}

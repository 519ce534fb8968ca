/*
 * Coach equipment and activity exclusions, where each Gson key matches its apiValue.
 */
package com.dranolio.api.apimodel

import com.google.gson.annotations.SerializedName

enum class CoachFlags constructor(val apiValue: String) {
    @SerializedName("no_table") NO_TABLE("no_table"),
    @SerializedName("no_resistance_band") NO_RESISTANCE_BAND("no_resistance_band"),
    @SerializedName("no_chair") NO_CHAIR("no_chair"),
    @SerializedName("no_wall") NO_WALL("no_wall"),
    /**
     * The key is "no_pullup_bar", which has no underscore between "pull" and "up".
     */
    @SerializedName("no_pullup_bar") NO_PULL_UP_BAR("no_pullup_bar"),
    @SerializedName("no_runs") NO_RUNS("no_runs"),
    @SerializedName("no_pole") NO_POLE("no_pole"),
    @SerializedName("no_step") NO_STEP("no_step")
}

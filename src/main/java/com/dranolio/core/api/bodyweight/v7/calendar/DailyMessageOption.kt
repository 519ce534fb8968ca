package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One button of a daily message, chosen by its "type" label (see DailyMessageOptionJsonAdapter).
 */
@JsonClass(generateAdapter = true)
public sealed class DailyMessageOption {

    @JsonClass(generateAdapter = true)
    public data class ChooseSkillsOption(
        @Json(name = "slug")
        public val slug: String,
        @Json(name = "title")
        public val title: String,
        @Json(name = "button_theme")
        public val buttonTheme: DailyMessageOptionButtonTheme,
    ) : DailyMessageOption()

    @JsonClass(generateAdapter = true)
    public data class FinishPersonalizedPlanOption(
        @Json(name = "slug")
        public val slug: String,
        @Json(name = "title")
        public val title: String,
        @Json(name = "button_theme")
        public val buttonTheme: DailyMessageOptionButtonTheme,
    ) : DailyMessageOption()

    @JsonClass(generateAdapter = true)
    public data class SelectPersonalizedPlanOption(
        @Json(name = "slug")
        public val slug: String,
        @Json(name = "title")
        public val title: String,
        @Json(name = "button_theme")
        public val buttonTheme: DailyMessageOptionButtonTheme,
        @Json(name = "show_athlete_assessment")
        public val showAthleteAssessment: Boolean,
        @Json(name = "show_full_catalog")
        public val showFullCatalog: Boolean,
    ) : DailyMessageOption()

    @JsonClass(generateAdapter = true)
    public data class SetUpPersonalizedPlanOption(
        @Json(name = "slug")
        public val slug: String,
        @Json(name = "title")
        public val title: String,
        @Json(name = "button_theme")
        public val buttonTheme: DailyMessageOptionButtonTheme,
    ) : DailyMessageOption()

    @JsonClass(generateAdapter = true)
    public data class SubmitOption(
        @Json(name = "slug")
        public val slug: String,
        @Json(name = "title")
        public val title: String,
        @Json(name = "button_theme")
        public val buttonTheme: DailyMessageOptionButtonTheme,
        @Json(name = "snackbar_message")
        public val snackbarMessage: String? = null,
        @Json(name = "prompt_id")
        public val promptId: Int,
    ) : DailyMessageOption()

    @JsonClass(generateAdapter = true)
    public data class SubscribeOption(
        @Json(name = "slug")
        public val slug: String,
        @Json(name = "title")
        public val title: String,
        @Json(name = "button_theme")
        public val buttonTheme: DailyMessageOptionButtonTheme,
        @Json(name = "paywall_context")
        public val paywallContext: String,
    ) : DailyMessageOption()

    @JsonClass(generateAdapter = true)
    public data class ViewSessionOption(
        @Json(name = "slug")
        public val slug: String,
        @Json(name = "title")
        public val title: String,
        @Json(name = "button_theme")
        public val buttonTheme: DailyMessageOptionButtonTheme,
        @Json(name = "session_id")
        public val sessionId: Int,
    ) : DailyMessageOption()

    public object UnknownDailyMessageOption : DailyMessageOption()
}

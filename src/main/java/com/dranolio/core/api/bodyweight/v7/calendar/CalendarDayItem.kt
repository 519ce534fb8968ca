/*
 * Models the entries that can appear in a calendar day as a sealed hierarchy of data classes that
 * Moshi converts to and from JSON, with each @Json name giving the snake_case key. Every subclass
 * carries a different set of fields. Most fields nest further types from this package, and each of
 * those is decoded by its own adapter. A non-null property with no default is required, so a
 * missing or null key makes the generated adapter fail. A nullable property that defaults to null
 * may be absent. No subclass holds a type-discriminator field, so the adapter Moshi is given for
 * CalendarDayItem decides which subclass a JSON object becomes.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sealed, so a when expression over a CalendarDayItem can be exhaustive. Adding a subclass makes
 * each such expression fail to compile until it handles the new case.
 */
@JsonClass(generateAdapter = true)
public sealed class CalendarDayItem {

    /**
     * All four fields are required. An empty options array decodes to an empty list, but a missing
     * or null options key fails decoding.
     */
    @JsonClass(generateAdapter = true)
    public data class DailyMessageItem(
        @Json(name = "daily_message_type")
        public val dailyMessageType: String,
        @Json(name = "headline")
        public val headline: String,
        @Json(name = "message")
        public val message: String,
        @Json(name = "options")
        public val options: List<DailyMessageOption>
    ) : CalendarDayItem()

    /**
     * Holds only the badge list. An empty array gives an empty list, and a missing key is an error
     * because there is no default.
     */
    @JsonClass(generateAdapter = true)
    public data class BadgesItem(
        @Json(name = "badges")
        public val badges: List<Badge>
    ) : CalendarDayItem()

    /**
     * Only headline and equipment may be absent. The values for time and points stay strings, so
     * any arithmetic on them needs parsing elsewhere.
     */
    @JsonClass(generateAdapter = true)
    public data class TrainingSessionOverview(
        @Json(name = "headline")
        val headline: String? = null,
        @Json(name = "title")
        val title: String,
        @Json(name = "description")
        val description: String,
        @Json(name = "time")
        val time: String,
        @Json(name = "points")
        val points: String,
        @Json(name = "focus")
        val focus: String,
        @Json(name = "equipment")
        val equipment: String? = null,
        @Json(name = "gender")
        val gender: GenderForSession,
        @Json(name = "body_regions")
        val bodyRegions: List<BodyRegion>
    ) : CalendarDayItem()

    /**
     * A single required title, with nothing else in the item.
     */
    @JsonClass(generateAdapter = true)
    public data class TrainingSessionHeadline(
        @Json(name = "title")
        val title: String
    ) : CalendarDayItem()

    /**
     * Only title is optional. collapsible and completed have no default, so a JSON object lacking
     * either fails decoding instead of reading as false.
     */
    @JsonClass(generateAdapter = true)
    public data class TrainingSessionActivity(
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "description") val description: String,
        @Json(name = "collapsible")
        val collapsible: Boolean,
        @Json(name = "completed")
        val completed: Boolean,
        @Json(name = "movements")
        val movements: List<MovementDescription>
    ) : CalendarDayItem()

    /**
     * sessionId is an Int, so a fractional or out-of-range number fails decoding. statistics
     * becomes null when the key is absent but an empty list for [], so readers must handle both
     * cases.
     */
    @JsonClass(generateAdapter = true)
    public data class TrainingSessionItem(
        @Json(name = "session_id")
        val sessionId: Int,
        @Json(name = "headline")
        val headline: String? = null,
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subtitle: String,
        @Json(name = "completed")
        val completed: Boolean,
        @Json(name = "picture_url")
        val pictureUrl: String,
        @Json(name = "appearance")
        val appearance: CalendarAppearance,
        @Json(name = "statistics")
        val statistics: List<TrainingSessionStatistic>? = null,
        @Json(name = "metadata")
        val metadata: TrainingSessionMetadata
    ) : CalendarDayItem()

    /**
     * Holds three required strings and keeps no record of which tab is chosen.
     */
    @JsonClass(generateAdapter = true)
    public data class Tabs(
        @Json(name = "title")
        val title: String,
        @Json(name = "personalized")
        val personalized: String,
        @Json(name = "free")
        val free: String
    ) : CalendarDayItem()

    /**
     * Both nested objects are required. Unlike the finish item, no session id sits at this level.
     */
    @JsonClass(generateAdapter = true)
    public data class TrainingSessionTaskListItem(
        @Json(name = "current_session_variation")
        val currentSessionVariation: SessionVariation,
        @Json(name = "metadata")
        val metadata: SessionMetadata
    ) : CalendarDayItem()

    /**
     * Carries its own sessionId beside the disabled flag. cta here is plain text, unlike the
     * object-valued cta of FreeSessionPaywall.
     */
    @JsonClass(generateAdapter = true)
    public data class TrainingSessionTaskFinishItem(
        @Json(name = "session_id")
        val sessionId: Int,
        @Json(name = "disabled")
        val disabled: Boolean,
        @Json(name = "cta")
        val cta: String,
        @Json(name = "metadata")
        val metadata: FinishSessionMetadata
    ) : CalendarDayItem()

    /**
     * completedWorkouts must be present, though it may be an empty array.
     */
    @JsonClass(generateAdapter = true)
    public data class FreeSessionCompleted(
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subtitle: String,
        @Json(name = "completed_workouts")
        val completedWorkouts: List<CompletedWorkoutsItem>
    ) : CalendarDayItem()

    /**
     * Wraps one required list, with no title or other fields.
     */
    @JsonClass(generateAdapter = true)
    public data class FreeSessionSelectedWorkouts(
        @Json(name = "items")
        val items: List<FreeSessionSelectedItems>
    ) : CalendarDayItem()

    /**
     * Has the same single items shape as FreeSessionSelectedWorkouts, but its element type is
     * FreeSessionTrainingBuilderItems.
     */
    @JsonClass(generateAdapter = true)
    public data class FreeSessionTrainingBuilder(
        @Json(name = "items")
        val items: List<FreeSessionTrainingBuilderItems>
    ) : CalendarDayItem()

    /**
     * Both controllers are required objects, so neither may be null or left out of the JSON.
     */
    @JsonClass(generateAdapter = true)
    public data class FreeSessionControllers(
        @Json(name = "reset_controller")
        val resetController: FreeSessionReset,
        @Json(name = "action_controller")
        val actionController: FreeSessionAction
    ) : CalendarDayItem()

    /**
     * cta is a nested FreeSessionPaywallCta object rather than a string.
     */
    @JsonClass(generateAdapter = true)
    public data class FreeSessionPaywall(
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subtitle: String,
        @Json(name = "goal")
        val goal: String,
        @Json(name = "cta")
        val cta: FreeSessionPaywallCta
    ) : CalendarDayItem()

    /**
     * All eight keys are required. category is a list while duration is a single object, so a JSON
     * array under duration fails decoding.
     */
    @JsonClass(generateAdapter = true)
    public data class FreeSessionUnlockedWorkouts(
        @Json(name = "title")
        val title: String,
        @Json(name = "see_all_title")
        val seeAllTitle: String,
        @Json(name = "category_title")
        val categoryTitle: String,
        @Json(name = "time_title")
        val timeTitle: String,
        @Json(name = "show_result_cta")
        val showResultCta: String,
        @Json(name = "category")
        val category: List<FreeSessionUnlockedWorkoutsCategory>,
        @Json(name = "duration")
        val duration: FreeSessionUnlockedWorkoutsDuration,
        @Json(name = "workout_items")
        val workoutItems: List<FreeSessionUnlockedWorkoutsItems>
    ) : CalendarDayItem()

    /**
     * sessionOngoing has no default, so the JSON must state it explicitly. options may be empty
     * but not missing.
     */
    @JsonClass(generateAdapter = true)
    public data class QuickAdaptOptionsItem(
        @Json(name = "session_id")
        val sessionId: Int,
        @Json(name = "session_ongoing")
        val sessionOngoing: Boolean,
        @Json(name = "cta")
        val cta: String,
        @Json(name = "options")
        val options: List<QuickAdaptOptions>,
        @Json(name = "metadata")
        val metadata: QuickAdaptSessionMetadata
    ) : CalendarDayItem()

    /**
     * headline and statistics are optional, and statistics keeps the same null-versus-empty
     * distinction as TrainingSessionItem.
     */
    @JsonClass(generateAdapter = true)
    public data class PersonalizedPlanSummaryItem(
        @Json(name = "personalized_plan_id")
        val personalizedPlanId: Int,
        @Json(name = "headline")
        val headline: String? = null,
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subtitle: String,
        @Json(name = "picture_url")
        val pictureUrl: String,
        @Json(name = "statistics")
        val statistics: List<PersonalizedPlanStatistic>? = null,
        @Json(name = "metadata")
        val metadata: PersonalizedPlanSummaryMetadata
    ) : CalendarDayItem()

    /**
     * Holds six fixed slots as separately named properties rather than a list: item1 through item5
     * use ExploreItem and item6 uses FeaturedWorkout. Each of the six keys must be present and
     * non-null. The generated adapter skips unknown keys such as item7, so adding a slot needs a
     * new property.
     */
    @JsonClass(generateAdapter = true)
    public data class ExploreActivitiesItem(
        @Json(name = "headline")
        val headline: String,
        @Json(name = "headline_cta")
        val headlineCta: String,
        @Json(name = "item1")
        val item1: ExploreItem,
        @Json(name = "item2")
        val item2: ExploreItem,
        @Json(name = "item3")
        val item3: ExploreItem,
        @Json(name = "item4")
        val item4: ExploreItem,
        @Json(name = "item5")
        val item5: ExploreItem,
        @Json(name = "item6")
        val item6: FeaturedWorkout,
        @Json(name = "metadata")
        val metadata: ExploreActivitesMetadata
    ) : CalendarDayItem()

    /**
     * All four strings are required, and the item has no id, slug or metadata field.
     */
    @JsonClass(generateAdapter = true)
    public data class SelfSelectedActivitiesItem(
        @Json(name = "headline")
        val headline: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subtitle: String,
        @Json(name = "picture_url")
        val pictureUrl: String
    ) : CalendarDayItem()

    /**
     * numberOfEpisodes and numberOfEpisodesCompleted are required Ints that are stored as
     * received, with no check linking one to the other.
     */
    @JsonClass(generateAdapter = true)
    public data class MindCourseItem(
        @Json(name = "item_slug")
        val itemSlug: String,
        @Json(name = "headline")
        val headline: String? = null,
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subtitle: String,
        @Json(name = "picture_url")
        val pictureUrl: String,
        @Json(name = "number_of_episodes")
        val numberOfEpisodes: Int,
        @Json(name = "number_of_episodes_completed")
        val numberOfEpisodesCompleted: Int,
        @Json(name = "lock")
        val lock: MindLock,
        @Json(name = "recommendation_type")
        val recommendationType: MindRecommendation
    ) : CalendarDayItem()

    /**
     * Has the same fields as MindCourseItem without the two episode counts. headline is again the
     * only optional key.
     */
    @JsonClass(generateAdapter = true)
    public data class MindEpisodeItem(
        @Json(name = "item_slug")
        val itemSlug: String,
        @Json(name = "headline")
        val headline: String? = null,
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subtitle: String,
        @Json(name = "picture_url")
        val pictureUrl: String,
        @Json(name = "lock")
        val lock: MindLock,
        @Json(name = "recommendation_type")
        val recommendationType: MindRecommendation
    ) : CalendarDayItem()

    /**
     * items may be an empty array, but headline and items must both be present.
     */
    @JsonClass(generateAdapter = true)
    public data class ChallengesItem(
        @Json(name = "headline")
        val headline: String,
        @Json(name = "items")
        val items: List<ChallengeItem>
    ) : CalendarDayItem()

    /**
     * Holds four required strings, with cta as plain text.
     */
    @JsonClass(generateAdapter = true)
    public data class ChallengesEntryPointItem(
        @Json(name = "headline")
        val headline: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subtitle: String,
        @Json(name = "cta")
        val cta: String
    ) : CalendarDayItem()

    public object UnknownCalendarDayItem : CalendarDayItem()
}

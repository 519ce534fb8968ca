/*
 * Reads and writes the sealed CalendarDayItem type through one polymorphic Moshi adapter, built
 * once per instance. While reading, the string under the "type" key picks one registered subclass,
 * and that subclass's own adapter reads the object. While writing, the value's class picks the
 * label, and the subtype's fields go into the same object after it. A label missing from the table
 * decodes to the UnknownCalendarDayItem object instead of failing, so item kinds added on the
 * server do not break a whole day. That fallback applies only to reading, because writing looks
 * the label up by class in the same table.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The Moshi instance is used only while the delegate is built, to get the adapter for each
 * registered subtype.
 */
public class CalendarDayItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem>() {
    // Picks the subtype by the "type" label and falls back to UnknownCalendarDayItem.
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter = PolymorphicJsonAdapterFactory.of(CalendarDayItem::class.java, "type")
            .withSubtype(CalendarDayItem.BadgesItem::class.java, "badges_item")
            .withSubtype(CalendarDayItem.ChallengesEntryPointItem::class.java, "challenges_entry_point")
            .withSubtype(CalendarDayItem.ChallengesItem::class.java, "challenges")
            .withSubtype(CalendarDayItem.DailyMessageItem::class.java, "daily_message")
            .withSubtype(CalendarDayItem.ExploreActivitiesItem::class.java, "explore_activities_item")
            .withSubtype(CalendarDayItem.FreeSessionCompleted::class.java,
            "free_session_completed")
            .withSubtype(CalendarDayItem.FreeSessionControllers::class.java,
            "free_session_controllers")
            .withSubtype(CalendarDayItem.FreeSessionPaywall::class.java,
            "free_session_paywall")
            .withSubtype(CalendarDayItem.FreeSessionSelectedWorkouts::class.java,
            "free_session_selected_workouts")
            .withSubtype(CalendarDayItem.FreeSessionTrainingBuilder::class.java,
            "free_session_training_builder")
            .withSubtype(CalendarDayItem.FreeSessionUnlockedWorkouts::class.java,
            "free_session_unlocked_workouts")
            .withSubtype(CalendarDayItem.MindCourseItem::class.java, "mind_course_recommendation")
            .withSubtype(CalendarDayItem.MindEpisodeItem::class.java, "mind_episode_recommendation")
            .withSubtype(CalendarDayItem.PersonalizedPlanSummaryItem::class.java,
            "personalized_plan_summary")
            .withSubtype(CalendarDayItem.QuickAdaptOptionsItem::class.java, "quick_adapt_options")
            .withSubtype(CalendarDayItem.SelfSelectedActivitiesItem::class.java,
            "self_selected_activities")
            .withSubtype(CalendarDayItem.Tabs::class.java, "tabs")
            .withSubtype(CalendarDayItem.TrainingSessionActivity::class.java,
            "training_session_activity")
            .withSubtype(CalendarDayItem.TrainingSessionHeadline::class.java,
            "training_session_headline")
            .withSubtype(CalendarDayItem.TrainingSessionItem::class.java, "training_session_task")
            .withSubtype(CalendarDayItem.TrainingSessionOverview::class.java,
            "training_session_overview")
            .withSubtype(CalendarDayItem.TrainingSessionTaskFinishItem::class.java,
            "training_session_task_finish_cta")
            .withSubtype(CalendarDayItem.TrainingSessionTaskListItem::class.java,
            "training_session_task_list")
            .withDefaultValue(CalendarDayItem.UnknownCalendarDayItem)
            .create(CalendarDayItem::class.java, emptySet(), moshi) as JsonAdapter<CalendarDayItem>

    /**
     * Shows up when Moshi prints this adapter, for example in lookup and error messages.
     */
    override fun toString(): String = "GeneratedSealedJsonAdapter(CalendarDayItem)"

    /**
     * Moshi's polymorphic adapter reads ahead to find the "type" label, so that key may appear
     * anywhere in the object, not only first.
     */
    override fun fromJson(reader: JsonReader): CalendarDayItem? = runtimeAdapter.fromJson(reader)

    /**
     * The delegate writes the "type" label first, then lets the subtype adapter add its fields to
     * the same object.
     */
    override fun toJson(writer: JsonWriter, value: CalendarDayItem?) {
        runtimeAdapter.toJson(writer, value)
    }
}

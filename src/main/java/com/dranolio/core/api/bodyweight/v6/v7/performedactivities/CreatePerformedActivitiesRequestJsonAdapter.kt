/*
 * Converts CreatePerformedActivitiesRequest to and from JSON with Moshi. activity_performance is
 * required: null and absent cases are collected into one errors set and thrown together.
 * feed_entry is optional and may be null. mask0 starts with all bits set, and fromJson clears bit
 * 1 when feed_entry is seen. The final branch uses that bit to choose between passing feedEntry
 * and leaving the constructor default in place. toJson writes both properties in a fixed order and
 * rejects a null request.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CreatePerformedActivitiesRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<CreatePerformedActivitiesRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("activity_performance", "feed_entry")

    private val performedActivitiesCreateAdapter: JsonAdapter<PerformedActivitiesCreate> =
            moshi.adapter<PerformedActivitiesCreate>(PerformedActivitiesCreate::class.java,
            emptySet(), "activityPerformance")

    private val nullableFeedEntryAdapter: JsonAdapter<FeedEntry?> =
            moshi.adapter<FeedEntry?>(FeedEntry::class.java, emptySet(), "feedEntry")

    public override fun fromJson(reader: JsonReader): CreatePerformedActivitiesRequest {
        // Null and missing properties are collected and reported together
        var errors: Set<String> = emptySet()
        var activityPerformanceWasNull = false
        // -1 has every bit set; bit 1, value 2, is the feed_entry slot.
        var mask0 = -1
        var activityPerformance: PerformedActivitiesCreate? = null
        var feedEntry: FeedEntry? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // activity_performance
                    val value = performedActivitiesCreateAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("activityPerformance", "activity_performance", reader, errors)
                        activityPerformanceWasNull = true
                    } else {
                        activityPerformance = value
                    }
                }
                1 -> {
                    // feed_entry
                    feedEntry = nullableFeedEntryAdapter.fromJson(reader)
                    // Marks feed_entry as present so its default is not applied
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!activityPerformanceWasNull && activityPerformance == null) {
            errors = JsonErrorCollector.missingProperty("activityPerformance", "activity_performance", reader, errors)
        }
        // This throws before construction, so the !! on activityPerformance only runs when it was
        // set.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Example: {"activity_performance": {...}, "feed_entry": null} leaves mask0 at -3, which
        // equals 0xfffffffd, so feedEntry is passed explicitly even though it is null; without
        // that key mask0 stays -1 and the default applies.
        return if (mask0 == 0xfffffffd.toInt()) {
            CreatePerformedActivitiesRequest(
                    activityPerformance = activityPerformance!!,
                    feedEntry = feedEntry
            )
        } else {
            CreatePerformedActivitiesRequest(
                    activityPerformance = activityPerformance!!
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: CreatePerformedActivitiesRequest?) {
        if (`value` == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activity_performance")
        performedActivitiesCreateAdapter.toJson(writer, `value`.activityPerformance)
        writer.name("feed_entry")
        nullableFeedEntryAdapter.toJson(writer, `value`.feedEntry)
        writer.endObject()
    }

    public override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("CreatePerformedActivitiesRequest").append(')') }
}

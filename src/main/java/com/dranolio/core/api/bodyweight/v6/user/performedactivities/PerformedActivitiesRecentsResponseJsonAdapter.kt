/*
 * Converts between JSON and PerformedActivitiesRecentsResponse with Moshi. fromJson reads one
 * object and passes the performed_activities value to the list adapter for RecentActivity,
 * skipping every other key. Only after the object ends does it throw, as a single
 * JsonDataException that joins every collected message. toJson writes that same key back through
 * the same list adapter, which is built once in the constructor, like the options table.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

/**
 * Generated JsonAdapter for [PerformedActivitiesRecentsResponse].
 */
internal class PerformedActivitiesRecentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PerformedActivitiesRecentsResponse>() {
    /**
     * selectName returns index 0 in this table when the key is performed_activities.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("performed_activities")
    private val listOfNullableEAdapter: JsonAdapter<List<RecentActivity>> = moshi.adapter(Types.newParameterizedType(List::class.java, RecentActivity::class.java), emptySet(), "performedActivities")

    override fun fromJson(reader: JsonReader): PerformedActivitiesRecentsResponse {
        var performedActivities: List<RecentActivity>? = null
        var errorOccurred: Boolean = false
        var _errors: Set<String> = emptySet()

        reader.beginObject()

        while (reader.hasNext()) {
            // For an unmatched key selectName returns -1 without consuming the name, so both
            // skipName and skipValue are needed to move past the pair.
            when (reader.selectName(options)) {
                0 -> {
                    val v = listOfNullableEAdapter.fromJson(reader)
                    // A JSON null is not stored. The set returned by unexpectedNull replaces
                    // _errors, and the flag marks the key as already reported.
                    if (v == null) {
                        errorOccurred = true
                        _errors = JsonErrorCollector.unexpectedNull("performedActivities", "performed_activities", reader, _errors)
                    } else {
                        performedActivities = v
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing property is only reported if no null value was reported for it already.
        if (performedActivities == null && !errorOccurred) {
            _errors = JsonErrorCollector.missingProperty("performedActivities", "performed_activities", reader, _errors)
        }

        // Errors are thrown only once the whole object is read, so a single exception carries all
        // messages, one per line.
        if (_errors.isNotEmpty()) {
            throw JsonDataException(_errors.joinToString("\n"))
        }

        return PerformedActivitiesRecentsResponse(
          performedActivities = performedActivities!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PerformedActivitiesRecentsResponse?): Unit {
        if (value == null) {
          throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("performed_activities")
        listOfNullableEAdapter.toJson(writer, value.performedActivities)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PerformedActivitiesRecentsResponse)"
}

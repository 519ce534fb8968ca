/*
 * Reads and writes the one-key wrapper object {"activity": ...}, handing the nested value to
 * Moshi's Activity adapter. Unknown keys are skipped. An explicit null or a missing activity key
 * becomes a message, and any message makes fromJson throw a JsonDataException instead of
 * returning.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class ActivityResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivityResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("activity")

    private val activityAdapter: JsonAdapter<Activity> =
        moshi.adapter(Activity::class.java, emptySet(), "activity")

    override fun fromJson(reader: JsonReader): ActivityResponse {
        var activity: Activity? = null
        // Set when activity arrives as JSON null, so the missing-key check below does not add a
        // second message for the same key.
        var activityNull = false
        // Collects every null or missing property before failing
        var errors: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = activityAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("activity", "activity", reader, errors)
                        activityNull = true
                    } else {
                        activity = value
                    }
                }
            }
        }
        reader.endObject()
        if (activity == null && !activityNull) {
            errors = JsonErrorCollector.missingProperty("activity", "activity", reader, errors)
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // Reaching here means no message was recorded, so activity is non-null and !! cannot
        // throw.
        return ActivityResponse(
            activity = activity!!
        )
    }

    /**
     * Passing a null response throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ActivityResponse?) {
        value?.let {
            writer.beginObject()
            writer.name("activity")
            activityAdapter.toJson(writer, value.activity)
            writer.endObject()
        } ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivityResponse)"
}

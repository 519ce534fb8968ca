/*
 * Converts SessionVariation to and from JSON by hand through Moshi. fromJson walks the object's
 * keys once, keeping each recognized value in a local and adding any problem to an error set.
 * After the object ends it checks that all three properties were seen, and throws one
 * JsonDataException listing every problem before building the object. toJson writes the three
 * properties in a fixed order using the same delegate adapters.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.KotlinNullPointerException

public class SessionVariationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionVariation>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 for category, 1 for points,
     * 2 for activities, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "points", "activities")

    /**
     * Delegates come from the supplied Moshi at construction, so any adapter registered there for
     * String, Int or the list type is the one used.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "category"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "points"
    )

    private val listOfNullableEAdapter: JsonAdapter<List<SessionActivity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                SessionActivity::class.java), emptySet(),
            "activities")

    override fun toString(): String = "GeneratedJsonAdapter(SessionVariation)"

    /**
     * The reader must be positioned at the start of an object, or beginObject fails.
     */
    override fun fromJson(reader: JsonReader): SessionVariation {
        var category: String? = null
        var points: Int? = null
        var activities: List<SessionActivity>? = null
        // Error messages are gathered across the whole object so that one exception can report all
        // of them.
        var set0 = emptySet<String>()
        // One bit per property that was present with a null value; those are not reported as missing again
        var missing = 0

        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicated key is read again. A later non-null value replaces the earlier one,
            // while any null occurrence still records an error.
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        set0 = JsonErrorCollector.unexpectedNull("category", "category", reader, set0)
                        missing = missing or 0x1
                    } else {
                        category = result
                    }
                }
                1 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        set0 = JsonErrorCollector.unexpectedNull("points", "points", reader, set0)
                        missing = missing or 0x2
                    } else {
                        points = result
                    }
                }
                2 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        set0 = JsonErrorCollector.unexpectedNull("activities", "activities", reader, set0)
                        missing = missing or 0x4
                    } else {
                        activities = result
                    }
                }
                -1 -> {
                    // Both the name and the value of an unrecognized key are consumed, so the loop
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"points":3,"activities":[]} leaves category null with bit 0x1 clear, so a
        // missing-property message for category is added and the check below throws.
        if ((missing and 0x1) == 0 && category == null) {
            set0 = JsonErrorCollector.missingProperty("category", "category", reader, set0)
        }
        if ((missing and 0x2) == 0 && points == null) {
            set0 = JsonErrorCollector.missingProperty("points", "points", reader, set0)
        }
        if ((missing and 0x4) == 0 && activities == null) {
            set0 = JsonErrorCollector.missingProperty("activities", "activities", reader, set0)
        }
        if (set0.size != 0) {
            throw JsonDataException(set0.joinToString("\n"))
        }
        // With an empty error set, each local was given a non-null value, so these casts cannot
        // fail.
        return SessionVariation(
            category as String,
            points as Int,
            activities as List<SessionActivity>
        )
    }

    /**
     * A null value is refused here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SessionVariation?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always emitted as category, points, activities, whatever order they were read
        // in.
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("points")
        intAdapter.toJson(writer, value.points)
        writer.name("activities")
        listOfNullableEAdapter.toJson(writer, value.activities)
        writer.endObject()
    }
}

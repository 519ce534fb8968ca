/*
 * Converts Performance to and from a JSON object with five required keys: performed_activity_id,
 * performed_at, score, score_value and badge. fromJson reads the keys in any order and skips
 * unknown ones. A key holding a JSON null, or never appearing, adds a message to a set, and all
 * messages are thrown together as one JsonDataException. intAdapter serves both integer properties
 * and stringAdapter both text properties. toJson writes all five keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PerformanceJsonAdapter(moshi: Moshi) : JsonAdapter<Performance>() {

    /**
     * selectName returns the position in this list, 0 to 4, and the when branches in fromJson
     * match those numbers.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("performed_activity_id", "performed_at", "score", "score_value", "badge")

    /**
     * Requested for the primitive int type; the same instance also reads and writes scoreValue,
     * even though its name argument is performedActivityId.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "performedActivityId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "performedAt")

    private val listOfNullableEAdapter: JsonAdapter<List<BadgeType>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BadgeType::class.java), emptySet(), "badge")

    override fun fromJson(reader: JsonReader): Performance {
        var performedActivityId: Int? = null
        var performedAt: String? = null
        var score: String? = null
        var scoreValue: Int? = null
        var badge: List<BadgeType>? = null
        // Each setN flag records that its property was present but null, so the absence checks
        // after the loop skip it and no property gets two messages.
        var set0: Boolean = false
        var set1: Boolean = false
        var set2: Boolean = false
        var set3: Boolean = false
        var set4: Boolean = false
        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    performedActivityId = intAdapter.fromJson(reader)
                    if (performedActivityId == null) {
                        missingProperty =
                            JsonErrorCollector.unexpectedNull("performedActivityId", "performed_activity_id", reader, missingProperty)
                        set0 = true
                    }
                }

                1 -> {
                    performedAt = stringAdapter.fromJson(reader)
                    if (performedAt == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("performedAt", "performed_at", reader, missingProperty)
                        set1 = true
                    }
                }

                2 -> {
                    score = stringAdapter.fromJson(reader)
                    if (score == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("score", "score", reader, missingProperty)
                        set2 = true
                    }
                }

                3 -> {
                    scoreValue = intAdapter.fromJson(reader)
                    if (scoreValue == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("scoreValue", "score_value", reader, missingProperty)
                        set3 = true
                    }
                }

                4 -> {
                    badge = listOfNullableEAdapter.fromJson(reader)
                    if (badge == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("badge", "badge", reader, missingProperty)
                        set4 = true
                    }
                }

                -1 -> {
                    // Unknown keys: the name and its value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with "score": null and no badge key gets an unexpectedNull message
        // for score and a missingProperty message for badge, both thrown in one exception.
        if (!set0 && performedActivityId == null) {
            missingProperty = JsonErrorCollector.missingProperty("performedActivityId", "performed_activity_id", reader, missingProperty)
        }

        if (!set1 && performedAt == null) {
            missingProperty = JsonErrorCollector.missingProperty("performedAt", "performed_at", reader, missingProperty)
        }

        if (!set2 && score == null) {
            missingProperty = JsonErrorCollector.missingProperty("score", "score", reader, missingProperty)
        }

        if (!set3 && scoreValue == null) {
            missingProperty = JsonErrorCollector.missingProperty("scoreValue", "score_value", reader, missingProperty)
        }

        if (!set4 && badge == null) {
            missingProperty = JsonErrorCollector.missingProperty("badge", "badge", reader, missingProperty)
        }

        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        } else {
            // Reached only when no message was collected, so all five locals are non-null and the
            // !! cannot fail.
            return Performance(performedActivityId!!, performedAt!!, score!!, scoreValue!!, badge!!)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Performance?
    ) {
        // Writing a null Performance is refused; nullSafe() must wrap this adapter to handle
        // nullable values.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the order of options, whatever order they were read in.
        writer.beginObject()
        writer.name("performed_activity_id")
        intAdapter.toJson(writer, value.performedActivityId)

        writer.name("performed_at")
        stringAdapter.toJson(writer, value.performedAt)

        writer.name("score")
        stringAdapter.toJson(writer, value.score)

        writer.name("score_value")
        intAdapter.toJson(writer, value.scoreValue)

        writer.name("badge")
        listOfNullableEAdapter.toJson(writer, value.badge)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Performance)"
}

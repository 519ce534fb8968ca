/*
 * Converts between a JSON object and PerformedBlock.UnguidedDistance. performed_distance and
 * movement_slug are required, and their null or absent errors are gathered and thrown together.
 * performed_time may be absent or null. fromJson keeps a bit mask that records whether
 * performed_time was read and picks the constructor call from it, so an absent key falls back to
 * the class's default for that parameter rather than to null.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class PerformedBlock_UnguidedDistanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PerformedBlock.UnguidedDistance>() {

    private val options = JsonReader.Options.of(
        "performed_time",
        "performed_distance",
        "movement_slug"
    )

    /**
     * performed_time uses a nullable Int adapter, so a JSON null is accepted and stored as null
     * rather than raising an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "performedTime")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "performedDistance")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "movementSlug")

    override fun fromJson(reader: JsonReader): PerformedBlock.UnguidedDistance {
        var performedTime: Int? = null
        var performedDistance: Int? = null
        var movementSlug: String? = null

        reader.beginObject()
        // bit 0 cleared once performed_time has been read; otherwise its default value is used
        var mask0 = -1
        var errors: Set<String> = emptySet()
        var performedDistanceMissing = false
        var movementSlugMissing = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    performedTime = nullableIntAdapter.fromJson(reader)
                    // Worked value: -1 has all bits set and 1.inv() is -2, so mask0 becomes -2,
                    // and reading the key again leaves it at -2. An explicit JSON null also clears
                    // the bit, so that null is passed on as null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val fromJson = intAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("performedDistance", "performed_distance", reader, errors)
                        performedDistanceMissing = true
                    } else {
                        performedDistance = fromJson
                    }
                }
                2 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("movementSlug", "movement_slug", reader, errors)
                        movementSlugMissing = true
                    } else {
                        movementSlug = fromJson
                    }
                }
            }
        }
        reader.endObject()
        // Only the two required fields are checked here; performed_time has no missing-property
        // rule.
        if (!performedDistanceMissing && performedDistance == null) {
            errors = JsonErrorCollector.missingProperty("performedDistance", "performed_distance", reader, errors)
        }
        if (!movementSlugMissing && movementSlug == null) {
            errors = JsonErrorCollector.missingProperty("movementSlug", "movement_slug", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -2 means performed_time appeared, so the first call passes performedTime as read,
        // possibly null. Otherwise the parameter is left out and its declared default applies; for
        // example, {"performed_distance": 5, "movement_slug": "x"} takes the second branch.
        return if (mask0 == -2) {
            PerformedBlock.UnguidedDistance(
                performedTime = performedTime,
                performedDistance = performedDistance!!,
                movementSlug = movementSlug!!
            )
        } else {
            PerformedBlock.UnguidedDistance(
                performedDistance = performedDistance!!,
                movementSlug = movementSlug!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PerformedBlock.UnguidedDistance?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("performed_time")
        // A null performedTime goes through the nullable adapter, so whether the key appears as
        // null or is dropped depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.performedTime)
        writer.name("performed_distance")
        intAdapter.toJson(writer, value.performedDistance)
        writer.name("movement_slug")
        stringAdapter.toJson(writer, value.movementSlug)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PerformedBlock.UnguidedDistance)"
    }
}

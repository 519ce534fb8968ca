package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import androidx.appcompat.app.k_2
import androidx.concurrent.futures.a_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

/**
 * performed_time is optional and nullable. performed_distance and movement_slug are required.
 */
class PerformedBlock_UnguidedDistanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PerformedBlock.UnguidedDistance>() {

    private val options = JsonReader.Options.of(
        "performed_time",
        "performed_distance",
        "movement_slug"
    )

    /**
     * A boxed Int is used so that an explicit JSON null for performed_time is read as null, not
     * treated as an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "performedTime")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "performedDistance")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "movementSlug")

    override fun fromJson(reader: JsonReader): PerformedBlock.UnguidedDistance {
        var performedTime: Int? = null
        var performedDistance: Int? = null
        var movementSlug: String? = null

        reader.e()
        // bit 0 cleared once performed_time has been read; otherwise its default value is used
        var mask0 = -1
        var errors: Set<String> = emptySet()
        // Only the two required fields need flags, because performed_time never adds an error.
        var performedDistanceMissing = false
        var movementSlugMissing = false
        while (reader.s()) {
            when (reader.d0(options)) {
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
                0 -> {
                    performedTime = nullableIntAdapter.fromJson(reader)
                    // -1 has every bit set, and clearing bit 0 gives -2, the value tested below.
                    // An explicit null still clears the bit, so that null is passed on instead of
                    // the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val fromJson = intAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = k_2.m("performedDistance", "performed_distance", reader, errors)
                        performedDistanceMissing = true
                    } else {
                        performedDistance = fromJson
                    }
                }
                2 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = k_2.m("movementSlug", "movement_slug", reader, errors)
                        movementSlugMissing = true
                    } else {
                        movementSlug = fromJson
                    }
                }
            }
        }
        reader.q()
        if (!performedDistanceMissing && performedDistance == null) {
            errors = a_2.l("performedDistance", "performed_distance", reader, errors)
        }
        if (!movementSlugMissing && movementSlug == null) {
            errors = a_2.l("movementSlug", "movement_slug", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -2 means performed_time appeared in the input. Otherwise the argument is left out and
        // the constructor's default applies.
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

    /**
     * A null value throws instead of being written. Wrap the adapter with nullSafe to allow null.
     */
    override fun toJson(writer: JsonWriter, value: PerformedBlock.UnguidedDistance?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.l()
        writer.K("performed_time")
        nullableIntAdapter.toJson(writer, value.performedTime)
        writer.K("performed_distance")
        intAdapter.toJson(writer, value.performedDistance)
        writer.K("movement_slug")
        stringAdapter.toJson(writer, value.movementSlug)
        writer.G()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PerformedBlock.UnguidedDistance)"
    }
}

/*
 * Converts RequestedFeedback to and from JSON, where each of the three properties is nullable and
 * may be absent. fromJson accepts JSON nulls, skips unknown keys and records in a bit mask which
 * keys appeared, then picks a constructor call from that mask. toJson writes all three keys in a
 * fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class RequestedFeedbackJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestedFeedback>() {
    /**
     * Key order must match the 0, 1 and 2 branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exertion", "technique", "reps_in_reserve")

    private val nullableRequestedExertionFeedbackAdapter =
        moshi.adapter<RequestedExertionFeedback?>(RequestedExertionFeedback::class.java, emptySet(),
        "exertion")

    private val nullableRequestedTechniqueFeedbackAdapter =
        moshi.adapter<RequestedTechniqueFeedback?>(RequestedTechniqueFeedback::class.java,
        emptySet(), "technique")

    private val nullableRequestedRepsInReserveFeedbackAdapter =
        moshi.adapter<RequestedRepsInReserveFeedback?>(RequestedRepsInReserveFeedback::class.java,
        emptySet(), "repsInReserve")

    override fun fromJson(reader: JsonReader): RequestedFeedback {
        var exertion: RequestedExertionFeedback? = null
        var technique: RequestedTechniqueFeedback? = null
        var repsInReserve: RequestedRepsInReserveFeedback? = null

        // Starts with every bit set; bits 0, 1 and 2 are cleared when exertion, technique and
        // reps_in_reserve are read. Example: reading only technique turns -1 into 0xfffffffd,
        // leaving bits 0 and 2 set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here and stored as null, unlike the required fields
                    // of the other adapters in this package.
                    exertion = nullableRequestedExertionFeedbackAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    technique = nullableRequestedTechniqueFeedbackAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    repsInReserve = nullableRequestedRepsInReserveFeedbackAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits are cleared, so every key was present and the read
        // values are passed as they stand.
        return if (mask0 == 0xfffffff8.toInt()) {
            RequestedFeedback(
                exertion = exertion,
                technique = technique,
                repsInReserve = repsInReserve
            )
        } else {
            // Properties absent from the JSON take their default value, null.
            RequestedFeedback(
                exertion = if ((mask0 and 0x1) != 0) null else exertion,
                technique = if ((mask0 and 0x2) != 0) null else technique,
                repsInReserve = if ((mask0 and 0x4) != 0) null else repsInReserve
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RequestedFeedback?) {
        if (value == null) {
            // Throws on a null value; writing nullable values is left to a nullSafe() wrapper.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("exertion")
        nullableRequestedExertionFeedbackAdapter.toJson(writer, value.exertion)

        writer.name("technique")
        nullableRequestedTechniqueFeedbackAdapter.toJson(writer, value.technique)

        writer.name("reps_in_reserve")
        nullableRequestedRepsInReserveFeedbackAdapter.toJson(writer, value.repsInReserve)

        writer.endObject()
    }

    /**
     * The capacity of 46 exceeds the 39 characters produced.
     */
    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("RequestedFeedback").append(')')
        }
    }
}

/*
 * Reads and writes IndividualPeriodicChallengeProgress JSON with Moshi, mapping days_completed and
 * days_passed to the two Int fields through one shared Int adapter. fromJson collects every
 * problem in the object into a set before failing, so a single JsonDataException lists all null
 * and missing fields at once. toJson always writes both keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class IndividualPeriodicChallengeProgressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IndividualPeriodicChallengeProgress>() {

    /**
     * Order matters: selectName returns 0 for days_completed and 1 for days_passed, which matches
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "days_completed",
        "days_passed",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "daysCompleted")

    public override fun fromJson(reader: JsonReader): IndividualPeriodicChallengeProgress? {
        var errors = emptySet<String>()
        reader.beginObject()
        var daysCompleted: Int? = null
        // Set when the key held an explicit null, so the same field is not reported a second time
        // as missing after the loop.
        var daysCompletedMissing = false
        var daysPassed: Int? = null
        var daysPassedMissing = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val v = intAdapter.fromJson(reader)
                    if (v == null) {
                        errors = JsonErrorCollector.unexpectedNull("daysCompleted", "days_completed", reader,
                                errors)
                        daysCompletedMissing = true
                    } else {
                        daysCompleted = v
                    }
                }
                1 -> {
                    val v = intAdapter.fromJson(reader)
                    if (v == null) {
                        errors = JsonErrorCollector.unexpectedNull("daysPassed", "days_passed", reader,
                                errors)
                        daysPassedMissing = true
                    } else {
                        daysPassed = v
                    }
                }
                -1 -> {
                    // Unknown keys yield -1 and are skipped together with their values, so extra
                    // fields in the payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!daysCompletedMissing) {
            if (daysCompleted == null) {
                errors = JsonErrorCollector.missingProperty("daysCompleted", "days_completed", reader,
                        errors)
            }
        }
        if (daysPassed == null && !daysPassedMissing) {
            errors = JsonErrorCollector.missingProperty("daysPassed", "days_passed", reader, errors)
        }
        // Example: {"days_passed":3} leaves daysCompleted null with no null flag, adds one
        // missing-property error and throws here. When there are no errors, both values are
        // non-null, so the !! below cannot fail.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return IndividualPeriodicChallengeProgress(
                daysCompleted!!,
                daysPassed!!
                )
    }

    public override fun toJson(writer: JsonWriter,
            value: IndividualPeriodicChallengeProgress?) {
        // Null input is rejected; a caller that needs to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("days_completed")
        intAdapter.toJson(writer, value.daysCompleted)
        writer.name("days_passed")
        intAdapter.toJson(writer, value.daysPassed)
        writer.endObject()
    }

    public override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(").append("IndividualPeriodicChallengeProgress").append(')')
    }
}

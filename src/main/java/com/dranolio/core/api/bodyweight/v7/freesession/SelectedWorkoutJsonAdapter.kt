/*
 * Moshi adapter for SelectedWorkout. The day field is required and is read through the LocalDate
 * adapter that Moshi supplies; base_activity_slug is optional and nullable. Like the parent
 * adapter, it gathers missing and null errors before throwing. A bit mask records whether the slug
 * key appeared.
 */
package com.dranolio.core.api.bodyweight.v7.freesession

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

@Suppress(
    "DEPRECATION",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
internal class SelectedWorkoutJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectedWorkout>() {
    private val options: JsonReader.Options = JsonReader.Options.of("day", "base_activity_slug")

    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(
        LocalDate::class.java, emptySet(),
        "day"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "baseActivitySlug"
    )

    override fun fromJson(reader: JsonReader): SelectedWorkout {
        var errors: Set<String> = emptySet()
        var day: LocalDate? = null
        var daySetToNull = false
        var baseActivitySlug: String? = null

        // All bits start set. Bit 1 (value 2) stands for baseActivitySlug and is cleared once its
        // key is read, even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = localDateAdapter.fromJson(reader)
                    if (value == null) {
                        // Record the explicit null and keep reading to collect all errors.
                        errors = JsonErrorCollector.unexpectedNull("day", "day", reader, errors)
                        daySetToNull = true
                    } else {
                        day = value
                    }
                }
                1 -> {
                    // A null result is stored as it is; unlike day, no error is recorded for it.
                    baseActivitySlug = nullableStringAdapter.fromJson(reader)
                    // Clear the default bit: baseActivitySlug was present in the JSON.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"day": null} gives one unexpected-null message, and an object without day
        // gives one missing-property message.
        if (day == null && !daySetToNull) {
            errors = JsonErrorCollector.missingProperty("day", "day", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Example: an object with only day leaves mask0 at -1, so the constructor default is used.
        // Adding "base_activity_slug": null clears bit 1, so mask0 equals 0xFFFFFFFD and the slug
        // is passed explicitly. Both cases yield null because the declared default is null.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            SelectedWorkout(
                day = day!!,
                baseActivitySlug = baseActivitySlug
            )
        } else {
            SelectedWorkout(
                day = day!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SelectedWorkout?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        localDateAdapter.toJson(writer, value.day)
        // The slug name is always written; whether a null value actually appears depends on the
        // writer's serializeNulls setting.
        writer.name("base_activity_slug")
        nullableStringAdapter.toJson(writer, value.baseActivitySlug)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SelectedWorkout").append(')')
    }
}

/*
 * Reads and writes a FinishPersonalizedPlanOption as a JSON object with the keys slug, title and
 * button_theme, all three required and non-null. fromJson walks the object once, matching each key
 * against a fixed options table and holding values in locals. Problems go into a set of messages
 * rather than stopping the read, so after the object closes one JsonDataException can list every
 * null and every absent key together. toJson writes the same three keys in a fixed order. The
 * Moshi instance is used only during construction to look up the two value adapters, which every
 * later call then reuses.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DailyMessageOption_FinishPersonalizedPlanOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DailyMessageOption.FinishPersonalizedPlanOption>() {
    /**
     * The order of these keys fixes the index that selectName returns, so the numbered branches in
     * fromJson must stay in step if a key is added, removed or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "slug",
        "title",
        "button_theme",
    )

    /**
     * One instance serves both slug and title, on both the read and the write side.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "slug",
    )

    private val dailyMessageOptionButtonThemeAdapter: JsonAdapter<DailyMessageOptionButtonTheme> =
        moshi.adapter(DailyMessageOptionButtonTheme::class.java, emptySet(), "buttonTheme")

    /**
     * Example: {"title": null} gives an unexpected-null entry for title and missing entries for
     * slug and button_theme, and all three leave in one exception, one per line.
     */
    override fun fromJson(reader: JsonReader): DailyMessageOption.FinishPersonalizedPlanOption {
        var errors: Set<String> = emptySet()
        // A field that came as null is reported once as unexpected null, not again as missing.
        var slug: String? = null
        var slugWasNull = false
        var title: String? = null
        var titleWasNull = false
        var buttonTheme: DailyMessageOptionButtonTheme? = null
        var buttonThemeWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice and the later value wins, but a null on
            // either pass has already added an error entry, so the call still throws.
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    when {
                        _value == null -> {
                            errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                            slugWasNull = true
                        }
                        else -> slug = _value
                    }
                }

                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    when {
                        _value == null -> {
                            errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                            titleWasNull = true
                        }
                        else -> title = _value
                    }
                }

                2 -> {
                    val _value = dailyMessageOptionButtonThemeAdapter.fromJson(reader)
                    when {
                        _value == null -> {
                            errors = JsonErrorCollector.unexpectedNull("buttonTheme", "button_theme", reader, errors)
                            buttonThemeWasNull = true
                        }
                        else -> buttonTheme = _value
                    }
                }
            }
        }
        reader.endObject()

        // Record the required fields that never appeared.
        errors = when {
            slugWasNull -> errors
            slug != null -> errors
            else -> JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        errors = when {
            titleWasNull -> errors
            title != null -> errors
            else -> JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        errors = when {
            buttonThemeWasNull -> errors
            buttonTheme != null -> errors
            else -> JsonErrorCollector.missingProperty("buttonTheme", "button_theme", reader, errors)
        }

        // The set type stores identical messages once, and the remaining entries are joined with
        // newlines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Reached only with an empty error set; each !! relies on every null or absent field
        // having added an entry above.
        return DailyMessageOption.FinishPersonalizedPlanOption(
            slug!!,
            title!!,
            buttonTheme!!,
        )
    }

    /**
     * Only a non-null value is accepted; a caller that may hold null needs this adapter wrapped
     * with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: DailyMessageOption.FinishPersonalizedPlanOption?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("button_theme")
        dailyMessageOptionButtonThemeAdapter.toJson(writer, value.buttonTheme)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type, shown when the adapter itself is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(DailyMessageOption.FinishPersonalizedPlanOption)"
    }
}

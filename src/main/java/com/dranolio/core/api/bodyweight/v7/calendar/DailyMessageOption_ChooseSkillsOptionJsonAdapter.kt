/*
 * Moshi adapter for the ChooseSkillsOption variant of DailyMessageOption: slug and title are read
 * as strings, and button_theme goes through the DailyMessageOptionButtonTheme adapter obtained
 * from Moshi. fromJson gathers every null or absent field into an error set and throws a single
 * JsonDataException after the object closes. toJson writes the three fields in the same order and
 * rejects a null value.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader


public class DailyMessageOption_ChooseSkillsOptionJsonAdapter(moshi: Moshi) :
        JsonAdapter<DailyMessageOption.ChooseSkillsOption>() {
    /**
     * Order gives selectName's indices: 0 slug, 1 title, 2 button_theme.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "title",
         "button_theme")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "slug")

    /**
     * Turning button_theme strings into the enum is left to whatever adapter Moshi supplies for
     * DailyMessageOptionButtonTheme, so that adapter, not this one, decides how unlisted theme
     * strings are handled.
     */
    private val dailyMessageOptionButtonThemeAdapter:
            JsonAdapter<DailyMessageOptionButtonTheme> = moshi.adapter(DailyMessageOptionButtonTheme::class.java,
        emptySet(), "buttonTheme")

    public override fun toString(): String =
            "GeneratedJsonAdapter(DailyMessageOption.ChooseSkillsOption)"

    public override fun fromJson(reader: JsonReader): DailyMessageOption.ChooseSkillsOption {
        var errors: Set<String> = emptySet()
        var slug: String? = null
        var title: String? = null
        var buttonTheme: DailyMessageOptionButtonTheme? = null
        var slugIsSet = false
        var titleIsSet = false
        // Each IsSet flag records that its key was present but null, which suppresses the later
        // missing-property error for that field.
        var buttonThemeIsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("slug","slug", reader, errors)
                        slugIsSet = true
                    } else
                    slug = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("title","title", reader, errors)
                        titleIsSet = true
                    } else
                    title = value
                }
                2 -> {
                    val value = dailyMessageOptionButtonThemeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("buttonTheme","button_theme", reader, errors)
                        buttonThemeIsSet = true
                    } else
                    buttonTheme = value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys outside options land here and are skipped with their values, for
                    // example a "type" discriminator still in the object when a polymorphic
                    // adapter passes it on.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!slugIsSet && slug == null) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (!titleIsSet && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        // Example: {"slug":"s","title":"t"} has no button_theme, so buttonTheme stays null with
        // its flag false and a missing-property error is recorded.
        if (!buttonThemeIsSet && buttonTheme == null) {
            errors = JsonErrorCollector.missingProperty("buttonTheme", "button_theme", reader, errors)
        }
        // Field problems cause a throw only here, after every field has been checked, so one
        // payload reports all its offending fields together, one per line.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with no recorded errors; the !! assert that the loop filled every field.
        return DailyMessageOption.ChooseSkillsOption(
            slug = slug!!,
            title = title!!,
            buttonTheme = buttonTheme!!,
        )
    }

    public override fun toJson(writer: JsonWriter, value: DailyMessageOption.ChooseSkillsOption?) {
        if (value == null) {
            // Writing null is refused; use nullSafe() for nullable targets.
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
}

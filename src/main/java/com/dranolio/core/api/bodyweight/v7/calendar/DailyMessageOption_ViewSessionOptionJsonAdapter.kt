/*
 * Converts a daily message's view-session option between a JSON object and
 * DailyMessageOption.ViewSessionOption. fromJson reads each known key into a local and skips
 * unknown ones. It gathers explicit nulls and, after the object ends, absent required keys into
 * one set. It then either throws one JsonDataException holding every message or constructs the
 * option. toJson emits slug, title, button_theme and session_id in that order. Strings share one
 * adapter, while the button theme and the integer session id each use their own adapter from
 * Moshi.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class DailyMessageOption_ViewSessionOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DailyMessageOption.ViewSessionOption>() {

    /**
     * The when branches in fromJson are keyed to these positions: 0 is slug and 3 is session_id.
     * Changing the list order without the branches would misroute values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "slug",
        "title",
        "button_theme",
        "session_id",
    )

    /**
     * Used for both slug and title despite the field name it was requested with.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "slug",
    )

    private val dailyMessageOptionButtonThemeAdapter: JsonAdapter<DailyMessageOptionButtonTheme> =
        moshi.adapter(DailyMessageOptionButtonTheme::class.java, emptySet(), "buttonTheme")

    /**
     * Reads and writes session_id; a null result from it is treated as an error in fromJson.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "sessionId",
    )

    override fun fromJson(reader: JsonReader): DailyMessageOption.ViewSessionOption {
        // All problems are collected first and reported together.
        var errors: Set<String> = emptySet()
        var slug: String? = null
        var title: String? = null
        var buttonTheme: DailyMessageOptionButtonTheme? = null
        // All four stay null until a non-null value arrives, which lets the checks after the loop
        // tell absent keys apart from read ones.
        var sessionId: Int? = null
        // Set once an explicit null was reported, so it is not reported as missing as well.
        var slugNullReported = false
        var titleNullReported = false
        var buttonThemeNullReported = false
        var sessionIdNullReported = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    // A null is recorded and its flag set, so the later missing-key check does not
                    // report slug a second time.
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                        slugNullReported = true
                    } else {
                        slug = result
                    }
                }

                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleNullReported = true
                    } else {
                        title = result
                    }
                }

                2 -> {
                    val result = dailyMessageOptionButtonThemeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("buttonTheme", "button_theme", reader, errors)
                        buttonThemeNullReported = true
                    } else {
                        buttonTheme = result
                    }
                }

                3 -> {
                    // session_id is required here, so a null becomes an error just like the string
                    // fields.
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("sessionId", "session_id", reader, errors)
                        sessionIdNullReported = true
                    } else {
                        sessionId = result
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is still pending after selectName, so it is skipped
                    // before its value, whatever that value's nesting.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an empty object {} adds four missing-property messages, one per field, because
        // no null flag was set.
        if (!slugNullReported && slug == null) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (!titleNullReported && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!buttonThemeNullReported && buttonTheme == null) {
            errors = JsonErrorCollector.missingProperty("buttonTheme", "button_theme", reader, errors)
        }
        if (!sessionIdNullReported && sessionId == null) {
            errors = JsonErrorCollector.missingProperty("sessionId", "session_id", reader, errors)
        }
        // All problems are thrown together as newline-separated messages, so one bad payload
        // reports every faulty field at once.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Every local is non-null at this point, since each null or absent field added an error
        // and caused the throw above.
        return DailyMessageOption.ViewSessionOption(
            slug = slug!!,
            title = title!!,
            buttonTheme = buttonTheme!!,
            sessionId = sessionId!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: DailyMessageOption.ViewSessionOption?) {
        // Null input is refused instead of written as JSON null; use a nullSafe wrapper for
        // nullable values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output always uses the snake_case names in this fixed order.
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("button_theme")
        dailyMessageOptionButtonThemeAdapter.toJson(writer, value.buttonTheme)

        writer.name("session_id")
        intAdapter.toJson(writer, value.sessionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DailyMessageOption.ViewSessionOption)"
}

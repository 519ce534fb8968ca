/*
 * Reads and writes SubmitOption as a JSON object with keys slug, title, button_theme,
 * snackbar_message and prompt_id. fromJson accepts the keys in any order, branches on the index
 * that selectName returns, keeps each value in a local and collects problems as messages in a set.
 * Only after endObject does it check for absent required keys and throw one JsonDataException
 * listing every problem. toJson writes all five keys in a fixed order, and slug and title share
 * one String adapter.
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class SubmitOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitOption>() {
    /**
     * This order sets the indices the when in fromJson branches on: slug 0, title 1, button_theme
     * 2, snackbar_message 3, prompt_id 4. A new key must be added here and as a branch below, with
     * matching indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "slug", "title", "button_theme", "snackbar_message",
        "prompt_id",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")
    private val dailyMessageOptionButtonThemeAdapter: JsonAdapter<DailyMessageOptionButtonTheme> =
        moshi.adapter(
            DailyMessageOptionButtonTheme::class.java,
            emptySet(),
            "buttonTheme",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "snackbarMessage")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "promptId")

    override fun fromJson(reader: JsonReader): SubmitOption {
        // All problems are collected and reported together after the object was read.
        var errors: Set<String?> = emptySet()
        var slug: String? = null
        var slugNull = false
        var title: String? = null
        var titleNull = false
        var buttonTheme: DailyMessageOptionButtonTheme? = null
        var buttonThemeNull = false
        var snackbarMessage: String? = null
        // snackbarMessage has no null flag because it is optional: a null value or an absent key
        // both leave it null and add no message.
        var promptId: Int? = null
        var promptIdNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("slug", "slug", reader).message
                        slugNull = true
                    } else {
                        slug = result
                    }
                }

                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleNull = true
                    } else {
                        title = result
                    }
                }

                2 -> {
                    val result = dailyMessageOptionButtonThemeAdapter.fromJson(reader)
                    if (result == null) {
                        // Marks button_theme as seen with a null value, so the missing-key check
                        // below adds nothing more for it.
                        errors = errors + Util.unexpectedNull("buttonTheme", "button_theme", reader).message
                        buttonThemeNull = true
                    } else {
                        buttonTheme = result
                    }
                }

                3 -> {
                    snackbarMessage = nullableStringAdapter.fromJson(reader)
                    // property is optional
                }

                4 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull(
                            "promptId", "prompt_id",
                            reader,
                        ).message
                        promptIdNull = true
                    } else {
                        promptId = result
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips a nested object or array as a whole, so an unknown key of
                    // any shape is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required key adds at most one message, unexpectedNull if it arrived as null or
        // missingProperty if it never arrived. Example: {"slug":"a","title":null} gives three
        // messages, a null message for title and missing messages for button_theme and prompt_id.
        if (slug == null && !slugNull) {
            errors = errors + Util.missingProperty("slug", "slug", reader).message
        }
        if (title == null && !titleNull) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (buttonTheme == null && !buttonThemeNull) {
            errors = errors + Util.missingProperty("buttonTheme", "button_theme", reader).message
        }
        if (promptId == null && !promptIdNull) {
            errors = errors + Util.missingProperty("promptId", "prompt_id", reader).message
        }
        if (errors.isNotEmpty()) {
            // Messages are joined with newlines, and because errors is a set, identical messages
            // appear only once.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each !! runs only when errors is empty, which means every required local was filled.
        return SubmitOption(
            slug = slug!!,
            title = title!!,
            buttonTheme = buttonTheme!!,
            snackbarMessage = snackbarMessage,
            promptId = promptId!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: SubmitOption?) {
        // A null value is rejected with KotlinNullPointerException; callers that need to write a
        // nullable value must use the nullSafe() wrapper named in the message.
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
        // The key is written even when snackbarMessage is null; whether it appears in the output
        // then depends on the writer's serializeNulls setting.
        writer.name("snackbar_message")
        nullableStringAdapter.toJson(writer, value.snackbarMessage)
        writer.name("prompt_id")
        intAdapter.toJson(writer, value.promptId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubmitOption)"
}

/*
 * Reads and writes a SubmitOption as a JSON object with the required non-null keys slug, title,
 * button_theme and prompt_id and an optional, nullable snackbar_message. fromJson matches each key
 * against an options table, keeps the values in locals and gathers every null or absent required
 * key into one error set, which it checks only after the object closes. Alongside that, an integer
 * mask records whether snackbar_message appeared at all, and that choice picks between two
 * constructor calls, so an absent key falls back to the constructor default while an explicit null
 * is passed through. toJson always writes all five keys. The value adapters come from Moshi once,
 * at construction.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DailyMessageOption_SubmitOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DailyMessageOption.SubmitOption>() {
    /**
     * The position of each key here is the index selectName returns; snackbar_message at index 3
     * is the one the mask tracks, so reordering means changing both the branches and the mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "slug",
        "title",
        "button_theme",
        "snackbar_message",
        "prompt_id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "slug",
    )

    private val dailyMessageOptionButtonThemeAdapter: JsonAdapter<DailyMessageOptionButtonTheme> =
        moshi.adapter(DailyMessageOptionButtonTheme::class.java, emptySet(), "buttonTheme")

    /**
     * Typed String? so a JSON null for snackbar_message is stored as null instead of going through
     * an unexpected-null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "snackbarMessage",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "promptId",
    )

    /**
     * Example: {"slug": "s", "title": "t", "button_theme": ..., "prompt_id": 4} never touches the
     * mask, so the object is built with the default snackbar message.
     */
    override fun fromJson(reader: JsonReader): DailyMessageOption.SubmitOption {
        var errors: Set<String> = emptySet()
        // A field that came as null is reported once as unexpected null, not again as missing.
        var slug: String? = null
        var slugWasNull = false
        var title: String? = null
        var titleWasNull = false
        var buttonTheme: DailyMessageOptionButtonTheme? = null
        var buttonThemeWasNull = false
        var snackbarMessage: String? = null
        var promptId: Int? = null
        var promptIdWasNull = false
        // Bit 3 is cleared once snackbar_message was read; while set, its default value is used.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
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

                // Unlike the other keys, a null here is accepted and there is no missing check
                // after the loop, because this key is optional.
                3 -> {
                    snackbarMessage = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 takes the mask from -1 to -9; reading the key twice leaves it
                    // at -9.
                    mask = mask and 8.inv()
                }

                4 -> {
                    val _value = intAdapter.fromJson(reader)
                    when {
                        _value == null -> {
                            errors = JsonErrorCollector.unexpectedNull("promptId", "prompt_id", reader, errors)
                            promptIdWasNull = true
                        }
                        else -> promptId = _value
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
        // snackbar_message has no check here because its absence is handled by the mask below.
        errors = when {
            promptIdWasNull -> errors
            promptId != null -> errors
            else -> JsonErrorCollector.missingProperty("promptId", "prompt_id", reader, errors)
        }

        // Set entries are joined with newlines, and an empty set means all four required keys
        // arrived with values.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // mask equals -9 only when snackbar_message was present, with a string or with null;
        // otherwise it is still -1. The !! assertions rely on each null or absent required key
        // having added an error entry above.
        return if (mask == -9) {
            DailyMessageOption.SubmitOption(
                slug!!,
                title!!,
                buttonTheme!!,
                snackbarMessage,
                promptId!!,
            )
        } else {
            // snackbar_message was absent: leave it to the constructor's default.
            DailyMessageOption.SubmitOption(
                slug = slug!!,
                title = title!!,
                buttonTheme = buttonTheme!!,
                promptId = promptId!!,
            )
        }
    }

    /**
     * A null value throws immediately; wrapping with nullSafe() is needed to write a nullable
     * option.
     */
    override fun toJson(writer: JsonWriter, value: DailyMessageOption.SubmitOption?) {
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
        // The snackbar message is handed to the nullable adapter as it is, null included.
        writer.name("snackbar_message")
        nullableStringAdapter.toJson(writer, value.snackbarMessage)
        writer.name("prompt_id")
        intAdapter.toJson(writer, value.promptId)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type, used when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(DailyMessageOption.SubmitOption)"
    }
}

/*
 * Converts a PromptSubmitRequest to and from a JSON object with one required string key,
 * selected_option. fromJson reads keys one by one and records each problem as a message instead of
 * failing at once. After endObject it throws a single JsonDataException that holds every message.
 * toJson writes the same key back, and both directions share one String adapter taken from the
 * Moshi instance at construction.
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class PromptSubmitRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromptSubmitRequest>() {
    /**
     * Index 0 is "selected_option"; selectName returns that index, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selected_option")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "selectedOption",
        )

    override fun fromJson(reader: JsonReader): PromptSubmitRequest {
        // All problems are collected and reported together after the object was read.
        var errors: Set<String?> = emptySet()
        var selectedOption: String? = null
        // Set when the key is present with a null value, so the check after the loop does not also
        // report it as missing. Example: {"selected_option": null} gives one unexpectedNull
        // message, and {} gives one missingProperty message.
        var selectedOptionNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // If the key repeats, a later non-null value replaces an earlier one, but
                        // a message from an earlier null stays and still causes the throw.
                        errors = errors + Util.unexpectedNull(
                            "selectedOption", "selected_option",
                            reader,
                        ).message
                        selectedOptionNull = true
                    } else {
                        selectedOption = result
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (selectedOption == null && !selectedOptionNull) {
            errors = errors + Util.missingProperty(
                "selectedOption",
                "selected_option",
                reader,
            ).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! cannot fail here, because a null selectedOption always added a message above and
        // the method would already have thrown.
        return PromptSubmitRequest(
            selectedOption = selectedOption!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: PromptSubmitRequest?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selected_option")
        stringAdapter.toJson(writer, value.selectedOption)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromptSubmitRequest)"
}

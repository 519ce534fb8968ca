/*
 * Converts QuickAdaptRequest to and from a JSON object with the keys on_off, single_choice and
 * multiple_choice, each handled by a map adapter obtained from Moshi. Reading passes each null or
 * absent property to JsonErrorCollector and keeps the returned set. It throws one
 * JsonDataException only after the whole object has been consumed. Writing emits all three keys in
 * a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class QuickAdaptRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuickAdaptRequest>() {
    /**
     * selectName returns the position of a matching key in this list, so this order fixes the when
     * branches below: 0 is on_off, 1 is single_choice, 2 is multiple_choice, and -1 is any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("on_off", "single_choice", "multiple_choice")

    /**
     * The map's value type uses Boolean's object class because a type argument of a parameterized
     * type cannot be a primitive.
     */
    private val onOffAdapter: JsonAdapter<Map<String, Boolean>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType),
            emptySet(),
            "onOff",
        )

    private val singleChoiceAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "singleChoice",
        )

    /**
     * The value type is itself parameterized, so List<String> is built first and then nested as
     * the map's value type.
     */
    private val multipleChoiceAdapter: JsonAdapter<Map<String, List<String>>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, String::class.java),
            ),
            emptySet(),
            "multipleChoice",
        )

    override fun fromJson(reader: JsonReader): QuickAdaptRequest {
        var onOff: Map<String, Boolean>? = null
        var singleChoice: Map<String, String>? = null
        var multipleChoice: Map<String, List<String>>? = null
        // Problems are gathered rather than thrown at once, so one bad request reports all its
        // faulty properties together.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        // A set bit means the property has not been seen yet, neither with a value nor as null.
        var mask0 = 0b111
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    onOff = onOffAdapter.fromJson(reader)
                    if (onOff == null) {
                        errors = JsonErrorCollector.unexpectedNull("onOff", "on_off", reader, errors)
                    }
                    // The bit is cleared even when the value was null, so a null on_off is
                    // reported once as an unexpected null and not again as missing.
                    mask0 = mask0 and 0b110
                }
                1 -> {
                    singleChoice = singleChoiceAdapter.fromJson(reader)
                    if (singleChoice == null) {
                        errors = JsonErrorCollector.unexpectedNull("singleChoice", "single_choice", reader, errors)
                    }
                    mask0 = mask0 and 0b101
                }
                2 -> {
                    multipleChoice = multipleChoiceAdapter.fromJson(reader)
                    if (multipleChoice == null) {
                        errors = JsonErrorCollector.unexpectedNull("multipleChoice", "multiple_choice", reader, errors)
                    }
                    mask0 = mask0 and 0b011
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the next hasNext starts at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object holding only on_off and multiple_choice leaves 0b111 and 0b110 and
        // 0b011 = 0b010, so only single_choice is reported as missing.
        if (mask0 != 0b000) {
            if ((mask0 and 0b001) == 0b001) {
                errors = JsonErrorCollector.missingProperty("onOff", "on_off", reader, errors)
            }
            if ((mask0 and 0b010) == 0b010) {
                errors = JsonErrorCollector.missingProperty("singleChoice", "single_choice", reader, errors)
            }
            if ((mask0 and 0b100) == 0b100) {
                errors = JsonErrorCollector.missingProperty("multipleChoice", "multiple_choice", reader, errors)
            }
        }
        if (errors.isNotEmpty()) {
            // Each collected message goes on its own line of the single exception.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The casts move the nullable locals to the constructor's non-null types; any local still
        // null at this point makes its cast throw.
        return QuickAdaptRequest(
            onOff = onOff as Map<String, Boolean>,
            singleChoice = singleChoice as Map<String, String>,
            multipleChoice = multipleChoice as Map<String, List<String>>,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: QuickAdaptRequest?,
    ) {
        if (value == null) {
            // This adapter cannot write a null request as JSON null; wrapping it with nullSafe()
            // handles that case before this method is reached.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("on_off")
        onOffAdapter.toJson(writer, value.onOff)
        writer.name("single_choice")
        singleChoiceAdapter.toJson(writer, value.singleChoice)
        writer.name("multiple_choice")
        multipleChoiceAdapter.toJson(writer, value.multipleChoice)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuickAdaptRequest)"
}

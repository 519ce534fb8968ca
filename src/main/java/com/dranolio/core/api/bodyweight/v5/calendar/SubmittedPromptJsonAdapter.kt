/*
 * Reads and writes SubmittedPrompt as a JSON object with required keys type, id and
 * selected_option. selected_option is a nested object that is handed to the SubmitOption adapter
 * from Moshi. fromJson collects null and missing-key messages while reading and throws them
 * together after the object closes. An exception thrown by the nested adapter passes up at once
 * instead of being added to the collected messages. toJson writes the three keys in the same
 * order.
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class SubmittedPromptJsonAdapter(moshi: Moshi) : JsonAdapter<SubmittedPrompt>() {
    /**
     * Indices are type 0, id 1 and selected_option 2, matching the when branches below; -1 means
     * an unrecognized key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "selected_option")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Nested values are parsed and written by whatever adapter this Moshi instance returns for
     * SubmitOption, so that adapter's required-key rules apply inside selected_option.
     */
    private val submitOptionAdapter: JsonAdapter<SubmitOption> =
        moshi.adapter(SubmitOption::class.java, emptySet(), "selectedOption")

    override fun fromJson(reader: JsonReader): SubmittedPrompt {
        // All problems are collected and reported together after the object was read.
        var errors: Set<String?> = emptySet()
        var type: String? = null
        var typeNull = false
        var id: Int? = null
        var idNull = false
        var selectedOption: SubmitOption? = null
        var selectedOptionNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)

                    if (result == null) {
                        errors = errors + Util.unexpectedNull("type", "type", reader).message
                        typeNull = true
                    } else {
                        type = result
                    }
                }

                1 -> {
                    val result = intAdapter.fromJson(reader)

                    if (result == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idNull = true
                    } else {
                        id = result
                    }
                }

                2 -> {
                    // A JsonDataException from the nested adapter ends parsing here, so messages
                    // already collected for this prompt are not reported with it.
                    val result = submitOptionAdapter.fromJson(reader)

                    if (result == null) {
                        errors = errors + Util.unexpectedNull(
                            "selectedOption", "selected_option",
                            reader,
                        ).message
                        // Marks selected_option as present but null, so the missing-key check
                        // below does not add a second message for it.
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
        // Example: {"id":7} produces two missing-key messages, one for type and one for
        // selected_option, thrown as two lines.
        if (type == null && !typeNull) {
            errors = errors + Util.missingProperty("type", "type", reader).message
        }
        if (id == null && !idNull) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (selectedOption == null && !selectedOptionNull) {
            errors = errors + Util.missingProperty(
                "selectedOption", "selected_option",
                reader,
            ).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These !! calls run only when errors is empty, so type, id and selectedOption are all
        // set.
        return SubmittedPrompt(
            type = type!!,
            id = id!!,
            selectedOption = selectedOption!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: SubmittedPrompt?) {
        if (value == null) {
            // Writing a null SubmittedPrompt fails here; a nullable value must go through the
            // nullSafe() wrapper named in the message.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("selected_option")
        submitOptionAdapter.toJson(writer, value.selectedOption)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubmittedPrompt)"
}

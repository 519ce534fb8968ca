/*
 * Converts a JSON object with the keys current_value, max_value and description to and from a
 * SkillPathProgress. fromJson reads the object in one pass and sends each matched key through a
 * shared Int or String adapter, skipping unknown keys. It records nulls during the pass and absent
 * keys after it in one error set, then throws a single JsonDataException listing every problem.
 * The object is built only when that set is empty. toJson writes the three keys in a fixed order
 * through the same adapters and refuses a null value.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class SkillPathProgressJsonAdapter(moshi: Moshi) : JsonAdapter<SkillPathProgress>() {
    /**
     * selectName returns the index of a name in this list, so the order here must match the 0, 1
     * and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current_value",
            "max_value", "description")

    /**
     * One Int adapter serves both current_value and max_value; the "currentValue" argument is only
     * the property name given to Moshi.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "currentValue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    override fun fromJson(reader: JsonReader): SkillPathProgress {
        // Collects the messages of all invalid properties before failing
        var errors: Set<String> = emptySet()

        reader.beginObject()
        var currentValue: Int? = null
        var maxValue: Int? = null
        var description: String? = null
        // These flags stop a key that was present with a null value from also being reported as
        // missing after the loop.
        var currentValueHasError = false
        var maxValueHasError = false
        var descriptionHasError = false
        // If a key repeats, the later value overwrites the earlier one. An error already recorded
        // for an earlier null stays in the set, so the read still fails.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Example: {"current_value": null, ...} gives a null here, which records an
                    // unexpected-null message and sets the flag. The missing-property check after
                    // the loop is then skipped for this key.
                    val optValue = intAdapter.fromJson(reader)
                    if (optValue != null) {
                        currentValue = optValue
                    } else {
                        currentValueHasError = true
                        errors = JsonErrorCollector.unexpectedNull("currentValue",
                                "current_value", reader, errors)
                    }
                }

                1 -> {
                    val optValue = intAdapter.fromJson(reader)
                    if (optValue != null) {
                        maxValue = optValue
                    } else {
                        maxValueHasError = true
                        errors = JsonErrorCollector.unexpectedNull("maxValue", "max_value", reader,
                                errors)
                    }
                }

                2 -> {
                    val optValue = stringAdapter.fromJson(reader)
                    if (optValue != null) {
                        description = optValue
                    } else {
                        descriptionHasError = true
                        errors = JsonErrorCollector.unexpectedNull("description", "description", reader,
                                errors)
                    }
                }

                -1 -> {
                    // Unmatched names return -1. Both the name and its value must be consumed so
                    // the reader stays on the next key, including when the value is a nested
                    // object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, once every key has had its chance to appear.
        if (currentValue == null && !currentValueHasError) {
            errors = JsonErrorCollector.missingProperty("currentValue", "current_value",
                    reader, errors)
        }
        if (maxValue == null && !maxValueHasError) {
            errors = JsonErrorCollector.missingProperty("maxValue", "max_value", reader,
                    errors)
        }
        if (description == null && !descriptionHasError) {
            errors = JsonErrorCollector.missingProperty("description", "description", reader,
                    errors)
        }
        // Every path that leaves a field null adds a message, so after this check the !! below
        // cannot throw.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return SkillPathProgress(currentValue!!, maxValue!!, description!!)
    }

    override fun toJson(writer: JsonWriter, value: SkillPathProgress?) {
        if (value == null) {
            // Plain adapters reject null here; callers that need to write null wrap this adapter
            // with nullSafe().
            throw KotlinNullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_value")
        intAdapter.toJson(writer, value.currentValue)
        writer.name("max_value")
        intAdapter.toJson(writer, value.maxValue)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SkillPathProgress)"
    }
}

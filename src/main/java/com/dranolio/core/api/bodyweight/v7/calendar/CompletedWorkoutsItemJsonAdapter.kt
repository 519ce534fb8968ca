/*
 * Moshi adapter for CompletedWorkoutsItem that works in a single pass, like the ChallengeItem
 * adapter. The key's index in options picks the branch, and nulls and absent keys pile up in an
 * error set. One JsonDataException then carries them all once the object is closed.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader


public class CompletedWorkoutsItemJsonAdapter(moshi: Moshi) : JsonAdapter<CompletedWorkoutsItem>()
    {
    /**
     * Index 0 is title and 1 is value; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    public override fun toString(): String = "GeneratedJsonAdapter(CompletedWorkoutsItem)"

    public override fun fromJson(reader: JsonReader): CompletedWorkoutsItem {
        var errors: Set<String> = emptySet()
        var title: String? = null
        var `value`: String? = null
        var titleIsSet = false
        var valueIsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // This local value shadows the outer `value`, so branch 1 reads into
                    // result instead and assigns the outer variable from it.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("title","title", reader, errors)
                        titleIsSet = true
                    } else
                    title = value
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("value_","value", reader, errors)
                        // Marking the flag keeps an explicit "value": null from also counting as
                        // missing below.
                        valueIsSet = true
                    } else
                    `value` = result
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra server fields do not
                    // stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!titleIsSet && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        // Example: {"title":"Run"} leaves value null and valueIsSet false, so missingProperty is
        // recorded and the object is rejected.
        if (!valueIsSet && `value` == null) {
            errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return CompletedWorkoutsItem(
            title = title!!,
            value = `value`!!,
        )
    }

    public override fun toJson(writer: JsonWriter, value: CompletedWorkoutsItem?) {
        if (value == null) {
            // Only non-null values can be written; wrap the adapter with nullSafe() to emit null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("value")
        // Fields are written in the same order and under the same keys that fromJson reads.
        stringAdapter.toJson(writer, value.`value`)
        writer.endObject()
    }
}

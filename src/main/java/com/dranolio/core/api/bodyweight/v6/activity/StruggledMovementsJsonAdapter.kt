/*
 * Converts StruggledMovements to and from a JSON object with "title" and "options" keys, passing
 * each value to an adapter obtained from the Moshi instance at construction. fromJson walks the
 * object once and records every null or absent required key through JsonErrorCollector into one
 * error set. It then throws a single JsonDataException listing them all before the object is
 * built. toJson writes both keys in a fixed order and refuses a null value.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class StruggledMovementsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StruggledMovements>() {
    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson must
     * follow this order; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "options",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * Reads and writes the options list, with each element going through the adapter Moshi
     * resolves for StruggledMovementsOption.
     */
    private val listOfNullableOptionAdapter: JsonAdapter<List<StruggledMovementsOption>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StruggledMovementsOption::class.java,
            ),
            emptySet(),
            "options",
        )

    override fun fromJson(reader: JsonReader): StruggledMovements? {
        var errors: Set<String> = emptySet()
        var title: String? = null
        var titleIsSet = false
        var options: List<StruggledMovementsOption>? = null
        var optionsIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        // Marking the key as set keeps the missing-property check below from
                        // reporting it a second time, so {"title": null} yields one error, not
                        // two.
                        titleIsSet = true
                    } else {
                        // With duplicate keys the last non-null value wins, but a null already
                        // added an error, so {"title":"A","title":null} still fails.
                        title = tmp
                    }
                }
                1 -> {
                    val tmp = listOfNullableOptionAdapter.fromJson(reader)
                    if (tmp == null) {
                        errors = JsonErrorCollector.unexpectedNull("options", "options", reader, errors)
                        optionsIsSet = true
                    } else {
                        options = tmp
                    }
                }
            }
        }
        reader.endObject()
        if (!titleIsSet && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!optionsIsSet && options == null) {
            errors = JsonErrorCollector.missingProperty("options", "options", reader, errors)
        }
        val finalErrors = errors
        if (finalErrors.isNotEmpty()) {
            throw JsonDataException(finalErrors.joinToString("\n"))
        }
        // These !! assertions cannot fail here, because an empty error set means neither key was
        // null or absent.
        val result = StruggledMovements(
            title = title!!,
            options = options!!,
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: StruggledMovements?): Unit {
        if (value == null) {
            throw KotlinNullPointerException(
                """value was null! Wrap in .nullSafe() to write nullable values.""",
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("options")
        listOfNullableOptionAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("StruggledMovements").append(')')
    }
}

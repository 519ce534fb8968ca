/*
 * Converts OptionalEquipmentSelection to and from a JSON object with two required, non-null string
 * keys, hint_selected and hint_none. While reading, each key is dispatched by its index in the
 * options table, and problems are gathered through JsonErrorCollector rather than thrown at once.
 * After the object closes, any key that was never seen is added as missing. A non-empty set fails
 * the whole parse in one exception. Writing emits both keys in order through a single string
 * adapter.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

/** @see OptionalEquipmentSelection */
public class OptionalEquipmentSelectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptionalEquipmentSelection>() {
    /**
     * Index 0 is hint_selected and index 1 is hint_none; the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hint_selected",
            "hint_none")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "hintSelected")

    public override fun fromJson(reader: JsonReader): OptionalEquipmentSelection? {
        var set0 = emptySet<String>()
        var value0: String? = null
        var value1: String? = null
        var missing_value0 = true
        var missing_value1 = true
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so the name and the value are
                    // skipped together.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result === null) {
                        // The flag is cleared so that a key that was given as null is not also
                        // reported as missing.
                        missing_value0 = false
                        set0 = JsonErrorCollector.unexpectedNull("hintSelected", "hint_selected", reader, set0)
                    } else {
                        value0 = result
                    }
                }
                1 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result === null) {
                        missing_value1 = false
                        set0 = JsonErrorCollector.unexpectedNull("hintNone", "hint_none", reader, set0)
                    } else {
                        value1 = result
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"hint_selected":"x"} leaves hint_none unseen, so the collector is called for
        // it and the throw below fires.
        if (missing_value0) {
            if (value0 === null) {
                set0 = JsonErrorCollector.missingProperty("hintSelected", "hint_selected", reader, set0)
            }
        }
        if (missing_value1) {
            if (value1 === null) {
                set0 = JsonErrorCollector.missingProperty("hintNone", "hint_none", reader, set0)
            }
        }
        if (set0.size != 0) {
            throw JsonDataException(set0.joinToString("\n"))
        }
        // An empty error set means both locals were assigned non-null strings, so the casts hold.
        @Suppress("UNCHECKED_CAST")
        return OptionalEquipmentSelection(
                value0 as String,
                value1 as String
            )
    }

    public override fun toJson(writer: JsonWriter, `value`: OptionalEquipmentSelection?) {
        if (`value` === null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hint_selected")
        stringAdapter.toJson(writer, `value`.hintSelected)
        writer.name("hint_none")
        stringAdapter.toJson(writer, `value`.hintNone)
        writer.endObject()
    }

    /**
     * 45 is only the starting capacity of the builder.
     */
    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("OptionalEquipmentSelection").append(')')
        }
}

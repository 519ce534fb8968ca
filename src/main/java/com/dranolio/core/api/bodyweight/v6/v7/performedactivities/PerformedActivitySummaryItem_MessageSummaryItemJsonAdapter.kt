/*
 * Reads and writes the message summary item as a JSON object whose one field is a required "text"
 * string. The polymorphic adapter uses it for the "message" label. Decoding loops over all keys,
 * ignores any key other than "text" and passes a growing set of error messages through
 * JsonErrorCollector. The set is checked once at the end, so a missing field and a null field are
 * each reported once.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PerformedActivitySummaryItem_MessageSummaryItemJsonAdapter (
    moshi: Moshi,
) : JsonAdapter<PerformedActivitySummaryItem.MessageSummaryItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    override fun toString(): String =
        "GeneratedJsonAdapter(PerformedActivitySummaryItem.MessageSummaryItem)"

    override fun fromJson(reader: JsonReader): PerformedActivitySummaryItem.MessageSummaryItem {
        var text: String? = null
        var textWasNull = false
        var missingProperty: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is still pending after selectName, so skipName has to come
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Repeated "text" keys are allowed: the last non-null string wins. A null
                    // anywhere still causes failure, because it has already been added to the set.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("text", "text", reader, missingProperty)
                        textWasNull = true
                    } else {
                        text = value
                    }
                }
            }
        }
        reader.endObject()

        // An explicit null is already recorded above, so only an absent value is added here.
        if ((false
            or (text == null)) and (textWasNull xor true)) {
            // Trace: for {"other":1} the loop skips the pair, text is null and textWasNull is
            // false, so this call adds the entry that the check below then throws.
            missingProperty = JsonErrorCollector.missingProperty("text", "text", reader, missingProperty)
        }
        // All collected problems are reported together.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // A null text cannot reach here without first adding to the set, so the !! sits behind the
        // isNotEmpty check.
        return PerformedActivitySummaryItem.MessageSummaryItem(
            text!!
        )
    }

    override fun toJson(writer: JsonWriter,
            value: PerformedActivitySummaryItem.MessageSummaryItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The label is not written here. When the call comes from the polymorphic adapter, it
        // supplies "type" alongside "text".
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}

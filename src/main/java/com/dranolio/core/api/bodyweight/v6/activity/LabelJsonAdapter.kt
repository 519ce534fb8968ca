/*
 * Converts a Label to and from a JSON object with the keys "type" and "text", handing each value
 * to an adapter fetched from the Moshi instance at construction. fromJson reads the keys in any
 * order and skips unknown ones. It gathers every null or absent required property and fails only
 * once, with a single JsonDataException, after the object is closed. toJson always writes both
 * keys, type first.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class LabelJsonAdapter(moshi: Moshi) : JsonAdapter<Label>() {
    /**
     * The position of each key in this list is what selectName returns: 0 means "type", 1 means
     * "text", and -1 means any other key.
     */
    private val _options: JsonReader.Options = JsonReader.Options.of("type",
            "text")

    private val labelTypeAdapter: JsonAdapter<LabelType> = moshi.adapter(LabelType::class.java, emptySet(),
            "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(),
            "text")


    override fun fromJson(reader: JsonReader): Label {
        // Bits of properties that were explicitly null, so they are not reported as missing too
        var _missingCount: Int = 0
        var _missingAccumulator: Set<String> = emptySet()
        reader.beginObject()
        var type: com.dranolio.core.api.bodyweight.v6.activity.LabelType? = null
        var text: kotlin.String? = null

        loop@ while (reader.hasNext()) {
            when (reader.selectName(this._options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value; e.g. {"id":5,"type":...} drops both "id" and 5.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _result: com.dranolio.core.api.bodyweight.v6.activity.LabelType? =
                        labelTypeAdapter.fromJson(reader)
                    if (_result == null) {
                        // The collector's returned set replaces the accumulator, and the loop
                        // carries on so that later keys are still read and checked.
                        _missingAccumulator = JsonErrorCollector.unexpectedNull("type", "type", reader, _missingAccumulator)
                        _missingCount = _missingCount or 0x1
                        continue@loop
                    }
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    type = _result
                }
                1 -> {
                    val _result: kotlin.String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        _missingAccumulator = JsonErrorCollector.unexpectedNull("text", "text", reader, _missingAccumulator)
                        _missingCount = _missingCount or 0x2
                        continue@loop
                    }
                    text = _result
                }
            }
        }
        reader.endObject()
        // The bit test keeps a property that was present but null from also being reported as
        // missing: {"text":"x","type":null} yields one message for type, not two.
        if ((_missingCount and 0x1) == 0 && type == null) {
            _missingAccumulator = JsonErrorCollector.missingProperty("type", "type", reader, _missingAccumulator)
        }
        if ((_missingCount and 0x2) == 0 && text == null) {
            _missingAccumulator = JsonErrorCollector.missingProperty("text", "text", reader, _missingAccumulator)
        }
        if (_missingAccumulator.size != 0) {
            // Messages are joined one per line, so a body missing both keys produces a two-line
            // exception message.
            throw JsonDataException(_missingAccumulator.joinToString("\n"))
        }
        // The non-null assertions rely on the throw above for any property still left null.
        return Label(`type` = type!!, text = text!!)
    }

    override fun toJson(writer: JsonWriter, value: Label?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        labelTypeAdapter.toJson(writer, value.type)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.endObject()
    }

    /**
     * 33 is only a starting capacity; the result "GeneratedJsonAdapter(Label)" has 27 characters.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("Label").append(')') }
}

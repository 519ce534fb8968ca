/*
 * Converts PaceData to and from a JSON object with a string "text" and an integer "intensity".
 * fromJson accepts the keys in any order and ignores others. Once the object is closed, it raises
 * one JsonDataException listing every property that was missing or null. toJson writes text, then
 * intensity.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class PaceDataJsonAdapter(moshi: Moshi) : JsonAdapter<PaceData>() {
    private val _options: JsonReader.Options = JsonReader.Options.of("text",
            "intensity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(),
            "text")

    /**
     * The primitive int type gets Moshi's built-in int adapter, which reads through
     * JsonReader.nextInt, so a value like 2.5, or one outside the Int range, fails to parse.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "intensity")


    override fun fromJson(reader: JsonReader): PaceData {
        // Bits of properties that were explicitly null, so they are not reported as missing too
        var _missingCount: Int = 0
        var _missingAccumulator: Set<String> = emptySet()
        reader.beginObject()
        var text: kotlin.String? = null
        // The boxed Int? lets null stand for "not yet read" until the checks after the loop.
        var intensity: kotlin.Int? = null

        loop@ while (reader.hasNext()) {
            when (reader.selectName(this._options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping both name and value keeps the reader positioned on the next key for
                    // the following selectName.
                    reader.skipValue()
                }
                0 -> {
                    val _result: kotlin.String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        _missingAccumulator = JsonErrorCollector.unexpectedNull("text", "text", reader, _missingAccumulator)
                        _missingCount = _missingCount or 0x1
                        continue@loop
                    }
                    text = _result
                }
                1 -> {
                    val _result: kotlin.Int? = intAdapter.fromJson(reader)
                    if (_result == null) {
                        _missingAccumulator = JsonErrorCollector.unexpectedNull("intensity", "intensity", reader, _missingAccumulator)
                        _missingCount = _missingCount or 0x2
                        continue@loop
                    }
                    intensity = _result
                }
            }
        }
        reader.endObject()
        if ((_missingCount and 0x1) == 0 && text == null) {
            _missingAccumulator = JsonErrorCollector.missingProperty("text", "text", reader, _missingAccumulator)
        }
        // For {"text":"easy"} only intensity is reported, since text was assigned and its null bit
        // is clear.
        if ((_missingCount and 0x2) == 0 && intensity == null) {
            _missingAccumulator = JsonErrorCollector.missingProperty("intensity", "intensity", reader, _missingAccumulator)
        }
        if (_missingAccumulator.size != 0) {
            throw JsonDataException(_missingAccumulator.joinToString("\n"))
        }
        // The assertions rely on the throw above for any property still null.
        return PaceData(text = text!!, intensity = intensity!!)
    }

    override fun toJson(writer: JsonWriter, value: PaceData?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.name("intensity")
        // intensity is written as a JSON number, e.g. 3, not as a string.
        intAdapter.toJson(writer, value.intensity)

        writer.endObject()
    }

    /**
     * 35 is only a starting capacity; "GeneratedJsonAdapter(PaceData)" has 30 characters.
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PaceData").append(')') }
}

/*
 * Converts Statistic to and from JSON through Moshi. fromJson reads the keys in one pass and
 * collects messages for required properties that are null or absent, then throws them together. A
 * bit mask records whether unit appeared, and that decides between the constructor with unit and
 * the one without. toJson always writes all four keys.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

public class StatisticJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Statistic>() {
    /**
     * The index order is 0 for type, 1 for value, 2 for text and 3 for unit, and any other key
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value", "text", "unit")

    private val statisticTypeAdapter: JsonAdapter<StatisticType> = moshi.adapter(
        StatisticType::class.java,
        emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "value")

    /**
     * This has the same Java type as stringAdapter but is typed as nullable, so a JSON null for
     * unit is accepted rather than reported.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "unit")

    override fun toString(): String = "GeneratedJsonAdapter(Statistic)"

    override fun fromJson(reader: JsonReader): Statistic {
        var type: StatisticType? = null
        var value_: String? = null
        var text: String? = null
        var unit: String? = null
        // Cleared bits mark optional properties that were read
        var mask0 = 0xffffffff.toInt()
        var set0 = emptySet<String>()
        // One bit per property that was present with a null value; those are not reported as missing again
        var missing = 0

        reader.beginObject()
        while (reader.hasNext()) {
            // With a repeated key, a later non-null value overwrites the earlier one, but a null
            // occurrence still adds a message.
            when (reader.selectName(options)) {
                0 -> {
                    val result = statisticTypeAdapter.fromJson(reader)
                    if (result == null) {
                        set0 = JsonErrorCollector.unexpectedNull("type", "type", reader, set0)
                        missing = missing or 0x1
                    } else {
                        type = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        set0 = JsonErrorCollector.unexpectedNull("value_", "value", reader, set0)
                        missing = missing or 0x2
                    } else {
                        value_ = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        set0 = JsonErrorCollector.unexpectedNull("text", "text", reader, set0)
                        missing = missing or 0x4
                    } else {
                        text = result
                    }
                }
                3 -> {
                    // A present unit is taken even when it is null, and reading it clears bit 3
                    // whatever its value.
                    unit = nullableStringAdapter.fromJson(reader)
                    // Example: 0xffffffff with bit 3 (0x8) cleared becomes 0xfffffff7.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown keys are skipped name and value, keeping the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks cover only the three required properties, because unit is optional.
        if ((missing and 0x1) == 0 && type == null) {
            set0 = JsonErrorCollector.missingProperty("type", "type", reader, set0)
        }
        if ((missing and 0x2) == 0 && value_ == null) {
            set0 = JsonErrorCollector.missingProperty("value_", "value", reader, set0)
        }
        if ((missing and 0x4) == 0 && text == null) {
            set0 = JsonErrorCollector.missingProperty("text", "text", reader, set0)
        }
        // One JsonDataException carries every collected message, separated by newlines.
        if (set0.size != 0) {
            throw JsonDataException(set0.joinToString("\n"))
        }
        // No other bit ever changes, so this equals 0xfffffff7 only when unit was read. In that
        // case an explicit "unit": null or any string is passed through.
        if (mask0 == 0xfffffff7.toInt()) {
            // No messages were collected, so each required local is non-null and the !! operators
            // cannot throw.
            return Statistic(
                type!!,
                value_!!,
                text!!,
                unit)
        }
        // "unit" was absent, so its default applies
        return Statistic(
            type!!,
            value_!!,
            text!!)
    }

    /**
     * A null Statistic is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Statistic?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        statisticTypeAdapter.toJson(writer, value.type)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        // With a null unit, whether the key appears depends on the writer's serializeNulls
        // setting.
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }
}

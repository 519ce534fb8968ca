/*
 * Converts StatisticsItem to and from a JSON object with the keys type, value, text and unit. The
 * first three must be present and non-null, and unit is optional. fromJson reads the object in one
 * pass and routes each key by its index in options. It then gathers every null or missing required
 * key into one set and throws a single JsonDataException before building anything. A bitmask
 * records whether unit appeared, and that picks the constructor. toJson writes all four keys in a
 * fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class StatisticsItemJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticsItem>() {
    /**
     * selectName returns a matched name's index in this list, so this order must match the 0 to 3
     * branches in fromJson; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value", "text", "unit")

    private val statisticsItemTypeAdapter: JsonAdapter<StatisticsItemType> =
        moshi.adapter(StatisticsItemType::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * Its nullable type lets a JSON null for unit come through as null instead of being reported.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "unit")

    override fun toString(): String = "GeneratedJsonAdapter(StatisticsItem)"

    override fun fromJson(reader: JsonReader): StatisticsItem {
        var type: StatisticsItemType? = null
        var value: String? = null
        var text: String? = null
        var unit: String? = null
        var mask0 = -1
        reader.beginObject()

        var localMissingProperties: Set<String> = emptySet()
        // These flags mark a required key that was present but null; it is already reported, so
        // the end-of-object check must not report it again as missing.
        var type_Seen = false
        var value_Seen = false
        var text_Seen = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }

                0 -> {
                    val _v = statisticsItemTypeAdapter.fromJson(reader)
                    if (_v == null) {
                        localMissingProperties = JsonErrorCollector.unexpectedNull(
                            "type",
                            "type",
                            reader,
                            localMissingProperties
                        )
                        type_Seen = true
                    } else {
                        // If a key repeats, the last non-null value wins, but an earlier null
                        // stays recorded in localMissingProperties.
                        type = _v
                    }
                }

                1 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        localMissingProperties = JsonErrorCollector.unexpectedNull(
                            "value_",
                            "value",
                            reader,
                            localMissingProperties
                        )
                        value_Seen = true
                    } else {
                        value = _v
                    }
                }

                2 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        localMissingProperties = JsonErrorCollector.unexpectedNull(
                            "text",
                            "text",
                            reader,
                            localMissingProperties
                        )
                        text_Seen = true
                    } else {
                        text = _v
                    }
                }

                // Clearing 0x8 turns mask0 from -1 into -9, which is all bits but bit 3. The bit
                // is cleared even when unit is JSON null, so an explicit null and an absent key
                // take different constructor paths.
                3 -> {
                    // Nullable properties don't produce missing exceptions, so we can be a bit more relaxed
                    // reading them
                    unit = nullableStringAdapter.fromJson(reader)
                    // Unset the bit for 'unit' as we have seen the
                    // property
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }

        reader.endObject()

        // Example: {"type":"workouts","text":"x"} ends with value null and value_Seen false, so
        // value is added as missing, while type and text pass.
        if (!type_Seen && type == null) {
            localMissingProperties = JsonErrorCollector.missingProperty(
                "type",
                "type",
                reader,
                localMissingProperties
            )
        }
        if (!value_Seen && value == null) {
            localMissingProperties = JsonErrorCollector.missingProperty(
                "value_",
                "value",
                reader,
                localMissingProperties
            )
        }
        if (!text_Seen && text == null) {
            localMissingProperties = JsonErrorCollector.missingProperty(
                "text",
                "text",
                reader,
                localMissingProperties
            )
        }

        if (localMissingProperties.size > 0) {
            throw JsonDataException(localMissingProperties.joinToString("\n"))
        }

        // -9 means the unit key appeared, so the value read for it, possibly null, is passed
        // explicitly.
        val result: StatisticsItem = if (mask0 == -9) {
            StatisticsItem(
                type!!,
                value!!,
                text!!,
                unit
            )
        } else {
            // 'unit' was not read, so the constructor's default applies
            StatisticsItem(
                type!!,
                value!!,
                text!!
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: StatisticsItem?) {
        // A null item is rejected here rather than written as JSON null; nullSafe() handles null
        // before this method is reached.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")

        statisticsItemTypeAdapter.toJson(writer, value.type)

        writer.name("value")
        stringAdapter.toJson(writer, value.value)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        // With a null unit, Moshi's JsonWriter drops this name unless serializeNulls is enabled,
        // in which case unit is written as null.
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)

        writer.endObject()
    }
}

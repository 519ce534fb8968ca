/*
 * Converts WeightRounding to and from a JSON object holding kg and lbs sub-objects. Each
 * sub-object is delegated to a WeightRoundingData adapter obtained from moshi. This adapter tracks
 * only whether each key was null or absent, and reports those problems together in one
 * JsonDataException. toJson writes kg then lbs, and rejects a null value.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class WeightRoundingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeightRounding>() {

    private val options: JsonReader.Options = JsonReader.Options.of("kg", "lbs")

    /**
     * Both kg and lbs are parsed and written through this one nested adapter.
     */
    private val weightRoundingDataAdapter: JsonAdapter<WeightRoundingData> = moshi.adapter(
        WeightRoundingData::class.java,
        emptySet(),
        "kg"
    )

    override fun fromJson(reader: JsonReader): WeightRounding {
        // All problems are collected first and reported together.
        var errors: Set<String> = emptySet()
        var kg: WeightRoundingData? = null
        var lbs: WeightRoundingData? = null
        // Cleared only by an explicit null, so that field is not also flagged as missing after the
        // loop.
        var kgSet = true
        var lbsSet = true

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys, including any whole nested objects under them, are
                    // skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A failure inside the nested adapter, such as a missing step, throws straight
                    // out of this loop, so it is not merged into this object's error set.
                    kg = weightRoundingDataAdapter.fromJson(reader)
                    if (kg == null) {
                        kgSet = false
                        errors = JsonErrorCollector.unexpectedNull("kg", "kg", reader, errors)
                    }
                }
                1 -> {
                    lbs = weightRoundingDataAdapter.fromJson(reader)
                    if (lbs == null) {
                        lbsSet = false
                        errors = JsonErrorCollector.unexpectedNull("lbs", "lbs", reader, errors)
                    }
                }
            }
        }

        reader.endObject()

        // For example, {"lbs":null} adds an unexpected-null error for lbs. kg is absent with its
        // flag still true, so a missing-property error for kg is added and the call throws with
        // two lines.
        if (kgSet && kg == null) {
            errors = JsonErrorCollector.missingProperty("kg", "kg", reader, errors)
        }
        if (lbsSet && lbs == null) {
            errors = JsonErrorCollector.missingProperty("lbs", "lbs", reader, errors)
        }
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // Reaching this point means no error was recorded, so neither kg nor lbs is null.
        return WeightRounding(
            kg = kg!!,
            lbs = lbs!!
        )
    }

    /**
     * Writing order is fixed: kg first, then lbs, each serialized by the nested adapter.
     */
    override fun toJson(writer: JsonWriter, value: WeightRounding?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kg")
        weightRoundingDataAdapter.toJson(writer, value.kg)

        writer.name("lbs")
        weightRoundingDataAdapter.toJson(writer, value.lbs)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WeightRounding)"
}

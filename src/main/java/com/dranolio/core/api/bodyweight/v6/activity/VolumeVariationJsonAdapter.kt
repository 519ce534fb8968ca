/*
 * Converts VolumeVariation to and from a JSON object with the keys volume and base_activity_slug.
 * fromJson reads the object once, matching each key against a fixed Options table. It records
 * explicit nulls and absent keys in one error set, and throws a single JsonDataException before
 * any object is built. toJson writes both keys in a fixed order and rejects a null value.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class VolumeVariationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VolumeVariation>() {

    /**
     * Each index in this table is a branch number in fromJson's when, so reordering the names
     * would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("volume", "base_activity_slug")

    /**
     * One String adapter serves both fields, although it is requested under the first field's
     * name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "volume"
    )

    override fun fromJson(reader: JsonReader): VolumeVariation {
        // All problems are collected first and reported together.
        var errors: Set<String> = emptySet()
        var volume: String? = null
        var baseActivitySlug: String? = null
        // These flags start true and flip to false only when the key holds an explicit JSON null,
        // so a field already reported as null is not reported again as missing.
        var volumeSet = true
        var baseActivitySlugSet = true

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value; unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    volume = stringAdapter.fromJson(reader)
                    if (volume == null) {
                        volumeSet = false
                        errors = JsonErrorCollector.unexpectedNull("volume", "volume", reader, errors)
                    }
                }
                1 -> {
                    baseActivitySlug = stringAdapter.fromJson(reader)
                    if (baseActivitySlug == null) {
                        baseActivitySlugSet = false
                        errors = JsonErrorCollector.unexpectedNull("baseActivitySlug", "base_activity_slug", reader, errors)
                    }
                }
            }
        }

        reader.endObject()

        // For example, {"volume":null} adds an unexpected-null error for volume and clears its
        // flag. base_activity_slug never appeared, so its flag is still true and it adds a
        // missing-property error. Both errors reach one exception.
        if (volumeSet && volume == null) {
            errors = JsonErrorCollector.missingProperty("volume", "volume", reader, errors)
        }
        if (baseActivitySlugSet && baseActivitySlug == null) {
            errors = JsonErrorCollector.missingProperty("baseActivitySlug", "base_activity_slug", reader, errors)
        }
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // The !! cannot fail here, because every null field has already added an error and
        // triggered the throw above.
        return VolumeVariation(
            volume = volume!!,
            baseActivitySlug = baseActivitySlug!!
        )
    }

    override fun toJson(writer: JsonWriter, value: VolumeVariation?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("volume")
        stringAdapter.toJson(writer, value.volume)

        writer.name("base_activity_slug")
        stringAdapter.toJson(writer, value.baseActivitySlug)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VolumeVariation)"
}

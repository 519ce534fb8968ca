/*
 * Converts WorkoutVolume to and from JSON with Moshi. fromJson reads the object once and matches
 * each key against options by position. It hands each value to the string adapter or the list
 * adapter and notes which properties arrived as explicit null, so that after the object closes it
 * can tell those apart from absent ones. Each null or missing required field goes into one errors
 * set, and a non-empty set throws a single JsonDataException, so callers see every problem at
 * once. toJson writes the three properties in a fixed order and rejects a null value.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class WorkoutVolumeJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutVolume>() {

    /**
     * The index in this list is what selectName returns, so the 0, 1 and 2 branches in fromJson
     * must stay in step with title, volume and variations.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "volume",
            "variations")

    /**
     * One String adapter serves both title and volume; "title" is only the property name passed to
     * Moshi with the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    private val listOfNullableEAdapter: JsonAdapter<List<Variation>> =
            moshi.adapter<List<Variation>>(Types.newParameterizedType(List::class.java,
            Variation::class.java), emptySet(), "variations")

    public override fun fromJson(reader: JsonReader): WorkoutVolume {
        // Null and missing properties are collected and reported together
        var errors: Set<String> = emptySet()
        var title: String? = null
        var volume: String? = null
        var variations: List<Variation>? = null
        // These flags stop an explicit null from also counting as missing: with {"title": null},
        // title stays null but only the unexpected-null error is recorded for it.
        var titleWasNull = false
        var volumeWasNull = false
        var variationsWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // title
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    // volume
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("volume", "volume", reader, errors)
                        volumeWasNull = true
                    } else {
                        volume = value
                    }
                }
                2 -> {
                    // variations
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("variations", "variations", reader, errors)
                        variationsWasNull = true
                    } else {
                        variations = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed, because skipping only the name would leave the
                    // unknown value to be read as the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!titleWasNull && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!volumeWasNull && volume == null) {
            errors = JsonErrorCollector.missingProperty("volume", "volume", reader, errors)
        }
        if (!variationsWasNull && variations == null) {
            errors = JsonErrorCollector.missingProperty("variations", "variations", reader, errors)
        }
        // Errors are checked only after endObject, so the whole object is consumed first, and the
        // !! calls below only run once every field is set.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return WorkoutVolume(
                title = title!!,
                volume = volume!!,
                variations = variations!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: WorkoutVolume?) {
        // A null WorkoutVolume is rejected here instead of being written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("volume")
        stringAdapter.toJson(writer, value.volume)
        writer.name("variations")
        listOfNullableEAdapter.toJson(writer, value.variations)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("WorkoutVolume").append(')') }
}

/*
 * Reads and writes RepsInReserveBlock as a JSON object through Moshi's streaming API. fromJson
 * fills five nullable locals, one per property, each with a flag that marks an explicit JSON null.
 * After the object closes, any property left null and unflagged is reported as missing, so an
 * explicit null is not also counted as absent. All reports gather in one set and are thrown
 * together as a single JsonDataException, and the object is built only when the set is empty.
 * toJson writes the five keys in a fixed order and needs a non-null value.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RepsInReserveBlockJsonAdapter(moshi: Moshi) : JsonAdapter<RepsInReserveBlock>() {
    /**
     * selectName yields the position of a matched key in this list, so this order decides which
     * when branch handles each key. Reordering the list without the branches would store values in
     * the wrong property.
     */
    private val options =
        JsonReader.Options.of(
            "movement_slug",
            "movement_title",
            "thumbnail_url",
            "default_value",
            "options"
        )
    /**
     * All four string properties share this adapter; Moshi uses the field name passed here only in
     * its messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "movementSlug")
    /**
     * Reads and writes the options list element by element, through whatever adapter Moshi
     * provides for RepsInReserveOption.
     */
    private val listOfNullableEAdapter =
        moshi.adapter<List<RepsInReserveOption>>(
            Types.newParameterizedType(List::class.java, RepsInReserveOption::class.java),
            emptySet(),
            "options"
        )

    override fun fromJson(reader: JsonReader): RepsInReserveBlock {
        var errors = emptySet<String>()
        reader.beginObject()
        var movementSlug: String? = null
        // each flag is true when the JSON held an explicit null for the property
        var _movementSlug = false
        var movementTitle: String? = null
        var _movementTitle = false
        var thumbnailUrl: String? = null
        var _thumbnailUrl = false
        var defaultValue: String? = null
        var _defaultValue = false
        var options: List<RepsInReserveOption>? = null
        var _options = false
        while (reader.hasNext()) {
            // this.options is needed here because the local options list declared above shadows
            // the property.
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // records the unexpected null
                        errors = JsonErrorCollector.unexpectedNull("movementSlug", "movement_slug", reader, errors)
                        _movementSlug = true
                    } else {
                        movementSlug = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("movementTitle", "movement_title", reader, errors)
                        _movementTitle = true
                    } else {
                        movementTitle = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("thumbnailUrl", "thumbnail_url", reader, errors)
                        _thumbnailUrl = true
                    } else {
                        thumbnailUrl = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("defaultValue", "default_value", reader, errors)
                        _defaultValue = true
                    } else {
                        defaultValue = value
                    }
                }
                4 -> {
                    // An empty JSON array gives an empty list, which is accepted; only a null or
                    // an absent key is an error.
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("options", "options", reader, errors)
                        _options = true
                    } else {
                        options = value
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // records properties that never appeared
        if (!_movementSlug && movementSlug == null) {
            errors = JsonErrorCollector.missingProperty("movementSlug", "movement_slug", reader, errors)
        }
        if (!_movementTitle && movementTitle == null) {
            errors = JsonErrorCollector.missingProperty("movementTitle", "movement_title", reader, errors)
        }
        if (!_thumbnailUrl && thumbnailUrl == null) {
            errors = JsonErrorCollector.missingProperty("thumbnailUrl", "thumbnail_url", reader, errors)
        }
        if (!_defaultValue && defaultValue == null) {
            errors = JsonErrorCollector.missingProperty("defaultValue", "default_value", reader, errors)
        }
        if (!_options && options == null) {
            errors = JsonErrorCollector.missingProperty("options", "options", reader, errors)
        }

        // Example: an object with only movement_slug set and default_value null yields one
        // unexpected-null report and three missing-property reports, all thrown together.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // These non-null assertions rest on the checks above: a property still null at this point
        // would already have put an entry in errors.
        return RepsInReserveBlock(
            movementSlug!!,
            movementTitle!!,
            thumbnailUrl!!,
            defaultValue!!,
            options!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RepsInReserveBlock?
    ) {
        // Writing a null needs this adapter wrapped with nullSafe(), which handles null before
        // this method is reached.
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("movement_slug")
        stringAdapter.toJson(writer, value.movementSlug)
        writer.name("movement_title")
        stringAdapter.toJson(writer, value.movementTitle)
        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("default_value")
        stringAdapter.toJson(writer, value.defaultValue)
        writer.name("options")
        listOfNullableEAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RepsInReserveBlock)"
}

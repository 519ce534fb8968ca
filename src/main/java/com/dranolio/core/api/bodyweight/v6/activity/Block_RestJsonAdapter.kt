/*
 * Reads and writes Block.Rest as a JSON object through Moshi, and all four properties are
 * required. fromJson reads names in any order, keeping each value in a local plus a flag for an
 * explicit null. After the object ends it adds a missing-property message for each required name
 * never seen and throws all collected messages in one JsonDataException. With no optional
 * properties there is no bit mask, and the plain constructor is always called. toJson writes the
 * four names in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.api.bodyweight.v6.activity.Block.Rest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Block_RestJsonAdapter(moshi: Moshi) : JsonAdapter<Rest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "title", "thumbnail_url",
            "skippable")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "time")

    /**
     * title and thumbnail_url share this one String adapter; errors still name the right property
     * because fromJson passes the names to Util itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "skippable")

    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("Block.Rest").append(')') }

    public override fun fromJson(reader: JsonReader): Rest {
        var _missingProperty: Set<String> = emptySet()
        reader.beginObject()
        var time: Int? = null
        var _timeSet: Boolean = false
        var title: String? = null
        var _titleSet: Boolean = false
        var thumbnailUrl: String? = null
        var _thumbnailUrlSet: Boolean = false
        var skippable: Boolean? = null
        var _skippableSet: Boolean = false
        // Names may arrive in any order or repeat; a repeated name overwrites the earlier value
        // unless the later one is null, which is reported as an error.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = intAdapter.fromJson(reader)
                    if (_value == null) {
                        _missingProperty = _missingProperty.plus(Util.unexpectedNull("time", "time",
                            reader).message.orEmpty()
                        )
                        _timeSet = true
                    } else {
                        time = _value
                    }
                }
                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        _missingProperty = _missingProperty.plus(Util.unexpectedNull("title", "title",
                            reader).message.orEmpty()
                        )
                        _titleSet = true
                    } else {
                        title = _value
                    }
                }
                2 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        // Util receives both the Kotlin name thumbnailUrl and the JSON name
                        // thumbnail_url, so the message can show both spellings.
                        _missingProperty = _missingProperty.plus(Util.unexpectedNull("thumbnailUrl",
                            "thumbnail_url", reader).message.orEmpty()
                        )
                        _thumbnailUrlSet = true
                    } else {
                        thumbnailUrl = _value
                    }
                }
                3 -> {
                    val _value = booleanAdapter.fromJson(reader)
                    if (_value == null) {
                        _missingProperty = _missingProperty.plus(Util.unexpectedNull("skippable", "skippable",
                            reader).message.orEmpty()
                        )
                        _skippableSet = true
                    } else {
                        skippable = _value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each check runs once the object is fully read; an absent name adds a missing-property
        // message, while a name that arrived as null was reported in the loop and is skipped here.
        if (!_timeSet && time == null) {
            _missingProperty = _missingProperty.plus(Util.missingProperty("time", "time", reader)
                    .message.orEmpty())
        }
        if (!_titleSet && title == null) {
            _missingProperty = _missingProperty.plus(Util.missingProperty("title", "title",
                    reader).message.orEmpty())
        }
        if (!_thumbnailUrlSet && thumbnailUrl == null) {
            _missingProperty = _missingProperty.plus(Util.missingProperty("thumbnailUrl",
                    "thumbnail_url", reader).message.orEmpty())
        }
        if (!_skippableSet && skippable == null) {
            _missingProperty = _missingProperty.plus(Util.missingProperty("skippable", "skippable",
                    reader).message.orEmpty())
        }
        // Example: {"time": 60, "title": null} produces three messages, one unexpected null for
        // title and missing ones for thumbnail_url and skippable, joined by newlines.
        if (_missingProperty.isNotEmpty()) {
            throw JsonDataException(_missingProperty.joinToString("\n"))
        }
        // Reaching this line means every local was assigned a non-null value, so none of the !!
        // operators can throw.
        return Rest(
            time = time!!,
            title = title!!,
            thumbnailUrl = thumbnailUrl!!,
            skippable = skippable!!
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Rest?) {
        // Null input fails before any output; callers with nullable values go through nullSafe(),
        // which handles null itself.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        intAdapter.toJson(writer, value_.time)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("skippable")
        booleanAdapter.toJson(writer, value_.skippable)
        writer.endObject()
    }
}

/*
 * Parses and writes a Movement JSON object with four required string fields and an optional
 * loop_video_url. While walking the keys, fromJson tracks three things: the local values, a
 * bitmask of required fields seen as null, and a presence mask for the optional field. After
 * endObject, the first two decide which error messages are raised, and the third decides which
 * Movement constructor call is used. toJson writes all five keys in declared order.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class MovementJsonAdapter(moshi: Moshi) : JsonAdapter<Movement>() {
    /**
     * The index in this list is the selectName result, so slug is 0 and loop_video_url is 4;
     * reordering would require renumbering the when branches.
     */
    private val _options: JsonReader.Options =
        JsonReader.Options.of("slug", "title", "thumbnail_url", "background_picture_url",
            "loop_video_url")

    /**
     * One adapter serves all four required strings; the "slug" argument is only the field name
     * passed to the lookup for its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(),
            "slug")

    /**
     * This is the same String lookup as above, but typed as nullable, so a JSON null is stored
     * instead of being treated as an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "loopVideoUrl")


    override fun fromJson(reader: JsonReader): Movement {
        // Bit 0x10 is cleared once loop_video_url has been read
        var _fieldsPresent: Int = -1
        // Bits of properties that were explicitly null, so they are not reported as missing too
        var _missingCount: Int = 0
        var _missingAccumulator: Set<String> = emptySet()
        reader.beginObject()
        var slug: kotlin.String? = null
        var title: kotlin.String? = null
        var thumbnailUrl: kotlin.String? = null
        var backgroundPictureUrl: kotlin.String? = null
        var loopVideoUrl: kotlin.String? = null

        loop@ while (reader.hasNext()) {
            when (reader.selectName(this._options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _result: kotlin.String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        // Each collector call gets both the Kotlin property name and the JSON key,
                        // which differ for the two URL fields below.
                        _missingAccumulator = JsonErrorCollector.unexpectedNull("slug", "slug", reader, _missingAccumulator)
                        _missingCount = _missingCount or 0x1
                        continue@loop
                    }
                    slug = _result
                }
                1 -> {
                    val _result: kotlin.String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        _missingAccumulator = JsonErrorCollector.unexpectedNull("title", "title", reader, _missingAccumulator)
                        _missingCount = _missingCount or 0x2
                        continue@loop
                    }
                    title = _result
                }
                2 -> {
                    val _result: kotlin.String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        _missingAccumulator = JsonErrorCollector.unexpectedNull("thumbnailUrl", "thumbnail_url", reader, _missingAccumulator)
                        _missingCount = _missingCount or 0x4
                        continue@loop
                    }
                    thumbnailUrl = _result
                }
                3 -> {
                    val _result: kotlin.String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        _missingAccumulator = JsonErrorCollector.unexpectedNull("backgroundPictureUrl", "background_picture_url", reader,
                            _missingAccumulator)
                        // Bits 0x1, 0x2, 0x4 and 0x8 map to slug, title, thumbnail_url and
                        // background_picture_url, in that order.
                        _missingCount = _missingCount or 0x8
                        continue@loop
                    }
                    backgroundPictureUrl = _result
                }
                4 -> {
                    // There is no null check here: an explicit null is stored and still counts as
                    // the key being present.
                    val _result: kotlin.String? = nullableStringAdapter.fromJson(reader)
                    loopVideoUrl = _result
                    // Starting from -1 (all bits set), clearing 0x10 gives 0xFFFFFFEF, which is
                    // -17 as an Int.
                    _fieldsPresent = _fieldsPresent and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Only properties that were neither seen as null nor assigned are reported as missing;
        // e.g. a body with just slug and title adds messages for thumbnail_url and
        // background_picture_url.
        if ((_missingCount and 0x1) == 0 && slug == null) {
            _missingAccumulator = JsonErrorCollector.missingProperty("slug", "slug", reader, _missingAccumulator)
        }
        if ((_missingCount and 0x2) == 0 && title == null) {
            _missingAccumulator = JsonErrorCollector.missingProperty("title", "title", reader, _missingAccumulator)
        }
        if ((_missingCount and 0x4) == 0 && thumbnailUrl == null) {
            _missingAccumulator = JsonErrorCollector.missingProperty("thumbnailUrl", "thumbnail_url", reader, _missingAccumulator)
        }
        if ((_missingCount and 0x8) == 0 && backgroundPictureUrl == null) {
            _missingAccumulator = JsonErrorCollector.missingProperty("backgroundPictureUrl", "background_picture_url", reader,
                _missingAccumulator)
        }
        if (_missingAccumulator.size != 0) {
            // All collected messages go into one exception, so a caller sees every bad field of
            // the object at once.
            throw JsonDataException(_missingAccumulator.joinToString("\n"))
        }
        // When loop_video_url appeared, even as null, the full call passes its value; otherwise
        // the shorter call lets the property default apply. Since that default is null, an absent
        // key and a null key both end up as null.
        return if (_fieldsPresent == -17) Movement(slug = slug!!, title = title!!, thumbnailUrl =
                thumbnailUrl!!, backgroundPictureUrl = backgroundPictureUrl!!, loopVideoUrl =
                loopVideoUrl) else Movement(slug = slug!!, title = title!!, thumbnailUrl =
                thumbnailUrl!!, backgroundPictureUrl = backgroundPictureUrl!!)
    }

    override fun toJson(writer: JsonWriter, value: Movement?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value.thumbnailUrl)

        writer.name("background_picture_url")
        stringAdapter.toJson(writer, value.backgroundPictureUrl)

        writer.name("loop_video_url")
        // A null URL is handed to the writer; whether the key then appears depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.loopVideoUrl)

        writer.endObject()
    }

    /**
     * The capacity 33 covers the 30-character result "GeneratedJsonAdapter(Movement)".
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("Movement").append(')') }
}

/*
 * Converts JSON objects to SocialGroupUser and back through per-type adapters fetched from Moshi
 * at construction. fromJson reads the object once into nullable locals and records an error for
 * each required field that is null or absent. All of those errors are thrown together as one
 * JsonDataException after endObject. A bit mask tracks whether follow_status appeared so the
 * constructor default can apply. toJson writes all five properties in a fixed order and rejects a
 * null root.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SocialGroupUserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocialGroupUser>() {
    /**
     * The order of names here fixes the indices selectName returns: 0 id, 1 name, 2 image_url, 3
     * progress, 4 follow_status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image_url",
        "progress", "follow_status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Reused for both name and image_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val userProgressAdapter: JsonAdapter<UserProgress> =
        moshi.adapter(UserProgress::class.java, emptySet(), "progress")

    private val nullableFollowStatusAdapter: JsonAdapter<FollowStatus?> = moshi.adapter(FollowStatus::class.java,
        emptySet(), "followStatus")

    override fun fromJson(reader: JsonReader): SocialGroupUser {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String> = emptySet()
        // Starts as all ones; reading follow_status ANDs in 0xffffffef, clearing bit 4 (value 16),
        // so the mask equals 0xffffffef only when that key was seen.
        var _mask0 = 0xffffffff.toInt()
        var id: Int? = null
        var name: String? = null
        var imageUrl: String? = null
        var progress: UserProgress? = null
        var followStatus: FollowStatus? = null
        // These flags separate an explicit JSON null from a missing key, so a field that was null
        // is not also reported as missing.
        var idWasNull = false
        var nameWasNull = false
        var imageUrlWasNull = false
        var progressWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, but an error recorded for a null
            // occurrence stays and still causes the throw.
            when (reader.selectName(options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("id", "id", reader, errors)
                        idWasNull = true
                    } else {
                        id = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
                        nameWasNull = true
                    } else {
                        name = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("imageUrl", "image_url", reader, errors)
                        imageUrlWasNull = true
                    } else {
                        imageUrl = result
                    }
                }
                3 -> {
                    val result = userProgressAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("progress", "progress", reader, errors)
                        progressWasNull = true
                    } else {
                        progress = result
                    }
                }
                4 -> {
                    // follow_status may be null, so no error is recorded, and the bit is cleared
                    // even when the JSON value is null.
                    followStatus = nullableFollowStatusAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName leaves the unknown key behind and skipValue consumes its whole
                    // value, nested structures included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so a key counts as missing only once the whole object has been
        // seen.
        if (!idWasNull && id == null) {
            errors = JsonErrorCollector.missingProperty("id", "id", reader, errors)
        }
        if (!nameWasNull && name == null) {
            errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
        }
        if (!imageUrlWasNull && imageUrl == null) {
            errors = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, errors)
        }
        if (!progressWasNull && progress == null) {
            errors = JsonErrorCollector.missingProperty("progress", "progress", reader, errors)
        }
        // Any collected message aborts here, joined by newlines; every path that leaves a required
        // local null has passed through the collector first, which the !! below rely on.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Key present: pass the read value, possibly null; key absent: omit the argument so the
        // data class default applies, which also yields null.
        if (_mask0 == 0xffffffef.toInt()) {
            return SocialGroupUser(
                id = id!!,
                name = name!!,
                imageUrl = imageUrl!!,
                progress = progress!!,
                followStatus = followStatus
            )
        } else {
            return SocialGroupUser(
                id = id!!,
                name = name!!,
                imageUrl = imageUrl!!,
                progress = progress!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SocialGroupUser?) {
        if (value_ == null) {
            // Nullable roots must go through nullSafe(), which handles null before reaching this
            // adapter.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("progress")
        userProgressAdapter.toJson(writer, value_.progress)
        writer.name("follow_status")
        // Written even when followStatus is null; whether the name then appears depends on the
        // writer's serializeNulls setting.
        nullableFollowStatusAdapter.toJson(writer, value_.followStatus)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SocialGroupUser").append(')')
    }
}

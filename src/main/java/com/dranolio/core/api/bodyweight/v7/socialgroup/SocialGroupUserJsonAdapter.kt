/*
 * Converts JSON objects to SocialGroupUser and back through Moshi, using one child adapter each
 * for Int, String and UserProgress. All four fields are required: fromJson records a null value or
 * an absent key as an error. Only after the whole object is read does it throw one exception
 * listing every problem. toJson writes the four keys in a fixed order and rejects a null root.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SocialGroupUserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocialGroupUser>() {
    /**
     * selectName returns a key's index in this list, which the branches in fromJson rely on; a key
     * that is not listed returns -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "image_url", "progress")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Serves both name and image_url.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val userProgressAdapter: JsonAdapter<UserProgress> =
        moshi.adapter(UserProgress::class.java, emptySet(), "progress")

    override fun fromJson(reader: JsonReader): SocialGroupUser {
        var throwable: Set<JsonDataException> = emptySet()
        var id: Int? = null
        var name: String? = null
        var imageUrl: String? = null
        var progress: UserProgress? = null

        // These flags mark keys that arrived as explicit null, so the later absence check does not
        // report the same field twice.
        var idMissing = false
        var nameMissing = false
        var imageUrlMissing = false
        var progressMissing = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value leaves the reader on the next key, so
                    // unrecognised fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    id = intAdapter.fromJson(reader) ?: run {
                        throwable = throwable.plus(Util.unexpectedNull("id", "id", reader))
                        idMissing = true
                        null
                    }
                1 ->
                    name = stringAdapter.fromJson(reader) ?: run {
                        throwable = throwable.plus(Util.unexpectedNull("name", "name", reader))
                        nameMissing = true
                        null
                    }
                2 ->
                    imageUrl = stringAdapter.fromJson(reader) ?: run {
                        throwable = throwable.plus(Util.unexpectedNull("imageUrl", "image_url", reader))
                        imageUrlMissing = true
                        null
                    }
                3 ->
                    progress = userProgressAdapter.fromJson(reader) ?: run {
                        throwable = throwable.plus(Util.unexpectedNull("progress", "progress", reader))
                        progressMissing = true
                        null
                    }
            }
        }
        reader.endObject()

        // A null here means the key never appeared, so it is reported as a missing property.
        if (!idMissing && id == null) throwable = throwable.plus(Util.missingProperty("id", "id", reader))
        if (!nameMissing && name == null) throwable = throwable.plus(Util.missingProperty("name", "name", reader))
        if (!imageUrlMissing && imageUrl == null) throwable = throwable.plus(Util.missingProperty("imageUrl", "image_url", reader))
        if (!progressMissing && progress == null) throwable = throwable.plus(Util.missingProperty("progress", "progress", reader))
        if (throwable.isNotEmpty()) throw JsonDataException(throwable.joinToString("\n"))
        // Reached only with an empty error set, so every !! below holds.
        return SocialGroupUser(
            id = id!!,
            name = name!!,
            imageUrl = imageUrl!!,
            progress = progress!!
        )
    }

    /**
     * Every field is non-null, so all four keys are always written, in the same order as the
     * options table.
     */
    override fun toJson(writer: JsonWriter, value_: SocialGroupUser?) {
        if (value_ == null) {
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
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SocialGroupUser)"
}

/*
 * Converts between a JSON object and a Challenger, where firstname is required and avatar_url may
 * be null or absent. fromJson gathers firstname errors the same way as the other adapters. It also
 * keeps a bit mask so that an absent avatar_url leaves the constructor default in force, while an
 * explicit value, even null, is passed through. toJson always writes both keys, firstname first.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ChallengerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Challenger>() {
    /**
     * Index 0 is firstname and index 1 is avatar_url, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstname", "avatar_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstname")

    /**
     * This adapter is typed as nullable, so a JSON null for avatar_url is stored as null rather
     * than reported as an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatarUrl")

    override fun fromJson(reader: JsonReader): Challenger {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var firstnameWasNull = false
        // Bit 1 is cleared once avatar_url has been read; -3 means it was present
        var mask = -1
        var firstname: String? = null
        var avatarUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("firstname", "firstname", reader, errors)
                        firstnameWasNull = true
                    } else {
                        firstname = result
                    }
                }
                1 -> {
                    // There is no WasNull flag here, because null is a legal value for this field.
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    // 2.inv() has every bit set except bit 1, so -1 and 2.inv() gives -3;
                    // repeating the key leaves the mask at -3.
                    mask = mask and (2.inv())
                }
            }
        }
        reader.endObject()
        // A firstname sent as null was already reported, so only a truly absent one is added here.
        if (!firstnameWasNull && firstname == null) {
            errors = JsonErrorCollector.missingProperty("firstname", "firstname", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Mask -3 means avatar_url appeared, so {"firstname":"A","avatar_url":null} reaches this
        // branch and passes null explicitly.
        return if (mask == -3) {
            Challenger(firstname = firstname!!, avatarUrl = avatarUrl)
        } else {
            // avatar_url was absent: use the constructor's default value
            Challenger(firstname = firstname!!)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Challenger?,
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstname")
        stringAdapter.toJson(writer, value.firstname)
        writer.name("avatar_url")
        // avatar_url goes through the nullable adapter, so a null avatar URL is handed to the
        // writer instead of being refused.
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Challenger)"
}

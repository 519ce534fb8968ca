/*
 * Reads and writes UpdateProfileRequest as a JSON object with the single key profile_update,
 * delegating its value to a Moshi adapter for ProfileUpdate. fromJson skips unknown keys and
 * tracks whether the key was seen with a null. After the object ends it throws one
 * JsonDataException if the key was null or absent. toJson writes the one key and refuses a null
 * request.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class UpdateProfileRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateProfileRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("profile_update")

    private val profileUpdateAdapter: JsonAdapter<ProfileUpdate> = moshi.adapter(ProfileUpdate::class.java, emptySet(), "profileUpdate")

    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("UpdateProfileRequest").append(')')
        }

    public override fun fromJson(reader: JsonReader): UpdateProfileRequest {
        var profileUpdate: ProfileUpdate? = null
        // Set only when profile_update held an explicit null, so the absence check below does not
        // also report it as missing.
        var profileUpdate_set: Boolean = false
        // Collects every problem so that all of them are reported together
        var error__: Set<String> = emptySet()
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = profileUpdateAdapter.fromJson(reader)
                    if (value == null) {
                        error__ = JsonErrorCollector.unexpectedNull("profileUpdate",
                            "profile_update", reader, error__)
                        profileUpdate_set = true
                    } else {
                        profileUpdate = value
                    }
                }
            }
        }
        reader.endObject()
        // Example: {} leaves profileUpdate null and the flag false, giving a missing-property
        // message. {"profile_update": null} gives only the unexpected-null message.
        if(profileUpdate == null && !profileUpdate_set) {
            error__ = JsonErrorCollector.missingProperty("profileUpdate",
                "profile_update", reader, error__)
        }
        if(error__.size != 0) {
            throw JsonDataException(error__.joinToString("\n"))
        }
        // Reached only with an empty error set; the !! relies on a still-null field having added a
        // message above.
        return UpdateProfileRequest(
            profileUpdate = profileUpdate!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: UpdateProfileRequest?) {
        if(value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_update")
        this.profileUpdateAdapter.toJson(writer, value.profileUpdate)
        writer.endObject()
    }
}

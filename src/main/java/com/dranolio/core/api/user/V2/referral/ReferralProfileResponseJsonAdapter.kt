/*
 * Converts ReferralProfileResponse to and from a JSON object, handing each of its three nested
 * objects to its own Moshi adapter. fromJson reads keys in any order, then checks that profile,
 * copy and config were each present and non-null, gathering every problem before throwing one
 * JsonDataException. toJson writes the three fields in a fixed order.
 */
package com.dranolio.core.api.user.V2.referral

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class ReferralProfileResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReferralProfileResponse>() {
    /**
     * The indexes 0 to 2 returned by selectName must stay in step with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profile", "copy", "config")

    /**
     * Each nested type gets its own adapter, fetched once when this adapter is built; all parsing
     * of Profile, Copy and Config is delegated to them.
     */
    private val profileAdapter: JsonAdapter<Profile> = moshi.adapter<Profile>(
        Profile::class.java,
        emptySet(),
        "profile"
    )

    private val copyAdapter: JsonAdapter<Copy> = moshi.adapter<Copy>(
        Copy::class.java,
        emptySet(),
        "copy"
    )

    private val configAdapter: JsonAdapter<Config> = moshi.adapter<Config>(
        Config::class.java,
        emptySet(),
        "config"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ReferralProfileResponse)"

    override fun fromJson(reader: JsonReader): ReferralProfileResponse {
        // Errors are collected and reported together after the whole object was read
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var profile: Profile? = null
        var copy: Copy? = null
        var config: Config? = null
        // These flags keep a field that was present but null from also being reported as missing
        // after the loop.
        var profileWasNull = false
        var copyWasNull = false
        var configWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = profileAdapter.fromJson(reader)
                    if (result == null) {
                        // Records the unexpected null value
                        errors = JsonErrorCollector.unexpectedNull("profile", "profile", reader, errors)
                        profileWasNull = true
                    } else {
                        // If a key repeats, each non-null occurrence overwrites the previous one,
                        // while any null occurrence leaves its error recorded.
                        profile = result
                    }
                }
                1 -> {
                    val result = copyAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("copy", "copy", reader, errors)
                        copyWasNull = true
                    } else {
                        copy = result
                    }
                }
                2 -> {
                    val result = configAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("config", "config", reader, errors)
                        configWasNull = true
                    } else {
                        config = result
                    }
                }
            }
        }
        reader.endObject()
        // Records properties that were absent from the object
        if (!profileWasNull && profile == null) {
            errors = JsonErrorCollector.missingProperty("profile", "profile", reader, errors)
        }
        if (!copyWasNull && copy == null) {
            errors = JsonErrorCollector.missingProperty("copy", "copy", reader, errors)
        }
        if (!configWasNull && config == null) {
            errors = JsonErrorCollector.missingProperty("config", "config", reader, errors)
        }
        // Example: {"profile":{...},"copy":null} gives an unexpected-null error for copy and a
        // missing-property error for config, joined by a newline into one message.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each !! holds here because an empty error set means every field was assigned.
        return ReferralProfileResponse(
            profile = profile!!,
            copy = copy!!,
            config = config!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReferralProfileResponse?,
    ) {
        // Null is refused outright; writing a nullable value needs the nullSafe wrapper.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile")
        profileAdapter.toJson(writer, value.profile)
        writer.name("copy")
        copyAdapter.toJson(writer, value.copy)
        writer.name("config")
        configAdapter.toJson(writer, value.config)
        writer.endObject()
    }
}

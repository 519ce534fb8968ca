/*
 * Converts SocialLoginRequest to and from JSON by delegating the nested authentication object to
 * the SocialCredentials adapter Moshi supplies. fromJson reads the outer object, skips unknown
 * keys, records an explicit null versus an absent authentication key, and throws one
 * JsonDataException when anything was collected. toJson writes the single key and hands the inner
 * value to the nested adapter.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SocialLoginRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocialLoginRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authentication")

    /**
     * Obtained from moshi at construction, so the nested object is parsed by the adapter
     * registered for SocialCredentials rather than by code in this class.
     */
    private val socialCredentialsAdapter: JsonAdapter<SocialCredentials> =
            moshi.adapter(SocialCredentials::class.java, emptySet(), "authentication")

    public override fun fromJson(reader: JsonReader): SocialLoginRequest {
        var authenticationField: SocialCredentials? = null
        var missingProperty: Set<String> = emptySet()
        var authenticationSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The nested adapter consumes the full inner object, and any exception it
                    // raises is not caught here, so it leaves this method directly.
                    val value = socialCredentialsAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("authentication", "authentication",
                            reader, missingProperty)
                        authenticationSet = true
                    } else {
                        authenticationField = value
                    }
                }
            }
        }
        reader.endObject()
        // The flag keeps an explicit null from also being reported as an absent key.
        if (authenticationField == null && !authenticationSet) {
            missingProperty = JsonErrorCollector.missingProperty("authentication", "authentication", reader,
                    missingProperty)
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        var result: SocialLoginRequest = SocialLoginRequest(
            authentication = authenticationField!!,
        )
        return result
    }

    public override fun toJson(writer: JsonWriter, value: SocialLoginRequest?) {
        // Null is refused here; a nullSafe wrapper is needed to emit JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authentication")
        socialCredentialsAdapter.toJson(writer, value.authentication)
        writer.endObject()
    }

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SocialLoginRequest").append(')')
    }
}

/*
 * Reads and writes SocialCredentials as a one-key JSON object using Moshi. fromJson skips unknown
 * keys, tells an explicit null access_token apart from an absent one, and throws one
 * JsonDataException listing the collected messages; toJson rejects null and writes only
 * access_token.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SocialCredentialsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocialCredentials>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")

    public override fun fromJson(reader: JsonReader): SocialCredentials {
        var accessTokenField: String? = null
        var missingProperty: Set<String> = emptySet()
        // True after an explicit null, so the same key is not reported again as missing.
        var accessTokenSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched names are left unread by selectName, hence skipName before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("accessToken", "access_token", reader,
                            missingProperty)
                        accessTokenSet = true
                    } else {
                        accessTokenField = value
                    }
                }
            }
        }
        reader.endObject()
        // Example: {} adds a missing-property entry, while {"access_token":null} adds only the
        // unexpected-null entry; either way the throw below fires.
        if (accessTokenField == null && !accessTokenSet) {
            missingProperty = JsonErrorCollector.missingProperty("accessToken", "access_token", reader, missingProperty)
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // The !! depends on a null field always having produced an entry in missingProperty.
        var result: SocialCredentials = SocialCredentials(
            accessToken = accessTokenField!!,
        )
        return result
    }

    public override fun toJson(writer: JsonWriter, value: SocialCredentials?) {
        if (value == null) {
            // Callers writing a possibly null SocialCredentials must wrap this adapter with
            // nullSafe.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SocialCredentials").append(')')
    }
}

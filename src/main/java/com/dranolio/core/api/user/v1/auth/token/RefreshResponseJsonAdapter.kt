/*
 * Converts RefreshResponse to and from a JSON object holding one auth field, and hands the nested
 * object to an Auth adapter obtained from Moshi. fromJson reads every key and ignores unknown
 * ones. If auth is null or missing, it throws one JsonDataException naming it. toJson refuses a
 * null response.
 */
package com.dranolio.core.api.user.v1.auth.token

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RefreshResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("auth")

    /**
     * The nested auth object is parsed wholly by this delegate, and any exception it throws passes
     * straight out of fromJson.
     */
    private val authAdapter: JsonAdapter<Auth> = moshi.adapter<Auth>(Auth::class.java, emptySet(), "auth")

    public override fun fromJson(reader: JsonReader): RefreshResponse {
        var auth: Auth? = null
        var authSet = false
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    auth = authAdapter.fromJson(reader)
                    if (auth == null) {
                        errors = JsonErrorCollector.unexpectedNull("auth", "auth", reader, errors)
                        // The flag keeps an explicit "auth": null from also being reported as
                        // missing after the loop.
                        authSet = true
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
        // An empty object {} leaves auth null and the flag false, so this adds the
        // missing-property message that leads to the throw below.
        if (!authSet && auth == null) errors = JsonErrorCollector.missingProperty("auth", "auth", reader, errors)
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return RefreshResponse(
            auth = auth as Auth
        )
    }

    public override fun toJson(writer: JsonWriter, value: RefreshResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth")
        authAdapter.toJson(writer, value.auth)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RefreshResponse").append(')')
    }
}

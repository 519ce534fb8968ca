/*
 * Reads and writes ConfirmEmailResponse with Moshi and delegates the nested auth object to the
 * Authentication adapter that Moshi resolves for that type. Reading records an explicit null or an
 * absent auth key as a message and throws one JsonDataException. Writing emits a single auth key.
 */
package com.dranolio.core.api.user.v1.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ConfirmEmailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfirmEmailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("auth")

    private val authenticationAdapter: JsonAdapter<Authentication> =
            moshi.adapter(Authentication::class.java, emptySet(), "auth")

    public override fun fromJson(reader: JsonReader): ConfirmEmailResponse? {
        // Every null or missing property is collected before failing
        var mutable: Set<String> = emptySet()
        reader.beginObject()
        var auth: Authentication? = null
        var authSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped whole, including any nested object value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Errors inside the nested object are thrown by that adapter directly and are
                    // not merged into this adapter's message set.
                    val authValue: Authentication? = authenticationAdapter.fromJson(reader)
                    if (authValue == null) {
                        mutable = JsonErrorCollector.unexpectedNull("auth", "auth", reader, mutable)
                        authSet = true
                    } else {
                        auth = authValue
                    }
                }
            }
        }
        reader.endObject()
        // When authSet is true, auth was sent as null and has already been reported, so it is not
        // reported again as missing.
        if (auth == null && !authSet) {
            mutable = JsonErrorCollector.missingProperty("auth", "auth", reader, mutable)
        }
        if (mutable.size != 0) {
            throw JsonDataException (mutable.joinToString("\n"))
        }
        // Reached only when auth was read, so the assertion holds.
        return ConfirmEmailResponse(auth = auth!!)
    }

    public override fun toJson(writer: JsonWriter, value: ConfirmEmailResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth")
        authenticationAdapter.toJson(writer, value.auth)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ConfirmEmailResponse)"
}

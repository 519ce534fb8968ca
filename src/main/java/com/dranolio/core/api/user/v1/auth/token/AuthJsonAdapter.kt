/*
 * Reads and writes Auth as a JSON object by hand, using the same keys as the annotations on Auth.
 * fromJson walks the object once and records each known field. It sends unexpected nulls and
 * missing keys to JsonErrorCollector, keeping the error set it returns. Once the object is closed,
 * any gathered errors are thrown together as one JsonDataException; otherwise it builds Auth.
 * toJson writes the three fields in a fixed order and refuses a null value.
 */
package com.dranolio.core.api.user.v1.auth.token

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthJsonAdapter(moshi: Moshi) : JsonAdapter<Auth>() {

    /**
     * The index of each name here is the branch number selectName returns below, so the order must
     * match the when branches.
     */
    private val options = JsonReader.Options.of("id_token", "expires_in", "audience")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "idToken",
    )

    /**
     * Uses the primitive long type, matching the non-null Long property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "expiresIn",
    )

    override fun fromJson(reader: JsonReader): Auth? {
        var idToken: String? = null
        var expiresIn: Long? = null
        var audience: String? = null

        reader.beginObject()
        var errors = emptySet<String>()

        // Marks a key that was present but null, so the missing-property check below does not
        // report it a second time.
        var idTokenSet = false
        var expiresInSet = false
        var audienceSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)

                    // A null here is recorded as an error instead of failing at once, so one parse
                    // can report every bad field.
                    if (value == null) {
                        // an explicit null for a non-null property
                        errors = JsonErrorCollector.unexpectedNull("idToken", "id_token", reader, errors)
                        idTokenSet = true
                    } else {
                        idToken = value
                    }
                }
                1 -> {
                    val value = longAdapter.fromJson(reader)

                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("expiresIn", "expires_in", reader, errors)
                        expiresInSet = true
                    } else {
                        expiresIn = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)

                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("audience", "audience", reader, errors)
                        audienceSet = true
                    } else {
                        audience = value
                    }
                }
            }
        }

        // Missing-property checks run after the whole object is consumed, because only then is it
        // known which keys never appeared.
        reader.endObject()

        // required properties that never appeared
        if (idToken == null && !idTokenSet) errors = JsonErrorCollector.missingProperty("idToken", "id_token", reader, errors)
        if (expiresIn == null && !expiresInSet) errors = JsonErrorCollector.missingProperty("expiresIn", "expires_in", reader, errors)
        if (audience == null && !audienceSet) errors = JsonErrorCollector.missingProperty("audience", "audience", reader, errors)

        // For example, if id_token and audience are absent, both messages are joined with a
        // newline into one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The non-null assertions hold because every null or absent field has already added an
        // error and thrown above.
        return Auth(
            idToken = idToken!!,
            expiresIn = expiresIn!!,
            audience = audience!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: Auth?) {
        // Only non-null values are accepted; nullable use needs nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id_token")
        stringAdapter.toJson(writer, value.idToken)
        writer.name("expires_in")
        longAdapter.toJson(writer, value.expiresIn)
        writer.name("audience")
        stringAdapter.toJson(writer, value.audience)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Auth)"
    }
}

/*
 * Converts a Credentials value to and from a JSON object with the keys "email" and "password",
 * using Moshi's streaming reader and writer. Reading walks the object once, stores each value in a
 * local variable, and gathers every null or absent property as a message before it either throws
 * or builds the result. Writing emits both keys in a fixed order, and both directions share one
 * String adapter taken from the Moshi instance at construction.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class CredentialsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Credentials>() {
    /**
     * selectName returns a name's position in this list, so reordering these names means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    /**
     * Both properties use this adapter; the name argument is only the first property that needs
     * it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): Credentials {
        // Problems found in the input, reported together once the object has been read
        var errors: Set<String> = emptySet()
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        // Set when a property was present but null, so it is not reported as missing as well
        var email_ = false
        var password_ = false
        while (reader.hasNext()) {
            // Names not in options give -1 and are skipped with their values. For a duplicate key
            // the later value wins, but an error already recorded for an earlier null stays and
            // still causes the throw.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = this.stringAdapter.fromJson(reader)
                    if (email == null) {
                        errors = JsonErrorCollector.unexpectedNull("email", "email", reader, errors)
                        email_ = true
                    }
                }
                1 -> {
                    password = this.stringAdapter.fromJson(reader)
                    if (password == null) {
                        errors = JsonErrorCollector.unexpectedNull("password", "password", reader, errors)
                        password_ = true
                    }
                }
            }
        }
        reader.endObject()
        // A null here with the flag unset means the key never appeared. For example, input
        // {"email":"a"} leaves password null and adds one missing-property message.
        if (!email_ && email == null) {
            errors = JsonErrorCollector.missingProperty("email", "email", reader, errors)
        }
        if (!password_ && password == null) {
            errors = JsonErrorCollector.missingProperty("password", "password", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            return Credentials(email as String, password as String)
        }
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Credentials?) {
        var value_ = value
        if (value_ == null) {
            val exceptionMessage = "value was null! Wrap in .nullSafe() to write nullable values."
            throw KotlinNullPointerException(exceptionMessage)
        }
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        this.stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String {
        val builder: java.lang.StringBuilder = java.lang.StringBuilder()
        builder.append("GeneratedJsonAdapter(")
        builder.append("Credentials")
        builder.append(')')
        return builder.toString()
    }
}

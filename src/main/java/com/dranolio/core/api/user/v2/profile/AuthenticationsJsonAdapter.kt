/*
 * Reads and writes Authentications as a JSON object by hand, with one Boolean adapter from Moshi
 * shared by all four fields. fromJson walks the object's keys once and matches each one to a
 * branch by its index in options. It gathers every problem into an error set rather than stopping
 * at the first one. At the end it either throws a single JsonDataException that lists them all or
 * builds the value. toJson writes the four fields in a fixed order and rejects a null value.
 */
package com.dranolio.core.api.user.v2.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class AuthenticationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Authentications>() {
    /**
     * selectName returns a key's position in this list, so branches 0 to 3 depend on this order,
     * and reordering it means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("password", "facebook",
            "google", "apple")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "password")

    override fun fromJson(reader: JsonReader): Authentications {
        // Errors accumulate so that one exception reports every bad field, one message per line.
        var errors: Set<Throwable> = emptySet()

        // A null here means the key has not been read yet, as distinct from a boolean read for it.
        var _password: Boolean? = null
        var _facebook: Boolean? = null
        var _google: Boolean? = null
        var _apple: Boolean? = null
        // Set when an explicit null was read, so no missing-property error is added as well.
        var passwordNullRef = false
        var facebookNullRef = false
        var googleNullRef = false
        var appleNullRef = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result adds an error and continues the loop, so later keys are still
                    // checked.
                    val _result = booleanAdapter.fromJson(reader)
                    if (_result == null) {
                        errors += unexpectedNull("password", "password", reader)
                        passwordNullRef = true
                    } else {
                        _password = _result
                    }
                }
                1 -> {
                    val _result = booleanAdapter.fromJson(reader)
                    if (_result == null) {
                        errors += unexpectedNull("facebook", "facebook", reader)
                        facebookNullRef = true
                    } else {
                        _facebook = _result
                    }
                }
                2 -> {
                    val _result = booleanAdapter.fromJson(reader)
                    if (_result == null) {
                        errors += unexpectedNull("google", "google", reader)
                        googleNullRef = true
                    } else {
                        _google = _result
                    }
                }
                3 -> {
                    val _result = booleanAdapter.fromJson(reader)
                    if (_result == null) {
                        errors += unexpectedNull("apple", "apple", reader)
                        appleNullRef = true
                    } else {
                        _apple = _result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is consumed, nested or not, so the next hasNext call sees
                    // the following key and extra keys cause no error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"password":true,"facebook":null} gives an unexpected-null error for facebook
        // and missing-property errors for google and apple, three lines in one exception.
        if (!passwordNullRef && _password == null) {
            errors += missingProperty("password", "password", reader)
        }
        if (!facebookNullRef && _facebook == null) {
            errors += missingProperty("facebook", "facebook", reader)
        }
        if (!googleNullRef && _google == null) {
            errors += missingProperty("google", "google", reader)
        }
        if (!appleNullRef && _apple == null) {
            errors += missingProperty("apple", "apple", reader)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // Reached only when no error was added, which means every field was read as a non-null
            // boolean, so each !! finds a value.
            return Authentications(
                    password = _password!!,
                    facebook = _facebook!!,
                    google = _google!!,
                    apple = _apple!!
                )
        }
    }

    override fun toJson(writer: JsonWriter, value: Authentications?) {
        if (value == null) {
            // Callers that need to write null must wrap this adapter with nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in this order, regardless of the order in which they were read.
        writer.beginObject()
        writer.name("password")
        booleanAdapter.toJson(writer, value.password)
        writer.name("facebook")
        booleanAdapter.toJson(writer, value.facebook)
        writer.name("google")
        booleanAdapter.toJson(writer, value.google)
        writer.name("apple")
        booleanAdapter.toJson(writer, value.apple)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("Authentications").append(')')
        }
}

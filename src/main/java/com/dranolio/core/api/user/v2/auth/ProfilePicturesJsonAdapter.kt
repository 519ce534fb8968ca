/*
 * Converts ProfilePictures to and from a JSON object with Moshi, reading all four string fields
 * through one shared string adapter. fromJson walks the object once, noting for each key whether
 * it held a value or an explicit null, then after endObject checks which keys never appeared.
 * Every problem found is gathered into one set through JsonErrorCollector and thrown together as a
 * single JsonDataException. toJson writes the four keys in a fixed order and refuses a null value.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfilePicturesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfilePictures>() {
    /**
     * Index order here fixes the when branches below: 0 is max, 1 large, 2 medium, 3 small, so
     * reordering this list without the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "max", "large", "medium", "small")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "max")

    public override fun fromJson(reader: JsonReader): ProfilePictures {
        var maxField: String? = null
        var largeField: String? = null
        var mediumField: String? = null
        var smallField: String? = null
        // Messages collected so far; each JsonErrorCollector call returns the set that replaces
        // this one, so the whole object is read before this method throws.
        var missingProperty: Set<String> = emptySet()
        // Set only when a key was present with a null value, so that key is not also reported as
        // missing after the loop.
        var maxSet = false
        var largeSet = false
        var mediumSet = false
        var smallSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so both the
                    // name and its whole value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("max", "max", reader,
                            missingProperty)
                        maxSet = true
                    } else {
                        maxField = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("large", "large", reader,
                            missingProperty)
                        largeSet = true
                    } else {
                        largeField = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("medium", "medium", reader,
                            missingProperty)
                        mediumSet = true
                    } else {
                        mediumField = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("small", "small", reader,
                            missingProperty)
                        smallSet = true
                    } else {
                        smallField = value
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"max":null,"large":"a"} records max once as an unexpected null, accepts large,
        // and reports medium and small as missing, three messages in all.
        if (!maxSet && maxField == null) {
            missingProperty = JsonErrorCollector.missingProperty("max", "max", reader, missingProperty)
        }
        if (!largeSet && largeField == null) {
            missingProperty = JsonErrorCollector.missingProperty("large", "large", reader, missingProperty)
        }
        if (!mediumSet && mediumField == null) {
            missingProperty = JsonErrorCollector.missingProperty("medium", "medium", reader, missingProperty)
        }
        if (!smallSet && smallField == null) {
            missingProperty = JsonErrorCollector.missingProperty("small", "small", reader, missingProperty)
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // The !! unwraps rely on every null field having added an entry to missingProperty above;
        // reaching here with an empty set means all four strings were read.
        return ProfilePictures(
            max = maxField!!,
            large = largeField!!,
            medium = mediumField!!,
            small = smallField!!,
        )
    }

    public override fun toJson(writer: JsonWriter, value: ProfilePictures?) {
        if (value == null) {
            // This adapter never writes JSON null itself; nullable values must go through a
            // nullSafe wrapper.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max")
        stringAdapter.toJson(writer, value.max)
        writer.name("large")
        stringAdapter.toJson(writer, value.large)
        writer.name("medium")
        stringAdapter.toJson(writer, value.medium)
        writer.name("small")
        stringAdapter.toJson(writer, value.small)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProfilePictures").append(')')
    }
}

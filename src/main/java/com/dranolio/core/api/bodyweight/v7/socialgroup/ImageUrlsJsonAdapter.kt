/*
 * Converts ImageUrls to and from a JSON object with five snake_case keys, and reads and writes all
 * of them through one String adapter taken from Moshi. fromJson reads the object once, notes for
 * each key whether it arrived as null and skips keys it does not recognise. After the object
 * closes, it adds a missing-property error for each key that was never supplied. If any error was
 * collected, one JsonDataException lists them all. toJson writes the five keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageUrlsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageUrls>() {
    /**
     * selectName returns positions 0 to 4 for these names, and each when branch in fromJson is
     * tied to one position, so inserting or reordering names here shifts every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("small_mobile", "large_mobile", "small_mobile_retina",
            "large_mobile_retina", "extra_large_mobile_retina")

    /**
     * All five reads and writes below share this one String adapter, even though it carries only
     * the first field's name as its label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "smallMobile",
    )

    /**
     * Example: {"small_mobile": "a", "large_mobile": null} gives one unexpected-null error for
     * large_mobile and three missing-property errors for the retina keys, then throws once with
     * four lines, while a complete object with an extra unknown key returns normally.
     */
    public override fun fromJson(reader: JsonReader): ImageUrls? {
        var jsonErrors: Set<String> = emptySet()

        reader.beginObject()

        // An Encountered flag becomes true only for a key given as explicit null, which stops the
        // later missing-property check from reporting that same key again.
        var smallMobileEncountered: Boolean = false
        var smallMobile: String? = null
        var largeMobileEncountered: Boolean = false
        var largeMobile: String? = null
        var smallMobileRetinaEncountered: Boolean = false
        var smallMobileRetina: String? = null
        var largeMobileRetinaEncountered: Boolean = false
        var largeMobileRetina: String? = null
        var extraLargeMobileRetinaEncountered: Boolean = false
        var extraLargeMobileRetina: String? = null
        // A repeated key overwrites the earlier value, but an earlier null for that key has
        // already left an error in the set, so the object is still rejected.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val smallMobileReader = stringAdapter.fromJson(reader)
                    if (smallMobileReader == null) {
                        // Collects the error for an explicit null value.
                        jsonErrors = JsonErrorCollector.unexpectedNull("smallMobile", "small_mobile", reader, jsonErrors)
                        smallMobileEncountered = true
                    } else {
                        smallMobile = smallMobileReader
                    }
                }
                1 -> {
                    val largeMobileReader = stringAdapter.fromJson(reader)
                    if (largeMobileReader == null) {
                        jsonErrors = JsonErrorCollector.unexpectedNull("largeMobile", "large_mobile", reader, jsonErrors)
                        largeMobileEncountered = true
                    } else {
                        largeMobile = largeMobileReader
                    }
                }
                2 -> {
                    val smallMobileRetinaReader = stringAdapter.fromJson(reader)
                    if (smallMobileRetinaReader == null) {
                        jsonErrors = JsonErrorCollector.unexpectedNull("smallMobileRetina", "small_mobile_retina", reader, jsonErrors)
                        smallMobileRetinaEncountered = true
                    } else {
                        smallMobileRetina = smallMobileRetinaReader
                    }
                }
                3 -> {
                    val largeMobileRetinaReader = stringAdapter.fromJson(reader)
                    if (largeMobileRetinaReader == null) {
                        jsonErrors = JsonErrorCollector.unexpectedNull("largeMobileRetina", "large_mobile_retina", reader, jsonErrors)
                        largeMobileRetinaEncountered = true
                    } else {
                        largeMobileRetina = largeMobileRetinaReader
                    }
                }
                4 -> {
                    val extraLargeMobileRetinaReader = stringAdapter.fromJson(reader)
                    if (extraLargeMobileRetinaReader == null) {
                        jsonErrors = JsonErrorCollector.unexpectedNull("extraLargeMobileRetina", "extra_large_mobile_retina", reader, jsonErrors)
                        extraLargeMobileRetinaEncountered = true
                    } else {
                        extraLargeMobileRetina = extraLargeMobileRetinaReader
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown key's whole value, however deeply nested, so
                    // the next hasNext call sees the following key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Collects the errors for missing properties.
        if (!smallMobileEncountered && smallMobile == null) {
            jsonErrors = JsonErrorCollector.missingProperty("smallMobile", "small_mobile", reader, jsonErrors)
        }
        if (!largeMobileEncountered && largeMobile == null) {
            jsonErrors = JsonErrorCollector.missingProperty("largeMobile", "large_mobile", reader, jsonErrors)
        }
        if (!smallMobileRetinaEncountered && smallMobileRetina == null) {
            jsonErrors = JsonErrorCollector.missingProperty("smallMobileRetina", "small_mobile_retina", reader, jsonErrors)
        }
        if (!largeMobileRetinaEncountered && largeMobileRetina == null) {
            jsonErrors = JsonErrorCollector.missingProperty("largeMobileRetina", "large_mobile_retina", reader, jsonErrors)
        }
        if (!extraLargeMobileRetinaEncountered && extraLargeMobileRetina == null) {
            jsonErrors = JsonErrorCollector.missingProperty("extraLargeMobileRetina", "extra_large_mobile_retina", reader, jsonErrors)
        }
        // The messages are joined with newlines, so the exception text has one line per bad
        // property.
        if (jsonErrors.isNotEmpty()) {
            throw JsonDataException(jsonErrors.joinToString(separator = "\n"))
        }

        // The !! assertions rely on every property that is still null at this point having added
        // an entry to jsonErrors above.
        return ImageUrls(
            smallMobile = smallMobile!!,
            largeMobile = largeMobile!!,
            smallMobileRetina = smallMobileRetina!!,
            largeMobileRetina = largeMobileRetina!!,
            extraLargeMobileRetina = extraLargeMobileRetina!!,
        )
    }

    /**
     * A null ImageUrls throws instead of being written as JSON null, and the keys are then written
     * in declaration order, each value going through the shared String adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: ImageUrls?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("small_mobile")
        stringAdapter.toJson(writer, value_.smallMobile)

        writer.name("large_mobile")
        stringAdapter.toJson(writer, value_.largeMobile)

        writer.name("small_mobile_retina")
        stringAdapter.toJson(writer, value_.smallMobileRetina)

        writer.name("large_mobile_retina")
        stringAdapter.toJson(writer, value_.largeMobileRetina)

        writer.name("extra_large_mobile_retina")
        stringAdapter.toJson(writer, value_.extraLargeMobileRetina)

        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ImageUrls)"
}

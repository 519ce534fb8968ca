/*
 * Reads and writes BadgeImage as a JSON object with the keys achieved and not_achieved, each
 * holding an ImageUrls value. fromJson scans the object once, ignores unknown keys and gathers
 * null and missing-field problems into one error set. That set becomes a single JsonDataException
 * after endObject. Errors name both the Kotlin property and the JSON key, which differ for
 * notAchieved. toJson writes both keys in a fixed order.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class BadgeImageJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("achieved",
            "not_achieved")

    /**
     * A single ImageUrls adapter serves both fields because they share the same type.
     */
    private val imageUrlsAdapter: JsonAdapter<ImageUrls> =
            moshi.adapter(ImageUrls::class.java, emptySet(),
            "achieved")

    public override fun toString(): kotlin.String = "GeneratedJsonAdapter(BadgeImage)"

    public override fun fromJson(reader: JsonReader): BadgeImage {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var achieved: ImageUrls? = null
        var notAchieved: ImageUrls? = null
        // Set once a null value has been reported, so the property is not also reported as missing
        var achievedIsDone = false
        var notAchievedIsDone = false
        // selectName indexes follow the options order; -1 covers keys outside it, which are
        // skipped together with their values.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                val _value = imageUrlsAdapter.fromJson(reader)
                if (_value == null) {
                    errors = JsonErrorCollector.unexpectedNull("achieved", "achieved", reader,
                        errors)
                    achievedIsDone = true
                } else {
                    achieved = _value
                }
            }
            1 -> {
                val _value = imageUrlsAdapter.fromJson(reader)
                if (_value == null) {
                    // Here the Kotlin name and the JSON key differ, so each is passed in its own
                    // argument.
                    errors = JsonErrorCollector.unexpectedNull("notAchieved", "not_achieved",
                        reader, errors)
                    notAchievedIsDone = true
                } else {
                    notAchieved = _value
                }
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        if (!achievedIsDone && achieved == null) {
            val partialName = "achieved"
            errors = JsonErrorCollector.missingProperty(partialName,
                partialName, reader, errors)
        }
        // Example: the input {"achieved":{...}} leaves notAchieved null and notAchievedIsDone
        // false, so this branch passes not_achieved to missingProperty and the result feeds the
        // check below.
        if (!notAchievedIsDone && notAchieved == null) {
            val partialName = "notAchieved"
            errors = JsonErrorCollector.missingProperty(partialName,
                "not_achieved", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This line is reached only with an empty error set, and the !! assertions depend on that.
        return BadgeImage(achieved!!,notAchieved!!)
    }

    public override fun toJson(writer: JsonWriter, `value`: BadgeImage?): Unit {
        if (`value` == null) {
            throw KotlinNullPointerException("""value was null! Wrap in .nullSafe() to write nullable values.""")
        }
        writer.beginObject()
        writer.name("achieved")
        imageUrlsAdapter.toJson(writer, `value`.achieved)
        writer.name("not_achieved")
        imageUrlsAdapter.toJson(writer, `value`.notAchieved)
        writer.endObject()
    }
}

/*
 * Converts a JSON object with the keys slug, title, picture_url and legacy_picture_url to and from
 * a Badge. fromJson reads the object in one pass, sends each matched key through one shared String
 * adapter and skips unknown keys. It collects unexpected nulls during the pass and missing keys
 * after it, then throws a single JsonDataException if any were found. toJson writes the four keys
 * in a fixed order and rejects a null value.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {
    /**
     * The index of each name here selects the branch with the same number in fromJson, so
     * reordering this list changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "title", "picture_url",
            "legacy_picture_url")

    /**
     * All four fields share this one String adapter; the "slug" argument is only the property name
     * given to Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "slug")

    override fun fromJson(reader: JsonReader): Badge {
        // Collects the messages of all invalid properties before failing
        var errors: Set<String> = emptySet()

        reader.beginObject()
        var slug: String? = null
        var title: String? = null
        var pictureUrl: String? = null
        var legacyPictureUrl: String? = null
        // The flags separate a key that was present with null from a key that was absent, so each
        // field gets at most one message in that case.
        var slugHasError = false
        var titleHasError = false
        var pictureUrlHasError = false
        var legacyPictureUrlHasError = false
        // The loop ends when the object has no more names. Fields are filled in whatever order the
        // keys arrive.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val optValue = stringAdapter.fromJson(reader)
                    if (optValue != null) {
                        slug = optValue
                    } else {
                        slugHasError = true
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader,
                                errors)
                    }
                }

                1 -> {
                    val optValue = stringAdapter.fromJson(reader)
                    if (optValue != null) {
                        title = optValue
                    } else {
                        titleHasError = true
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader,
                                errors)
                    }
                }

                2 -> {
                    val optValue = stringAdapter.fromJson(reader)
                    if (optValue != null) {
                        pictureUrl = optValue
                    } else {
                        pictureUrlHasError = true
                        errors = JsonErrorCollector.unexpectedNull("pictureUrl", "picture_url", reader,
                                errors)
                    }
                }

                3 -> {
                    val optValue = stringAdapter.fromJson(reader)
                    if (optValue != null) {
                        legacyPictureUrl = optValue
                    } else {
                        legacyPictureUrlHasError = true
                        errors = JsonErrorCollector.unexpectedNull("legacyPictureUrl",
                                "legacy_picture_url", reader, errors)
                    }
                }

                -1 -> {
                    // Unknown keys, for example a future "rarity" field, are consumed together
                    // with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"slug": "a", "title": null} leaves slug set and records a null for title.
        // Missing messages are then added for picture_url and legacy_picture_url, so three checks
        // pass and two add messages.
        if (slug == null && !slugHasError) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (title == null && !titleHasError) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (pictureUrl == null && !pictureUrlHasError) {
            errors = JsonErrorCollector.missingProperty("pictureUrl", "picture_url", reader,
                    errors)
        }
        if (legacyPictureUrl == null && !legacyPictureUrlHasError) {
            errors = JsonErrorCollector.missingProperty("legacyPictureUrl", "legacy_picture_url", reader,
                    errors)
        }
        // If any field failed, the read throws here, before the !! below can be reached.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return Badge(slug!!, title!!, pictureUrl!!, legacyPictureUrl!!)
    }

    override fun toJson(writer: JsonWriter, value: Badge?) {
        // Plain adapters reject null here; callers that need to write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.name("legacy_picture_url")
        stringAdapter.toJson(writer, value.legacyPictureUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Badge)"
    }
}

/*
 * Maps ProfileBadge to and from JSON: name, description, achieved and image are required, and
 * achieved_at may be null or absent. fromJson reads each key through its matching Moshi adapter
 * and skips unknown keys. After the object closes, it reports every required field that was null
 * or missing in one JsonDataException. A bit mask records whether achieved_at appeared, which
 * decides between passing achievedAt to the constructor and letting its default apply. toJson
 * writes all five keys in a fixed order.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

internal class ProfileBadgeJsonAdapter(
    moshi: Moshi
) :
    JsonAdapter<ProfileBadge>() {
    /**
     * Positions 0 to 4 are the indexes handled by the when in fromJson; reordering the names here
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "achieved_at",
        "name",
        "description",
        "achieved",
        "image"
    )

    private val nullableInstantAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "achievedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "achieved"
    )

    private val badgeImageAdapter: JsonAdapter<BadgeImage> =
        moshi.adapter(BadgeImage::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): ProfileBadge {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String> = emptySet()
        var achievedAt: Instant? = null
        var name: String? = null
        var description: String? = null
        // Boxed so that a key not yet seen can be told apart from false.
        var achieved: Boolean? = null
        var image: BadgeImage? = null
        var imageNullReported = false
        var nameNullReported = false
        var descriptionNullReported = false
        var achievedNullReported = false
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here, because null is a valid value for this field.
                    // Clearing bit 0 marks the key as seen whether the value was a time or null:
                    // -1 and 0x1.inv() gives -2.
                    achievedAt = nullableInstantAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    // name and description share stringAdapter; each has its own null flag, so a
                    // null in one does not affect the other.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
                        nameNullReported = true
                    } else {
                        name = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("description", "description", reader, errors)
                        descriptionNullReported = true
                    } else {
                        description = value
                    }
                }
                3 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("achieved", "achieved", reader, errors)
                        achievedNullReported = true
                    } else {
                        achieved = value
                    }
                }
                4 -> {
                    val value = badgeImageAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("image", "image", reader, errors)
                        imageNullReported = true
                    } else {
                        image = value
                    }
                }
            }
        }
        reader.endObject()
        // Each required field yields at most one message, because the flag set when a null was
        // read suppresses the missing-property message here.
        if (!nameNullReported && name == null) {
            errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
        }
        if (!descriptionNullReported && description == null) {
            errors = JsonErrorCollector.missingProperty("description", "description", reader, errors)
        }
        if (!achievedNullReported && achieved == null) {
            errors = JsonErrorCollector.missingProperty("achieved", "achieved", reader, errors)
        }
        if (!imageNullReported && image == null) {
            errors = JsonErrorCollector.missingProperty("image", "image", reader, errors)
        }
        // With {} four messages are collected, one each for name, description, achieved and image;
        // achieved_at adds none.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -2 means only bit 0 was cleared, so achieved_at appeared in the JSON (possibly as null)
        // and the value read is passed explicitly.
        return if (mask == -2) {
            ProfileBadge(
                achievedAt = achievedAt,
                name = name as String,
                description = description as String,
                achieved = achieved as Boolean,
                image = image as BadgeImage
            )
        } else {
            // achieved_at was absent and mask is still -1, so achievedAt takes the constructor's
            // default.
            ProfileBadge(
                name = name as String,
                description = description as String,
                achieved = achieved as Boolean,
                image = image as BadgeImage
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProfileBadge?) {
        // A null badge is rejected. Otherwise keys are written in the same order as options,
        // achieved_at first and image last.
        if (value_ == null) {
            throw KotlinNullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("achieved_at")
        nullableInstantAdapter.toJson(writer, value_.achievedAt)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("achieved")
        booleanAdapter.toJson(writer, value_.achieved)
        writer.name("image")
        badgeImageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileBadge)"
}

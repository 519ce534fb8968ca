/*
 * Converts between a JSON object and a ChallengeItem. fromJson walks the object once and picks a
 * branch from each key's index in options. It gathers every null or absent field into an error set
 * and throws one JsonDataException after the object closes. toJson writes the three fields back
 * under the same keys, and one String adapter serves all three.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader


public class ChallengeItemJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeItem>() {
    /**
     * Key order fixes the indices that selectName returns: 0 is social_group_slug, 1 title, 2
     * image_url; reordering these keys means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("social_group_slug", "title",
         "image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "socialGroupSlug")

    public override fun toString(): String = "GeneratedJsonAdapter(ChallengeItem)"

    public override fun fromJson(reader: JsonReader): ChallengeItem {
        var errors: Set<String> = emptySet()
        var socialGroupSlug: String? = null
        var title: String? = null
        var imageUrl: String? = null
        // The IsSet flags turn true only when a key arrived with an explicit null, so the
        // missing-property checks after the loop do not report that field a second time.
        var socialGroupSlugIsSet = false
        var titleIsSet = false
        var imageUrlIsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value wins, but an earlier null has already left its
            // entry in the error set.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("socialGroupSlug","social_group_slug", reader, errors)
                        socialGroupSlugIsSet = true
                    } else
                    socialGroupSlug = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("title","title", reader, errors)
                        titleIsSet = true
                    } else
                    title = value
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("imageUrl","image_url", reader, errors)
                        imageUrlIsSet = true
                    } else
                    imageUrl = value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1, so the key is unknown; both its name and its whole
                    // value, nested or not, must be consumed before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A","image_url":null} records unexpectedNull for image_url and
        // missingProperty for social_group_slug, and the throw below joins whatever the set holds
        // with newlines.
        if (!socialGroupSlugIsSet && socialGroupSlug == null) {
            errors = JsonErrorCollector.missingProperty("socialGroupSlug", "social_group_slug", reader, errors)
        }
        if (!titleIsSet && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!imageUrlIsSet && imageUrl == null) {
            errors = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with an empty error set; the !! assert that the loop filled each field.
        return ChallengeItem(
            socialGroupSlug = socialGroupSlug!!,
            title = title!!,
            imageUrl = imageUrl!!,
        )
    }

    public override fun toJson(writer: JsonWriter, value: ChallengeItem?) {
        if (value == null) {
            // A null value is rejected outright; callers that need to write null must wrap the
            // adapter with nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("social_group_slug")
        stringAdapter.toJson(writer, value.socialGroupSlug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}

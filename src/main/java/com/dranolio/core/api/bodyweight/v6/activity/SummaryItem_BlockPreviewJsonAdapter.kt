/*
 * Converts SummaryItem.BlockPreview to and from a JSON object in which only "title" is required.
 * fromJson collects a null or absent title into the error set and throws a JsonDataException if
 * that set is non-empty. The optional thumbnail URL and coach intention are simply left null when
 * they are absent or null. toJson writes all three keys and hands the coach intention to the
 * adapter Moshi supplies for CoachIntention.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SummaryItem_BlockPreviewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SummaryItem.BlockPreview>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "thumbnail_url",
        "coach_intention",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * Nullable counterpart used for thumbnail_url, where JSON null is a valid value rather than an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "thumbnailUrl",
    )

    private val nullableCoachIntentionAdapter: JsonAdapter<CoachIntention?> =
            moshi.adapter(CoachIntention::class.java, emptySet(), "coachIntention")

    override fun fromJson(reader: JsonReader): SummaryItem.BlockPreview? {
        var errors: Set<String> = emptySet()
        var title: String? = null
        var titleIsSet = false
        var thumbnailUrl: String? = null
        // The optional fields need no set-flags, because absent and explicit null both end as
        // null, matching the constructor defaults.
        var coachIntention: CoachIntention? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleIsSet = true
                    } else {
                        title = tmp
                    }
                }
                1 -> {
                    // A later duplicate key overwrites, so
                    // {"thumbnail_url":"a","thumbnail_url":null} ends with null.
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    coachIntention = nullableCoachIntentionAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"thumbnail_url":"x"} reaches here with title null and the flag unset,
        // which adds one missing-property error that is thrown below.
        if (title == null && !titleIsSet) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        val finalErrors = errors
        if (finalErrors.isNotEmpty()) {
            throw JsonDataException(finalErrors.joinToString("\n"))
        }
        val result = SummaryItem.BlockPreview(
            title = title!!,
            thumbnailUrl = thumbnailUrl,
            coachIntention = coachIntention,
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: SummaryItem.BlockPreview?): Unit {
        if (value == null) {
            throw KotlinNullPointerException(
                """value was null! Wrap in .nullSafe() to write nullable values.""",
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnail_url")
        // For a null thumbnail the adapter writes a JSON null, and unless the writer serializes
        // nulls, Moshi drops this name and value pair.
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("coach_intention")
        nullableCoachIntentionAdapter.toJson(writer, value.coachIntention)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SummaryItem.BlockPreview").append(')')
    }
}

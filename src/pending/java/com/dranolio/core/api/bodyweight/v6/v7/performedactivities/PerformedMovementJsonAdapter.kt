package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import androidx.appcompat.app.k_2
import androidx.concurrent.futures.a_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

/**
 * All four fields are required strings, and one string adapter handles each of them.
 */
class PerformedMovementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PerformedMovement>() {

    /**
     * Indices 0 to 3 match the when branches in fromJson, so keep the two in step.
     */
    private val options = JsonReader.Options.of(
        "slug",
        "title",
        "thumbnail_url",
        "picture_url"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

    override fun fromJson(reader: JsonReader): PerformedMovement {
        var slug: String? = null
        var title: String? = null
        var thumbnailUrl: String? = null
        var pictureUrl: String? = null

        reader.e()
        var errors: Set<String> = emptySet()
        // A flag marks a key that was present with a null value. The absent-key check below skips
        // that field, giving one error per field.
        var slugMissing = false
        var titleMissing = false
        var thumbnailUrlMissing = false
        var pictureUrlMissing = false
        // Reading continues after a bad field so that every problem is reported together.
        while (reader.s()) {
            when (reader.d0(options)) {
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
                0 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = k_2.m("slug", "slug", reader, errors)
                        slugMissing = true
                    } else {
                        slug = fromJson
                    }
                }
                1 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = k_2.m("title", "title", reader, errors)
                        titleMissing = true
                    } else {
                        title = fromJson
                    }
                }
                2 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = k_2.m("thumbnailUrl", "thumbnail_url", reader, errors)
                        thumbnailUrlMissing = true
                    } else {
                        thumbnailUrl = fromJson
                    }
                }
                3 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = k_2.m("pictureUrl", "picture_url", reader, errors)
                        pictureUrlMissing = true
                    } else {
                        pictureUrl = fromJson
                    }
                }
            }
        }
        reader.q()
        // These checks catch keys that never appeared and were not already flagged.
        if (!slugMissing && slug == null) {
            errors = a_2.l("slug", "slug", reader, errors)
        }
        if (!titleMissing && title == null) {
            errors = a_2.l("title", "title", reader, errors)
        }
        if (!thumbnailUrlMissing && thumbnailUrl == null) {
            errors = a_2.l("thumbnailUrl", "thumbnail_url", reader, errors)
        }
        if (!pictureUrlMissing && pictureUrl == null) {
            errors = a_2.l("pictureUrl", "picture_url", reader, errors)
        }
        // All problems go into one exception, one line per problem.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // This is reached only with no errors, so each !! assumes a null field always left an
        // error.
        return PerformedMovement(
            slug = slug!!,
            title = title!!,
            thumbnailUrl = thumbnailUrl!!,
            pictureUrl = pictureUrl!!
        )
    }

    /**
     * A null value throws. Wrap the adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value: PerformedMovement?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.l()
        writer.K("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.K("title")
        stringAdapter.toJson(writer, value.title)
        writer.K("thumbnail_url")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.K("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.G()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PerformedMovement)"
    }
}

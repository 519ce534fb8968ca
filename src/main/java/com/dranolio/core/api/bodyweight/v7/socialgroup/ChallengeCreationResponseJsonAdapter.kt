/*
 * Converts a ChallengeCreationResponse to and from a JSON object with one string field, slug.
 * Reading walks the whole object once, keeps the last non-null slug, and skips any other names. It
 * decides whether to fail only after the closing brace. Errors are gathered through
 * JsonErrorCollector into a set, which is thrown as one JsonDataException. Writing emits only the
 * slug field.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ChallengeCreationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChallengeCreationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options
            .of("slug")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "slug")

    public override fun fromJson(reader: JsonReader): ChallengeCreationResponse {
        var slug: String? = null
        var set0: Set<String> = emptySet()

        // Bit 0x1 records that slug appeared with an explicit null, so the missing-property check
        // below is skipped and only the null error is reported; for example {"slug":null} sets it,
        // while {} leaves it at 0.
        var seen0 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val prop = stringAdapter.fromJson(reader)
                    if (prop == null) {
                        set0 = JsonErrorCollector.unexpectedNull("slug", "slug", reader, set0)
                        seen0 = seen0 or 0x1
                    } else {
                        slug = prop
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val missingProperties = (if (slug == null && (seen0 and 0x1) == 0) {
            JsonErrorCollector.missingProperty("slug", "slug", reader, set0)
        } else set0)
        // Any collected messages are joined one per line, so a caller sees every problem in a
        // single exception.
        if (missingProperties.size > 0) {
            throw JsonDataException(missingProperties.joinToString("\n"))
        }
        return ChallengeCreationResponse(
            slug = slug!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: ChallengeCreationResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ChallengeCreationResponse)"
}

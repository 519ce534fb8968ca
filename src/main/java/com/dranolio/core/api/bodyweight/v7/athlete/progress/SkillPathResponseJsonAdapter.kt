/*
 * Converts a JSON object whose only recognised key is skill_path into a SkillPathResponse and
 * back. It passes the nested object to the adapter that Moshi supplies for SkillPathDetails.
 * Reading skips other keys, records a null or absent skill_path as an error message and throws one
 * JsonDataException. Writing emits the single key and rejects a null value.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dranolio.core.json.JsonErrorCollector
import kotlin.KotlinNullPointerException

class SkillPathResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SkillPathResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("skill_path")

    /**
     * The adapter for the nested type is looked up once, when this adapter is constructed, and is
     * reused for every read and write.
     */
    private val skillPathDetailsAdapter: JsonAdapter<SkillPathDetails> =
            moshi.adapter(SkillPathDetails::class.java, emptySet(), "skillPath")

    override fun fromJson(reader: JsonReader): SkillPathResponse {
        // Collects the messages of all invalid properties before failing
        var errors: Set<String> = emptySet()

        reader.beginObject()
        var skillPath: SkillPathDetails? = null
        var skillPathHasError = false
        // Any key other than skill_path selects -1 and is skipped, so extra fields in the response
        // do not cause a failure.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val optValue = skillPathDetailsAdapter.fromJson(reader)
                    if (optValue != null) {
                        skillPath = optValue
                    } else {
                        // The flag keeps an explicit null from also being reported as a missing
                        // property below.
                        skillPathHasError = true
                        errors = JsonErrorCollector.unexpectedNull("skillPath", "skill_path", reader,
                                errors)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (skillPath == null && !skillPathHasError) {
            errors = JsonErrorCollector.missingProperty("skillPath", "skill_path", reader,
                    errors)
        }
        // Messages are joined with newlines, so one exception reports every problem found.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return SkillPathResponse(skillPath!!)
    }

    override fun toJson(writer: JsonWriter, value: SkillPathResponse?) {
        if (value == null) {
            throw KotlinNullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skill_path")
        skillPathDetailsAdapter.toJson(writer, value.skillPath)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SkillPathResponse)"
    }
}

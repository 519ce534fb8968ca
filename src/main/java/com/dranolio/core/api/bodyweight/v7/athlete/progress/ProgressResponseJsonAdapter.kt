/*
 * Unwraps the top-level progress object of a JSON response into ProgressResponse, handing the
 * nested object to the Moshi adapter for Progress, and writes it back under the same key. Other
 * keys are ignored. A null or absent progress becomes one JsonDataException after the closing
 * brace is read.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class ProgressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressResponse>() {
    private val options = JsonReader.Options.of("progress")
    /**
     * Errors raised inside the nested Progress read propagate out of fromJson unchanged, since no
     * catch surrounds the call.
     */
    private val progressAdapter: JsonAdapter<Progress> = moshi.adapter(Progress::class.java, emptySet<Annotation>(), "progress")
    
    override fun fromJson(reader: JsonReader): ProgressResponse {
        var localErrors: Set<String> = emptySet()
        reader.beginObject()
        var localProgress: Progress? = null
        // Distinguishes progress: null (flag 1, unexpected-null error) from a missing key (flag 0,
        // missing-property error).
        var isError0 = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    val value: Any? = progressAdapter.fromJson(reader)
                    if (value == null) { localErrors = JsonErrorCollector.unexpectedNull("progress", "progress", reader, localErrors); isError0 = 1 } else localProgress = value as Progress
                }
            }
        }
        reader.endObject()
        if (localProgress == null && isError0 == 0) {
            localErrors = JsonErrorCollector.missingProperty("progress", "progress", reader, localErrors)
        }
        if (localErrors.isNotEmpty()) {
            throw JsonDataException(localErrors.joinToString("\n"))
        }
        // The !! relies on the throw above having caught a null localProgress.
        return ProgressResponse(localProgress!!)
    }
    
    override fun toJson(writer: JsonWriter, value: ProgressResponse?) {
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("progress")
        progressAdapter.toJson(writer, value.progress)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(ProgressResponse)"
}

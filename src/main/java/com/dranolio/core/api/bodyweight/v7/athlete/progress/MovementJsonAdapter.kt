/*
 * Converts Movement to and from JSON objects keyed title, achieved, picture_url, blocked and
 * blocked_reason, using Moshi adapters fetched once at construction. fromJson reads every key
 * first and collects each null or missing required field. Only then does it throw or build the
 * result, choosing the Movement constructor by whether blocked_reason appeared. toJson writes the
 * same keys in the same order, so its output reads back through fromJson.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class MovementJsonAdapter(moshi: Moshi) : JsonAdapter<Movement>() {
    /**
     * Key order sets the indexes that selectName returns, so the when branches below must follow
     * it if keys are added or moved.
     */
    private val options = JsonReader.Options.of("title", "achieved", "picture_url", "blocked", "blocked_reason")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "achieved")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "blockedReason")
    
    override fun fromJson(reader: JsonReader): Movement {
        var localErrors: Set<String> = emptySet()
        reader.beginObject()
        var blockedReason: String? = null
        var blocked: Boolean? = null
        var achieved: Boolean? = null
        var pictureUrl: String? = null
        var title: String? = null
        // Each isError flag marks a key that was present with a null value, so the missing-key
        // checks skip it. mask starts with every bit set, since 4294967295 truncated to Int is -1.
        var isError1 = 0; var isError2 = 0; var isError3 = 0; var isError4 = 0; var mask = 4294967295.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    val value: Any? = stringAdapter.fromJson(reader)
                    // A null title is recorded instead of thrown, so one exception can name every
                    // bad field; for {"title": null} the flag then stops a second, missing-key
                    // report.
                    if (value == null) { localErrors = JsonErrorCollector.unexpectedNull("title", "title", reader, localErrors); isError1 = 1 } else title = value as String
                }
                1 -> {
                    val value: Any? = booleanAdapter.fromJson(reader)
                    if (value == null) { localErrors = JsonErrorCollector.unexpectedNull("achieved", "achieved", reader, localErrors); isError2 = 1 } else achieved = value as Boolean
                }
                2 -> {
                    val value: Any? = stringAdapter.fromJson(reader)
                    if (value == null) { localErrors = JsonErrorCollector.unexpectedNull("pictureUrl", "picture_url", reader, localErrors); isError3 = 1 } else pictureUrl = value as String
                }
                3 -> {
                    val value: Any? = booleanAdapter.fromJson(reader)
                    if (value == null) { localErrors = JsonErrorCollector.unexpectedNull("blocked", "blocked", reader, localErrors); isError4 = 1 } else blocked = value as Boolean
                }
                // Clearing the bit of value 16 turns -1 into -17 whether the value is a string or
                // JSON null, since presence alone decides the constructor.
                4 -> { blockedReason = nullableStringAdapter.fromJson(reader); mask = mask and 16.inv() }
            }
        }
        // Consumes the closing brace so the reader is left after this object for whatever adapter
        // called in.
        reader.endObject()
        if (isError1 == 0 && title == null) {
            localErrors = JsonErrorCollector.missingProperty("title", "title", reader, localErrors)
        }
        if (isError2 == 0 && achieved == null) {
            localErrors = JsonErrorCollector.missingProperty("achieved", "achieved", reader, localErrors)
        }
        if (isError3 == 0 && pictureUrl == null) {
            localErrors = JsonErrorCollector.missingProperty("pictureUrl", "picture_url", reader, localErrors)
        }
        if (isError4 == 0 && blocked == null) {
            localErrors = JsonErrorCollector.missingProperty("blocked", "blocked", reader, localErrors)
        }
        // Messages are joined one per line into a single JsonDataException; the !! below relies on
        // every null required field having caused this throw.
        if (localErrors.isNotEmpty()) {
            throw JsonDataException(localErrors.joinToString("\n"))
        }
        return if (mask == -17) {
            Movement(title!!, achieved!!, pictureUrl!!, blocked!!, blockedReason)
        } else {
            // blocked_reason was absent, so Movement's default applies
            Movement(title!!, achieved!!, pictureUrl!!, blocked!!)
        }
    }
    
    override fun toJson(writer: JsonWriter, value: Movement?) {
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("achieved")
        booleanAdapter.toJson(writer, value.achieved)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.name("blocked")
        booleanAdapter.toJson(writer, value.blocked)
        writer.name("blocked_reason")
        nullableStringAdapter.toJson(writer, value.blockedReason)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(Movement)"
}

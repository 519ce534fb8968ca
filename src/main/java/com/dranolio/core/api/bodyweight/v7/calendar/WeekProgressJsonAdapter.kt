/*
 * Converts WeekProgress to and from a JSON object with four required keys, two strings and two
 * integers under snake_case names. fromJson reads every key into a nullable local and sets a
 * separate flag when a key holds JSON null. After the object closes it reports each absent key,
 * and all problems are thrown together as one JsonDataException whose message joins them with
 * newlines. toJson writes the four keys in declaration order and refuses a null root value.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.dranolio.core.json.JsonErrorCollector

internal class WeekProgressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeekProgress>() {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * are numbered by it, so inserting a name here shifts every later branch.
     */
    private val options = JsonReader.Options.of("title", "subtitle", "completed_sessions",
            "total_sessions")

    /**
     * This one String adapter serves both title and subtitle.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Shared by completed_sessions and total_sessions; no range is enforced, so negative counts or
     * completed above total are accepted.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
            "completedSessions")

    override fun fromJson(reader: JsonReader): WeekProgress {
        // Errors are collected and reported together once the whole object has been read.
        var errors = emptySet<String>()
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var completedSessions: Int? = null
        var totalSessions: Int? = null
        // Each flag marks a key that was present but null, and keeps the missing-property check
        // from adding a second error for a property already reported as an unexpected null.
        var titleSetToNull = false
        var subtitleSetToNull = false
        var completedSessionsSetToNull = false
        var totalSessionsSetToNull = false
        while (reader.hasNext()) {
            // Unmatched keys give -1, and selectName leaves such a name unread, so both skipName
            // and skipValue are needed to move past the pair; a key repeated in the JSON
            // overwrites the earlier value.
            when(reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if(result == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleSetToNull = true
                    } else {
                        title = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if(result == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
                        subtitleSetToNull = true
                    } else {
                        subtitle = result
                    }
                }
                2 -> {
                    val result = intAdapter.fromJson(reader)
                    if(result == null) {
                        errors = JsonErrorCollector.unexpectedNull("completedSessions", "completed_sessions", reader, errors)
                        completedSessionsSetToNull = true
                    } else {
                        completedSessions = result
                    }
                }
                3 -> {
                    val result = intAdapter.fromJson(reader)
                    if(result == null) {
                        errors = JsonErrorCollector.unexpectedNull("totalSessions", "total_sessions", reader, errors)
                        totalSessionsSetToNull = true
                    } else {
                        totalSessions = result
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
        // Example: {"title":"A","completed_sessions":2,"total_sessions":null} records an
        // unexpected-null error for total_sessions while reading and a missing error for subtitle
        // here, and the thrown message lists both.
        if(!titleSetToNull && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if(!subtitleSetToNull && subtitle == null) {
            errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
        }
        if(!completedSessionsSetToNull && completedSessions == null) {
            errors = JsonErrorCollector.missingProperty("completedSessions", "completed_sessions", reader, errors)
        }
        if(!totalSessionsSetToNull && totalSessions == null) {
            errors = JsonErrorCollector.missingProperty("totalSessions", "total_sessions", reader, errors)
        }
        if(errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These !! are reached only with no errors recorded, and every null or missing property
        // records one, so all four locals are non-null here.
        return WeekProgress(
            title= title!!,
            subtitle= subtitle!!,
            completedSessions= completedSessions!!,
            totalSessions= totalSessions!!
        )
    }

    /**
     * The names written must match those in options for a written object to read back.
     */
    override fun toJson(writer: JsonWriter, `value`: WeekProgress?) {
        if(value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("completed_sessions")
        intAdapter.toJson(writer, value.completedSessions)
        writer.name("total_sessions")
        intAdapter.toJson(writer, value.totalSessions)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(WeekProgress)"
}

/*
 * Reads and writes PerformedActivityHistoryResponse as JSON through Moshi. fromJson consumes one
 * object and passes the performance_history value to the PerformanceHistory adapter, skipping
 * every other key. It decides whether to throw only after endObject. toJson writes that one key.
 * The options table and the nested adapter are created once in the constructor and used by both
 * directions.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

/**
 * Generated JsonAdapter for [PerformedActivityHistoryResponse].
 */
internal class PerformedActivityHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PerformedActivityHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("performance_history")
    private val performanceHistoryAdapter: JsonAdapter<PerformanceHistory> = moshi.adapter(PerformanceHistory::class.java, emptySet(), "performanceHistory")

    override fun fromJson(reader: JsonReader): PerformedActivityHistoryResponse {
        var performanceHistory: PerformanceHistory? = null
        var errorOccurred: Boolean = false
        var _errors: Set<String> = emptySet()

        reader.beginObject()

        while (reader.hasNext()) {
            // A match on performance_history yields 0. Any other key yields -1 and is left unread,
            // which is why skipName comes before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    val v = performanceHistoryAdapter.fromJson(reader)
                    if (v == null) {
                        errorOccurred = true
                        _errors = JsonErrorCollector.unexpectedNull("performanceHistory", "performance_history", reader, _errors)
                    } else {
                        performanceHistory = v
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

        // A missing property is only reported if no null value was reported for it already.
        if (performanceHistory == null && !errorOccurred) {
            // Example: for the input {}, performanceHistory stays null and the flag stays false,
            // so this missing-property call is the one reached.
            _errors = JsonErrorCollector.missingProperty("performanceHistory", "performance_history", reader, _errors)
        }

        if (_errors.isNotEmpty()) {
            throw JsonDataException(_errors.joinToString("\n"))
        }

        // The !! relies on the checks above: a null or absent value has already led to a collector
        // call and the throw before this point.
        return PerformedActivityHistoryResponse(
          performanceHistory = performanceHistory!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PerformedActivityHistoryResponse?): Unit {
        if (value == null) {
          throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("performance_history")
        performanceHistoryAdapter.toJson(writer, value.performanceHistory)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PerformedActivityHistoryResponse)"
}

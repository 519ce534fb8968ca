/*
 * Reads and writes GameStatistics as a JSON object with a required string "title" and a required
 * "statistics" list, passing each value to adapters taken from the Moshi instance given at
 * construction. fromJson walks the keys once, keeps recognised values in locals and skips unknown
 * keys. Only after endObject does it check which required keys were null or absent, then throws
 * one JsonDataException that lists every problem. toJson writes both keys in a fixed order and
 * refuses a null GameStatistics.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class GameStatisticsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameStatistics>() {
    /**
     * The position of each name is the index selectName returns, so the when branches 0 and 1 in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "statistics")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    /**
     * The declared element type is nullable while the constructor receives List<GameStatistic>,
     * hence the unchecked cast at the end of fromJson.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<GameStatistic?>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GameStatistic::class.java
            ),
            emptySet(), "statistics"
        )

    override fun fromJson(reader: JsonReader): GameStatistics {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String> = emptySet()
        var title: String? = null
        var titleNullReported = false
        var statistics: List<GameStatistic?>? = null
        var statisticsNullReported = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a name not in options; both that name and its value are
            // skipped, so unknown fields do not fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // A JSON null records an error and sets the flag, so the check after the loop
                    // does not report the same key again as missing. If a key repeats, the last
                    // non-null value is kept, but an earlier null stays reported.
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleNullReported = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("statistics", "statistics", reader, errors)
                        statisticsNullReported = true
                    } else {
                        statistics = value
                    }
                }
            }
        }
        reader.endObject()
        // Title can still be null here only if the key never appeared; for {} this check and the
        // next one each add a message, giving two lines in the exception.
        if (!titleNullReported && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (statistics == null && !statisticsNullReported) {
            errors = JsonErrorCollector.missingProperty("statistics", "statistics", reader, errors)
        }
        // All messages are joined with newlines into a single exception, so a caller sees every
        // bad field at once.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both locals are non-null here because every null path added an error and threw above.
        @Suppress("UNCHECKED_CAST")
        return GameStatistics(
                title = title as String,
                statistics = statistics as List<GameStatistic>
        )
    }

    override fun toJson(writer: JsonWriter, value_: GameStatistics?) {
        if (value_ == null) {
            // Writing is strict: both fields are always emitted, title first, and a null object is
            // an error rather than JSON null.
            throw KotlinNullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("statistics")
        listOfNullableEAdapter.toJson(writer, value_.statistics)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GameStatistics)"
}

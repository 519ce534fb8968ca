/*
 * Converts between JSON objects and StatisticsResponse with Moshi, using the keys headline,
 * statistics, games_statistics and recent_badges. fromJson reads the object once and passes each
 * known key's value to the nested adapter built in the constructor. It keeps a value and a
 * null-seen flag for each field. After endObject it adds messages for missing keys and throws one
 * JsonDataException holding every collected message. toJson writes the four keys back in a fixed
 * order through the same adapters.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class StatisticsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatisticsResponse>() {
    /**
     * Positions in this list are the indices selectName returns below: headline 0, statistics 1,
     * games_statistics 2, recent_badges 3, so the when branches must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "statistics", "games_statistics", "recent_badges")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "headline")

    private val statisticsAdapter: JsonAdapter<List<Statistic>> = moshi.adapter(Types.newParameterizedType(List::class.java, Statistic::class.java), emptySet(), "statistics")

    private val gamesStatisticsAdapter: JsonAdapter<List<GameStatistics>> = moshi.adapter(Types.newParameterizedType(List::class.java, GameStatistics::class.java), emptySet(), "gamesStatistics")

    private val recentBadgesAdapter: JsonAdapter<List<ProfileBadge>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProfileBadge::class.java), emptySet(), "recentBadges")

    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("StatisticsResponse").append(')')
        }

    public override fun fromJson(reader: JsonReader): StatisticsResponse {
        var headline: String? = null
        var statistics: List<Statistic>? = null
        var gamesStatistics: List<GameStatistics>? = null
        var recentBadges: List<ProfileBadge>? = null
        // A _set flag becomes true only when its key was present with an explicit JSON null, which
        // is already reported, so the missing-property checks after the loop skip that field
        // instead of reporting it twice.
        var headline_set: Boolean = false
        var statistics_set: Boolean = false
        var gamesStatistics_set: Boolean = false
        var recentBadges_set: Boolean = false
        // Collects every problem so that all of them are reported together
        var error__: Set<String> = emptySet()
        reader.beginObject()
        while(reader.hasNext()) {
            // selectName returns the index of a key listed in options. For an unlisted key it
            // returns -1 without consuming the name, which is why that branch calls skipName
            // before skipValue.
            when(reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key is parsed again and its last non-null value is kept, but a
                    // null occurrence still leaves its message in error__ even if a value follows.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        error__ = JsonErrorCollector.unexpectedNull("headline", "headline", reader, error__)
                        headline_set = true
                    } else {
                        headline = value
                    }
                }
                1 -> {
                    val value = statisticsAdapter.fromJson(reader)
                    if (value == null) {
                        error__ = JsonErrorCollector.unexpectedNull("statistics", "statistics",
                            reader, error__)
                        statistics_set = true
                    } else {
                        statistics = value
                    }
                }
                2 -> {
                    val value = gamesStatisticsAdapter.fromJson(reader)
                    if (value == null) {
                        error__ = JsonErrorCollector.unexpectedNull("gamesStatistics",
                            "games_statistics", reader, error__)
                        gamesStatistics_set = true
                    } else {
                        gamesStatistics = value
                    }
                }
                3 -> {
                    val value = recentBadgesAdapter.fromJson(reader)
                    if (value == null) {
                        error__ = JsonErrorCollector.unexpectedNull("recentBadges",
                            "recent_badges", reader, error__)
                        recentBadges_set = true
                    } else {
                        recentBadges = value
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"headline": null, "statistics": []} records an unexpected null for headline
        // and skips this check because headline_set is true. It then adds missing-property
        // messages for games_statistics and recent_badges, so three messages reach the exception.
        if(!headline_set && headline == null) {
            error__ = JsonErrorCollector.missingProperty("headline", "headline", reader, error__)
        }
        if(!statistics_set && statistics == null) {
            error__ = JsonErrorCollector.missingProperty("statistics",
                "statistics", reader, error__)
        }
        if(!gamesStatistics_set && gamesStatistics == null) {
            error__ = JsonErrorCollector.missingProperty("gamesStatistics",
                "games_statistics", reader, error__)
        }
        if(!recentBadges_set && recentBadges == null) {
            error__ = JsonErrorCollector.missingProperty("recentBadges",
                "recent_badges", reader, error__)
        }
        // All problems are raised together as one exception, one message per line.
        if(error__.size != 0) {
            throw JsonDataException(error__.joinToString("\n"))
        }
        // The !! conversions rely on every field that is still null having added a message above,
        // so the size check throws first.
        return StatisticsResponse(
            headline = headline!!,
            statistics = statistics!!,
            gamesStatistics = gamesStatistics!!,
            recentBadges = recentBadges!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: StatisticsResponse?) {
        if(value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        this.stringAdapter.toJson(writer, value.headline)
        writer.name("statistics")
        this.statisticsAdapter.toJson(writer, value.statistics)
        writer.name("games_statistics")
        this.gamesStatisticsAdapter.toJson(writer, value.gamesStatistics)
        writer.name("recent_badges")
        this.recentBadgesAdapter.toJson(writer, value.recentBadges)
        writer.endObject()
    }
}

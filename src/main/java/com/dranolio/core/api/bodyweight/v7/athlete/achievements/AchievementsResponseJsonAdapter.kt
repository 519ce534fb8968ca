/*
 * Reads and writes the JSON object that wraps an AchievementsResponse, whose only key is
 * achievements. fromJson walks the object's keys and hands the achievements value to the
 * Achievements adapter taken from the Moshi instance. It collects each problem into a set of
 * messages instead of stopping at the first one. It then throws one JsonDataException with the
 * messages joined by newlines. toJson writes the same single key back.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AchievementsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AchievementsResponse>() {
    /**
     * selectName returns 0 for the achievements key and -1 for any other key, which the loop skips
     * along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("achievements")
    private val achievementsAdapter: JsonAdapter<Achievements> = moshi.adapter<Achievements>(
        Achievements::class.java, emptySet(), "achievements"
    )

    override fun fromJson(reader: JsonReader): AchievementsResponse {
        var achievements: Achievements? = null
        // Tells a JSON null apart from an absent key, so each case is reported once and with its
        // own message.
        var achievementsWasNull = false
        reader.beginObject()
        // Takes the set returned by each JsonErrorCollector call; any entry left at the end makes
        // fromJson throw instead of returning.
        var missing: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = this.achievementsAdapter.fromJson(reader)
                    if (value == null) {
                        missing = JsonErrorCollector.unexpectedNull(
                            "achievements",
                            "achievements",
                            reader,
                            missing
                        )
                        achievementsWasNull = true
                    } else {
                        achievements = value
                    }
                }
            }
        }
        reader.endObject()
        // A null value was already reported above; only report the field as missing otherwise
        if (achievements == null && !achievementsWasNull) {
            missing = JsonErrorCollector.missingProperty("achievements", "achievements", reader, missing)
        }
        if (missing.size != 0) {
            throw JsonDataException(missing.joinToString("\n"))
        } else {
            // achievements is non-null here, because every path that leaves it null adds a message
            // to missing.
            return AchievementsResponse(
                achievements!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AchievementsResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("achievements")
        this.achievementsAdapter.toJson(writer, value.achievements)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(")
        sb.append("AchievementsResponse")
        sb.append(')')
        return sb.toString()
    }
}

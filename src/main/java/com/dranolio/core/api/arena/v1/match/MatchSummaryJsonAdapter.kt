/*
 * Converts a MatchSummary to and from JSON with a required "badges_earned" list and an optional
 * "summary". Reading records a null or missing badge list in an error set, which is thrown as a
 * JsonDataException once the object ends. A bit mask notes whether "summary" appeared at all, so
 * the constructor's default is used only when the field was absent.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class MatchSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<MatchSummary>() {
    private val options: JsonReader.Options = JsonReader.Options.of("badges_earned", "summary")

    private val listOfNullableEAdapter: JsonAdapter<List<Badge>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Badge::class.java), emptySet(), "badgesEarned")

    /**
     * No null check follows this adapter's result, so a JSON null summary is accepted rather than
     * reported.
     */
    private val nullableSummaryAdapter: JsonAdapter<Summary?> = moshi.adapter(Summary::class.java, emptySet(), "summary")

    override fun fromJson(reader: JsonReader): MatchSummary {
        var errors: Set<String> = emptySet()
        var badgesEarned: List<Badge>? = null
        var summary: Summary? = null
        var badgesEarnedWasNull = false
        // Bit 1 stands for "summary"; it stays set until that field is read, whatever its value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "badgesEarned", "badges_earned",
                            reader, errors
                        )
                        badgesEarnedWasNull = true
                    } else {
                        badgesEarned = result
                    }
                }
                1 -> {
                    // An explicit null here still clears the bit, so {"badges_earned": [],
                    // "summary": null} takes the first branch below and passes null on.
                    summary = nullableSummaryAdapter.fromJson(reader)
                    // mask starts with all bits set, so `and` is actually removing bits
                    mask = mask and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property that was explicitly null is already reported and is not reported again as missing.
        if (badgesEarned == null && !badgesEarnedWasNull) {
            errors = JsonErrorCollector.missingProperty("badgesEarned", "badges_earned", reader, errors)
        }
        // Only badges_earned can produce an error, so getting past this check means badgesEarned
        // was set.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Clearing bit 1 from -1 leaves -3, so this test holds exactly when "summary" was present
        // in the input.
        return if (mask == -3) {
            MatchSummary(
                badgesEarned = badgesEarned!!,
                summary = summary
            )
        } else {
            // The summary was not read, so its default value is used.
            MatchSummary(
                badgesEarned = badgesEarned!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MatchSummary?) {
        // Null input is refused; nullSafe() is needed to write null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badges_earned")
        listOfNullableEAdapter.toJson(writer, value.badgesEarned)
        writer.name("summary")
        nullableSummaryAdapter.toJson(writer, value.summary)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MatchSummary)"
}

/*
 * Converts Match to and from JSON with Moshi, handing each field to a child adapter that it gets
 * from the Moshi instance at construction. Reading walks the object once and notes which of the
 * four keys held null. After the object closes, it records a missing-key error only for fields
 * that were neither set nor null. Everything collected is thrown as one JsonDataException, so a
 * caller sees every bad field at once. Writing emits the four keys in a fixed order and refuses a
 * null Match.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class MatchJsonAdapter(moshi: Moshi) : JsonAdapter<Match>() {
    /**
     * The positions here are the indexes that selectName returns and the when branches in fromJson
     * use: 0 id, 1 game, 2 assignment, 3 competitors. Reordering this list without changing the
     * branches would bind values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "game", "assignment",
            "competitors")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val gameAdapter: JsonAdapter<Game> = moshi.adapter(Game::class.java, emptySet(), "game")

    private val activityAssignmentAdapter: JsonAdapter<ActivityAssignment> =
            moshi.adapter(ActivityAssignment::class.java, emptySet(), "assignment")

    /**
     * Built from a parameterized List<Competitor> type, so Moshi supplies a list adapter whose
     * elements go through Competitor.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Competitor>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Competitor::class.java),
            emptySet(), "competitors")

    override fun fromJson(reader: JsonReader): Match {
        // Problems are collected over the whole object and reported together at the end.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var id: String? = null
        var game: Game? = null
        var assignment: ActivityAssignment? = null
        var competitors: List<Competitor>? = null
        // These flags keep a key that was present but null from being reported a second time as
        // missing after the loop.
        var idWasNull = false
        var gameWasNull = false
        var assignmentWasNull = false
        var competitorsWasNull = false
        while (reader.hasNext()) {
            // A repeated key is read again and its later value overwrites the earlier one. If
            // either occurrence was null, that error stays in the set.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("id", "id", reader, errors)
                        idWasNull = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    val value = gameAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("game", "game", reader, errors)
                        gameWasNull = true
                    } else {
                        game = value
                    }
                }
                2 -> {
                    val value = activityAssignmentAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("assignment", "assignment", reader, errors)
                        assignmentWasNull = true
                    } else {
                        assignment = value
                    }
                }
                3 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("competitors", "competitors", reader, errors)
                        competitorsWasNull = true
                    } else {
                        competitors = value
                    }
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name. Both the name and
                    // its value must therefore be skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id": null, "game": {...}} gives a null error for id and missing errors for
        // assignment and competitors, three entries in all, and id is not reported twice.
        if (!idWasNull && id == null) {
            errors = JsonErrorCollector.missingProperty("id", "id", reader, errors)
        }
        if (!gameWasNull && game == null) {
            errors = JsonErrorCollector.missingProperty("game", "game", reader, errors)
        }
        if (!assignmentWasNull && assignment == null) {
            errors = JsonErrorCollector.missingProperty("assignment", "assignment", reader, errors)
        }
        if (!competitorsWasNull && competitors == null) {
            errors = JsonErrorCollector.missingProperty("competitors", "competitors", reader, errors)
        }
        // Messages are joined with newlines into a single exception. The non-null assertions below
        // rely on an empty set meaning that every field was read as non-null.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return Match(
            id = id!!,
            game = game!!,
            assignment = assignment!!,
            competitors = competitors!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Match?) {
        // Null is rejected instead of being written as JSON null. Callers that need null output
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("game")
        gameAdapter.toJson(writer, value.game)
        writer.name("assignment")
        activityAssignmentAdapter.toJson(writer, value.assignment)
        writer.name("competitors")
        listOfNullableEAdapter.toJson(writer, value.competitors)
        writer.endObject()
    }

    /**
     * This is only a label for logging and debugging. The 36 is the starting buffer capacity, not
     * a length limit.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("Match").append(')') }
}

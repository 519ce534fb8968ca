/*
 * Converts CreateMatch to and from a JSON object with three required keys: a nested game object, a
 * workout_slug string and a setup array. fromJson hands each value to the adapter for its type,
 * keeps results in nullable locals and records a message for a null. After the object closes it
 * records absent keys, then throws all messages joined by newlines or builds the CreateMatch.
 * toJson writes the keys in the same order, delegating each value to the same adapters.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

class CreateMatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateMatch>() {
    /**
     * selectName returns an index into this list (0 game, 1 workout_slug, 2 setup), and the when
     * branches below rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("game", "workout_slug", "setup")

    /**
     * The nested game object is read and written by the CreateGame adapter that the given Moshi
     * supplies, so its rules on required keys apply inside this object.
     */
    private val createGameAdapter: JsonAdapter<CreateGame> = moshi.adapter(
        CreateGame::class.java,
        emptySet(),
        "game"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "workoutSlug"
    )

    /**
     * An empty JSON array is accepted and gives an empty list; only a null or absent setup is an
     * error at this level.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<MatchSetup>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            MatchSetup::class.java
        ),
        emptySet(),
        "setup"
    )

    override fun fromJson(reader: JsonReader): CreateMatch {
        // JsonErrorCollector returns the set to keep, so each call's result is stored back here
        // and messages from different keys pile up.
        var errors = emptySet<String>()
        reader.beginObject()
        var game: CreateGame? = null
        var workoutSlug: String? = null
        var setup: List<MatchSetup>? = null
        // A flag becomes true only when its key held null, so that key is later skipped by the
        // missing-property check and reported once.
        var gameSet = false
        var workoutSlugSet = false
        var setupSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are ignored, and both the name and its value must be consumed
                    // to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = createGameAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("game", "game", reader, errors)
                        gameSet = true
                    } else {
                        game = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("workoutSlug", "workout_slug", reader, errors)
                        workoutSlugSet = true
                    } else {
                        workoutSlug = value
                    }
                }
                2 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("setup", "setup", reader, errors)
                        setupSet = true
                    } else {
                        setup = value
                    }
                }
            }
        }
        reader.endObject()
        // Required properties that were neither read nor reported as null
        if (((gameSet xor true) and (game == null))) {
            errors = JsonErrorCollector.missingProperty("game", "game", reader, errors)
        }
        if (((workoutSlugSet xor true) and (workoutSlug == null))) {
            errors = JsonErrorCollector.missingProperty("workoutSlug", "workout_slug", reader, errors)
        }
        if (((setupSet xor true) and (setup == null))) {
            errors = JsonErrorCollector.missingProperty("setup", "setup", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // An empty error set guarantees all three locals are non-null, so these assertions
            // hold. A repeated key keeps its last value.
            return CreateMatch(
                game = game!!,
                workoutSlug = workoutSlug!!,
                setup = setup!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CreateMatch?) {
        // Null is rejected rather than written as JSON null; wrap the adapter with Moshi's
        // nullSafe() to allow it.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("game")
            createGameAdapter.toJson(writer, value.game)
            writer.name("workout_slug")
            stringAdapter.toJson(writer, value.workoutSlug)
            writer.name("setup")
            listOfNullableEAdapter.toJson(writer, value.setup)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateMatch)"
}

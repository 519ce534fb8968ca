/*
 * Reads and writes Game JSON by handing all work to a Moshi polymorphic adapter that picks the
 * subtype from the "slug" field.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class GameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Game>() {

    /**
     * An object whose slug is any other string decodes to UnknownGame instead of failing. Example:
     * {"slug":"dash","movement_tracking":true} gives Dash(movementTracking = true).
     */
    private val runtimeAdapter: JsonAdapter<Game> = PolymorphicJsonAdapterFactory
        .of(Game::class.java, "slug")
        .withSubtype(Game.Dash::class.java, "dash")
        .withSubtype(Game.Orbitals::class.java, "orbitals")
        .withSubtype(Game.Warmup::class.java, "warmup")
        .withDefaultValue(Game.UnknownGame)
        .create(Game::class.java, emptySet(), moshi) as JsonAdapter<Game>

    override fun fromJson(reader: JsonReader): Game? {
        return runtimeAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: Game?) {
        runtimeAdapter.toJson(writer, value)
    }

    /**
     * Only changes how the adapter describes itself when printed.
     */
    override fun toString(): String {
        return "GeneratedSealedJsonAdapter(Game)"
    }

}

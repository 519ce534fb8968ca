/*
 * Maps GamesResponse to and from JSON, where "games" is required and "no_access_info" is optional.
 * fromJson treats the two keys differently. A null or missing games list goes into the error set
 * and leads to a JsonDataException once the object has ended. Any value read for no_access_info,
 * null included, is stored without checks. toJson writes games and then no_access_info.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class GamesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GamesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("games", "no_access_info")

    private val listOfNullableEAdapter: JsonAdapter<List<Game>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Game::class.java), emptySet(),
        "games")

    private val nullableNoAccessInfoAdapter: JsonAdapter<NoAccessInfo?> =
        moshi.adapter(NoAccessInfo::class.java, emptySet(), "noAccessInfo")

    public override fun fromJson(reader: JsonReader): GamesResponse {
        var games: List<Game>? = null
        var seenGames: Boolean = false
        var noAccessInfo: NoAccessInfo? = null
        reader.beginObject()
        var errors: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        seenGames = true
                        errors = JsonErrorCollector.unexpectedNull("games", "games", reader, errors)
                    } else {
                        games = value
                    }
                }
                // There is no seen flag or error here: an explicit null and an absent key both
                // leave noAccessInfo null, the same as the data class default, and a repeated key
                // keeps the last value.
                1 -> noAccessInfo = nullableNoAccessInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any error is thrown, so the checks below run only once the
        // reader has consumed the whole object.
        reader.endObject()

        if (games == null && !seenGames) {
            errors = JsonErrorCollector.missingProperty("games", "games", reader, errors)
        }
        if (errors.size > 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }


        @Suppress("RemoveRedundantCallsOfConversionMethods")
        return GamesResponse(
            games = games as List<Game>,
            noAccessInfo = noAccessInfo
        )
    }

    public override fun toJson(writer: JsonWriter, value: GamesResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("games")
        listOfNullableEAdapter.toJson(writer, value.games)
        writer.name("no_access_info")
        // A null noAccessInfo still goes through the adapter; whether the key appears in the
        // output then depends on the writer's serializeNulls setting.
        nullableNoAccessInfoAdapter.toJson(writer, value.noAccessInfo)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(GamesResponse)"
}

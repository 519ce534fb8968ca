/*
 * Converts HomeResponse to and from JSON, handing each of the four keys to a delegate adapter
 * obtained from Moshi. fromJson walks the object once and stores each recognised value in a
 * nullable local. It records null values and absent keys through JsonErrorCollector instead of
 * stopping at the first one. Only after the object is closed does it check for missing keys and
 * throw a single JsonDataException built from every collected message, so all problems of one body
 * are seen together. toJson writes the four keys in a fixed order.
 */
package com.dranolio.core.api.arena.v1.home

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class HomeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeResponse>() {
    /**
     * The order here fixes the indices that the when in fromJson switches on: games 0,
     * access_level 1, news 2, challenges 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("games", "access_level", "news",
        "challenges")

    /**
     * List adapters are built from a parameterized type, so Moshi resolves the element adapter for
     * Game, NewsItem or Challenge; the last argument only names the field in Moshi's messages.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Game>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Game::class.java), emptySet(),
        "games")

    private val accessLevelAdapter: JsonAdapter<AccessLevel> = moshi.adapter(AccessLevel::class.java,
        emptySet(), "accessLevel")

    private val listOfNullableEAdapter1: JsonAdapter<List<NewsItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NewsItem::class.java), emptySet(),
        "news")

    private val listOfNullableEAdapter2: JsonAdapter<List<Challenge>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Challenge::class.java),
        emptySet(), "challenges")

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter")
        append('(')
        append("HomeResponse")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): HomeResponse {
        // Problems are collected while reading and reported together at the end.
        var errors: Set<String> = emptySet()
        var games: List<Game>? = null
        var accessLevel: AccessLevel? = null
        var news: List<NewsItem>? = null
        var challenges: List<Challenge>? = null
        var gamesIsNull = false
        var accessLevelIsNull = false
        var newsIsNull = false
        var challengesIsNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A key listed twice overwrites the earlier value, though an error recorded for an
            // earlier null stays in errors.
            when (reader.selectName(options)) {
                0 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("games", "games", reader, errors)
                        gamesIsNull = true
                    } else {
                        games = result
                    }
                }
                1 -> {
                    val result = accessLevelAdapter.fromJson(reader)
                    if (result == null) {
                        // The property name and the JSON key differ here, accessLevel versus
                        // access_level, and both go to the collector.
                        errors = JsonErrorCollector.unexpectedNull("accessLevel", "access_level", reader, errors)
                        accessLevelIsNull = true
                    } else {
                        accessLevel = result
                    }
                }
                2 -> {
                    val result = listOfNullableEAdapter1.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("news", "news", reader, errors)
                        newsIsNull = true
                    } else {
                        news = result
                    }
                }
                3 -> {
                    val result = listOfNullableEAdapter2.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("challenges", "challenges", reader, errors)
                        challengesIsNull = true
                    } else {
                        challenges = result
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
        // Each check calls missingProperty only when the key never appeared. For example,
        // {"games": null} sets gamesIsNull and gets only the unexpectedNull entry, while a body
        // without games gets only missingProperty.
        if (games == null && !gamesIsNull) {
            errors = JsonErrorCollector.missingProperty("games", "games", reader, errors)
        }
        if (accessLevel == null && !accessLevelIsNull) {
            errors = JsonErrorCollector.missingProperty("accessLevel", "access_level", reader, errors)
        }
        if (news == null && !newsIsNull) {
            errors = JsonErrorCollector.missingProperty("news", "news", reader, errors)
        }
        if (challenges == null && !challengesIsNull) {
            errors = JsonErrorCollector.missingProperty("challenges", "challenges", reader, errors)
        }
        // All four checks run before this throw, so problems with several keys are joined with
        // newlines into one exception.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The casts rely on every field having been set whenever no error was collected.
        return HomeResponse(
            games = games as List<Game>,
            accessLevel = accessLevel as AccessLevel,
            news = news as List<NewsItem>,
            challenges = challenges as List<Challenge>
            )
    }

    public override fun toJson(writer: JsonWriter, value: HomeResponse?) {
        // A null HomeResponse is rejected; Moshi's nullSafe() wrapper is the way to write a null
        // value.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("games")
        listOfNullableEAdapter.toJson(writer, value.games)
        writer.name("access_level")
        accessLevelAdapter.toJson(writer, value.accessLevel)
        writer.name("news")
        listOfNullableEAdapter1.toJson(writer, value.news)
        writer.name("challenges")
        listOfNullableEAdapter2.toJson(writer, value.challenges)
        writer.endObject()
    }
}

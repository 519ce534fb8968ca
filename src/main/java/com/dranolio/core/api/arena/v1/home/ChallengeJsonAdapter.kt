/*
 * Converts Challenge to and from JSON with Moshi, delegating each field to an adapter taken from
 * the Moshi instance passed in. Reading collects every null or absent required property into one
 * set of messages and throws one JsonDataException listing all of them. Writing emits the six
 * fields in a fixed order and refuses a null Challenge.
 */
package com.dranolio.core.api.arena.v1.home

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

public class ChallengeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Challenge>() {
  /**
   * Positions here drive the when branches in fromJson: id is 0, game_slug 1, on to challenger at
   * 5, so reordering these names would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "game_slug",
      "workout_slug", "expiry_timestamp", "points", "challenger")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameSlug")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "expiryTimestamp")

  private val challengerAdapter: JsonAdapter<Challenger> =
      moshi.adapter(Challenger::class.java, emptySet(), "challenger")

  public override fun fromJson(reader: JsonReader): Challenge {
    // Problems accumulate here instead of throwing at the first one; each JsonErrorCollector call
    // returns the set that replaces this one.
    var missingMessage: Set<String> = emptySet()
    reader.beginObject()
    var id: Int? = null
    var points: Int? = null
    var gameSlug: String? = null
    var challenger: Challenger? = null
    var workoutSlug: String? = null
    var expiryTimestamp: Instant? = null
    // Set when a property was present but null, so it is not also reported as missing
    var challengerWasNull = false
    var pointsWasNull = false
    var expiryTimestampWasNull = false
    var workoutSlugWasNull = false
    var idWasNull = false
    var gameSlugWasNull = false
    while (reader.hasNext()) {
      // selectName returns the matching position in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed, name and value both, so extra server fields are ignored
          // instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = intAdapter.fromJson(reader)
          // A present null is recorded and flagged so the check after the loop does not report id
          // a second time as missing; if id appears twice, the last non-null value wins.
          if (value == null) {
            missingMessage = JsonErrorCollector.unexpectedNull("id", "id", reader, missingMessage)
            idWasNull = true
          } else {
            id = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingMessage = JsonErrorCollector.unexpectedNull("gameSlug", "game_slug", reader, missingMessage)
            gameSlugWasNull = true
          } else {
            gameSlug = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingMessage = JsonErrorCollector.unexpectedNull("workoutSlug", "workout_slug", reader, missingMessage)
            workoutSlugWasNull = true
          } else {
            workoutSlug = value
          }
        }
        3 -> {
          val value = instantAdapter.fromJson(reader)
          if (value == null) {
            missingMessage = JsonErrorCollector.unexpectedNull("expiryTimestamp", "expiry_timestamp", reader, missingMessage)
            expiryTimestampWasNull = true
          } else {
            expiryTimestamp = value
          }
        }
        4 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            missingMessage = JsonErrorCollector.unexpectedNull("points", "points", reader, missingMessage)
            pointsWasNull = true
          } else {
            points = value
          }
        }
        5 -> {
          val value = challengerAdapter.fromJson(reader)
          if (value == null) {
            missingMessage = JsonErrorCollector.unexpectedNull("challenger", "challenger", reader, missingMessage)
            challengerWasNull = true
          } else {
            challenger = value
          }
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Only properties never seen reach missingProperty; for example {"id":1,"points":null} gives
    // an unexpected-null message for points plus missing messages for the four other fields.
    if (!idWasNull && id == null) {
      missingMessage = JsonErrorCollector.missingProperty("id", "id", reader, missingMessage)
    }
    if (!gameSlugWasNull && gameSlug == null) {
      missingMessage = JsonErrorCollector.missingProperty("gameSlug", "game_slug", reader, missingMessage)
    }
    if (!workoutSlugWasNull && workoutSlug == null) {
      missingMessage = JsonErrorCollector.missingProperty("workoutSlug", "workout_slug", reader, missingMessage)
    }
    if (!expiryTimestampWasNull && expiryTimestamp == null) {
      missingMessage = JsonErrorCollector.missingProperty("expiryTimestamp", "expiry_timestamp", reader, missingMessage)
    }
    if (!pointsWasNull && points == null) {
      missingMessage = JsonErrorCollector.missingProperty("points", "points", reader, missingMessage)
    }
    if (!challengerWasNull && challenger == null) {
      missingMessage = JsonErrorCollector.missingProperty("challenger", "challenger", reader, missingMessage)
    }
    // All messages are joined by newlines into one exception, so the caller sees every problem in
    // the payload together.
    if (missingMessage.isNotEmpty()) {
      throw JsonDataException(missingMessage.joinToString(separator = "\n"))
    }
    // These assertions depend on each absent or null property having added a message above, so the
    // throw comes first.
    return Challenge(
        id = id!!,
        gameSlug = gameSlug!!,
        workoutSlug = workoutSlug!!,
        expiryTimestamp = expiryTimestamp!!,
        points = points!!,
        challenger = challenger!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: Challenge?) {
    // Null is refused instead of written as JSON null, matching fromJson, which never returns
    // null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("game_slug")
    stringAdapter.toJson(writer, value.gameSlug)
    writer.name("workout_slug")
    stringAdapter.toJson(writer, value.workoutSlug)
    writer.name("expiry_timestamp")
    instantAdapter.toJson(writer, value.expiryTimestamp)
    writer.name("points")
    intAdapter.toJson(writer, value.points)
    writer.name("challenger")
    challengerAdapter.toJson(writer, value.challenger)
    writer.endObject()
  }

  /**
   * The 35 is only the builder's starting capacity, not a length limit.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Challenge").append(')')
    }
}

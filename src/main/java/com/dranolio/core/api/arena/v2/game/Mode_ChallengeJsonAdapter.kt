/*
 * Reads and writes Mode.Challenge, which holds points, an expiry Instant and a list of
 * challengers. fromJson scans one JSON object, routes each known key to an adapter created once
 * from the Moshi instance and skips unknown keys. It defers every error until the object is
 * closed, so all faults surface in a single JsonDataException. toJson emits the three keys in the
 * same order as the name table.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.time.Instant

import kotlin.KotlinNullPointerException

public class Mode_ChallengeJsonAdapter public constructor(
  moshi: Moshi,
) : JsonAdapter<Mode.Challenge>() {
  /**
   * Positions 0, 1 and 2 map to points, expiry_timestamp and challengers in the when below;
   * reordering one without the other misroutes values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("points", "expiry_timestamp",
      "challengers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "points")

  /**
   * The supplied Moshi must be able to provide an adapter for java.time.Instant or constructing
   * this class fails; the timestamp's wire format is whatever that adapter uses.
   */
  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "expiryTimestamp")

  private val listOfNullableEAdapter: JsonAdapter<List<Challenger?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Challenger::class.java),
      emptySet(), "challengers")

  override fun toString(): String = "GeneratedJsonAdapter(Mode.Challenge)"

  override fun fromJson(reader: JsonReader): Mode.Challenge {
    // Errors are collected and reported together after the whole object was read.
    var result: Set<String> = emptySet()
    var points: Int? = null
    var expiryTimestamp: Instant? = null
    var challengers: List<Challenger?>? = null
    var pointsWasNull = false
    var expiryTimestampWasNull = false
    var challengersWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"points": 5, "extra": 1} takes branch 0 for points and -1 for extra, whose
      // name and value are both skipped so the reader lands on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
              result += Util.unexpectedNull("points", "points", reader).message.orEmpty()
              pointsWasNull = true
          } else {
              points = _value
          }
        }
        1 -> {
          val _value = instantAdapter.fromJson(reader)
          if (_value == null) {
              result += Util.unexpectedNull("expiryTimestamp", "expiry_timestamp", reader).message.orEmpty()
              expiryTimestampWasNull = true
          } else {
              expiryTimestamp = _value
          }
        }
        2 -> {
          val _value = listOfNullableEAdapter.fromJson(reader)
          if (_value == null) {
              result += Util.unexpectedNull("challengers", "challengers", reader).message.orEmpty()
              challengersWasNull = true
          } else {
              challengers = _value
          }
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so an object holding only points yields two
    // missing-property messages in one exception.
    if (!pointsWasNull && points == null) {
      result += Util.missingProperty("points", "points", reader).message.orEmpty()
    }
    if (!expiryTimestampWasNull && expiryTimestamp == null) {
      result += Util.missingProperty("expiryTimestamp", "expiry_timestamp", reader).message.orEmpty()
    }
    if (!challengersWasNull && challengers == null) {
      result += Util.missingProperty("challengers", "challengers", reader).message.orEmpty()
    }
    if (result.size != 0) {
      throw JsonDataException(result.joinToString("\n"))
    }
    // Reached only when all three fields are non-null, since each null case added a message and
    // threw above.
    return Mode.Challenge(
        points = points!!,
        expiryTimestamp = expiryTimestamp!!,
        challengers = challengers!! as List<Challenger>
    )
  }

  override fun toJson(writer: JsonWriter, value: Mode.Challenge?) {
    // Null input is rejected outright; callers that want JSON null written must wrap this adapter
    // with nullSafe().
    if (value === null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    intAdapter.toJson(writer, value.points)
    writer.name("expiry_timestamp")
    instantAdapter.toJson(writer, value.expiryTimestamp)
    writer.name("challengers")
    listOfNullableEAdapter.toJson(writer, value.challengers)
    writer.endObject()
  }
}

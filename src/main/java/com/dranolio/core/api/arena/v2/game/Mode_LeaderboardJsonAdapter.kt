/*
 * Maps the leaderboard mode, whose only field is number_of_possible_selections, to and from
 * Mode.Leaderboard. fromJson reads one object, ignores other keys and throws a JsonDataException
 * when the field is absent or null. toJson writes that single key back.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

public class Mode_LeaderboardJsonAdapter public constructor(
  moshi: Moshi,
) : JsonAdapter<Mode.Leaderboard>() {
  /**
   * Single-entry table, so selectName returns 0 for number_of_possible_selections and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number_of_possible_selections")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "numberOfPossibleSelections")

  override fun toString(): String = "GeneratedJsonAdapter(Mode.Leaderboard)"

  override fun fromJson(reader: JsonReader): Mode.Leaderboard {
    // Errors are collected and reported together after the whole object was read.
    var result: Set<String> = emptySet()
    var numberOfPossibleSelections: Int? = null
    // Set on an explicit null so the later missing-property check does not add a second message
    // for the same field.
    var numberOfPossibleSelectionsWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
              result += Util.unexpectedNull("numberOfPossibleSelections",
                  "number_of_possible_selections", reader).message.orEmpty()
              numberOfPossibleSelectionsWasNull = true
          } else {
              numberOfPossibleSelections = _value
          }
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches here with the value null and the flag false, producing the
    // missing-property message.
    if (!numberOfPossibleSelectionsWasNull && numberOfPossibleSelections == null) {
      result += Util.missingProperty("numberOfPossibleSelections", "number_of_possible_selections",
          reader).message.orEmpty()
    }
    if (result.size != 0) {
      throw JsonDataException(result.joinToString("\n"))
    }
    return Mode.Leaderboard(
        numberOfPossibleSelections = numberOfPossibleSelections!!
    )
  }

  override fun toJson(writer: JsonWriter, value: Mode.Leaderboard?) {
    // Throws on null input rather than writing JSON null; wrap with nullSafe() for that.
    if (value === null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number_of_possible_selections")
    intAdapter.toJson(writer, value.numberOfPossibleSelections)
    writer.endObject()
  }
}

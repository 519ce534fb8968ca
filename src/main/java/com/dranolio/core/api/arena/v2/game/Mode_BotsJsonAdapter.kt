/*
 * Converts the bots mode between JSON and Mode.Bots. fromJson walks one JSON object and matches
 * each key against a fixed name table. It hands each value to an adapter fetched once from the
 * supplied Moshi and builds the object only if both fields arrived non-null. Problems are gathered
 * across the whole object and thrown together as one JsonDataException. toJson writes the two
 * fields back under their snake_case keys in a fixed order.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

public class Mode_BotsJsonAdapter public constructor(
  moshi: Moshi,
) : JsonAdapter<Mode.Bots>() {
  /**
   * Index order here is what selectName returns, so it must stay aligned with the 0 and 1 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number_of_possible_selections",
      "difficulties")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "numberOfPossibleSelections")

  /**
   * Built from the parameterized List<Difficulty> type; the last argument names the field in
   * lookup error messages.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Difficulty?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Difficulty::class.java),
      emptySet(), "difficulties")

  override fun toString(): String = "GeneratedJsonAdapter(Mode.Bots)"

  override fun fromJson(reader: JsonReader): Mode.Bots {
    // Errors are collected and reported together after the whole object was read.
    var result: Set<String> = emptySet()
    // A null here means the key was never seen, while the WasNull flag records an explicit JSON
    // null, so each bad field yields one message, not two.
    var numberOfPossibleSelections: Int? = null
    var difficulties: List<Difficulty?>? = null
    var numberOfPossibleSelectionsWasNull = false
    var difficultiesWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice: a later non-null value overwrites the earlier one,
      // but an earlier null has already recorded its message and set its flag.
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
        1 -> {
          val _value = listOfNullableEAdapter.fromJson(reader)
          if (_value == null) {
              result += Util.unexpectedNull("difficulties", "difficulties", reader).message.orEmpty()
              difficultiesWasNull = true
          } else {
              difficulties = _value
          }
        }
      }
    }
    reader.endObject()
    if (!numberOfPossibleSelectionsWasNull && numberOfPossibleSelections == null) {
      result += Util.missingProperty("numberOfPossibleSelections", "number_of_possible_selections",
          reader).message.orEmpty()
    }
    if (!difficultiesWasNull && difficulties == null) {
      result += Util.missingProperty("difficulties", "difficulties", reader).message.orEmpty()
    }
    // Messages join with newlines, so an object missing both fields reports two lines in one
    // exception.
    if (result.size != 0) {
      throw JsonDataException(result.joinToString("\n"))
    }
    // Every path that leaves a field null added a message above and threw, so these !! assertions
    // are only reached with both fields set.
    return Mode.Bots(
        numberOfPossibleSelections = numberOfPossibleSelections!!,
        difficulties = difficulties!! as List<Difficulty>
    )
  }

  override fun toJson(writer: JsonWriter, value: Mode.Bots?) {
    if (value === null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number_of_possible_selections")
    intAdapter.toJson(writer, value.numberOfPossibleSelections)
    writer.name("difficulties")
    listOfNullableEAdapter.toJson(writer, value.difficulties)
    writer.endObject()
  }
}

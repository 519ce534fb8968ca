/*
 * Reads and writes ActivityAssignment.FixedRounds as a JSON object with the keys competition_mode
 * and rounds. Each value goes through a Moshi adapter that is looked up once, when the adapter is
 * constructed. fromJson reads the object in one pass and matches keys by their index in options.
 * It collects every problem, whether an explicit null or an absent key, and then throws them
 * together in one JsonDataException. toJson writes both keys in the same order.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.KotlinNullPointerException

public class ActivityAssignment_FixedRoundsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActivityAssignment.FixedRounds>() {
  /**
   * The position of each name here is the branch number in fromJson's when, so the order must stay
   * in step: 0 is competition_mode and 1 is rounds.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "competition_mode",
      "rounds"
  )

  private val competitionModeAdapter: JsonAdapter<CompetitionMode> = moshi.adapter(CompetitionMode::class.java, emptySet(),
      "competitionMode")

  private val listOfNullableEAdapter: JsonAdapter<List<Round>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Round::class.java), emptySet(), "rounds")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ActivityAssignment.FixedRounds").append(')')
    }

  public override fun fromJson(reader: JsonReader): ActivityAssignment.FixedRounds {
    var competitionMode: CompetitionMode? = null
    var rounds: List<Round>? = null
    // Set once an explicit null was reported, so the field is not also reported as missing
    var competitionModeSet = false
    var roundsSet = false
    reader.beginObject()
    var missing: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Index -1 means the key matched none of options, and selectName leaves such a name
          // unread, so the name is skipped before its value and the unknown key is ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val competitionModeNotNull = competitionModeAdapter.fromJson(reader)
          // An explicit JSON null in a required field is recorded rather than thrown at once, so a
          // single pass can report every bad field.
          if (competitionModeNotNull == null) {
            missing = JsonErrorCollector.unexpectedNull("competitionMode", "competition_mode", reader, missing)
            competitionModeSet = true
          } else {
            competitionMode = competitionModeNotNull
          }
        }
        1 -> {
          val roundsNotNull = listOfNullableEAdapter.fromJson(reader)
          if (roundsNotNull == null) {
            missing = JsonErrorCollector.unexpectedNull("rounds", "rounds", reader, missing)
            roundsSet = true
          } else {
            rounds = roundsNotNull
          }
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is read, because keys may arrive in any
    // order; for input {} both fields are still null and unset, so missingProperty is called for
    // each.
    if (!competitionModeSet && competitionMode == null) {
      missing = JsonErrorCollector.missingProperty("competitionMode", "competition_mode", reader, missing)
    }
    if (!roundsSet && rounds == null) {
      missing = JsonErrorCollector.missingProperty("rounds", "rounds", reader, missing)
    }
    if (missing.size != 0) {
      throw JsonDataException(missing.joinToString("\n"))
    }
    // The !! assertions depend on the throw above having happened for any field that is still null
    // here.
    return ActivityAssignment.FixedRounds(competitionMode!!, rounds!!)
  }

  public override fun toJson(writer: JsonWriter, value: ActivityAssignment.FixedRounds?) {
    // A null value is rejected rather than written as JSON null; the message points callers to
    // nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("competition_mode")
    competitionModeAdapter.toJson(writer, value.competitionMode)
    writer.name("rounds")
    listOfNullableEAdapter.toJson(writer, value.rounds)
    writer.endObject()
  }
}

/*
 * Converts a Bots value to and from a JSON object holding one required string under "difficulty".
 * fromJson walks the object's names, keeps the matched value and skips every other name, then
 * gathers null or missing-field messages into a single JsonDataException before building the
 * value. toJson writes the one field back under the same JSON name and rejects a null value.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SelectedCompetitionMode_BotsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectedCompetitionMode.Bots>() {
  /**
   * selectName returns 0 for "difficulty", the only listed name, and -1 for any other name, which
   * picks the branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("difficulty")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "difficulty")

  public override fun fromJson(reader: JsonReader): SelectedCompetitionMode.Bots {
    var difficulty: String? = null
    // Separates an explicit JSON null from an absent key, so {"difficulty":null} yields one
    // unexpected-null message and no missing-property message.
    var difficultyWasNull: Boolean = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          difficulty = stringAdapter.fromJson(reader)
          if (difficulty == null) {
            errors = JsonErrorCollector.unexpectedNull("difficulty", "difficulty", reader, errors)
            difficultyWasNull = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader lined up on the next key, so
          // {"x":1,"difficulty":"hard"} still reads "hard".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (difficulty == null && !difficultyWasNull) {
      errors = JsonErrorCollector.missingProperty("difficulty", "difficulty", reader, errors)
    }
    // The !! below relies on this throw having happened whenever difficulty is still null.
    if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
    return SelectedCompetitionMode.Bots(
        difficulty = difficulty!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SelectedCompetitionMode.Bots?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("difficulty")
    stringAdapter.toJson(writer, value_.difficulty)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("SelectedCompetitionMode.Bots").append(')')
  }
}

/*
 * Converts a Challenge value to and from a JSON object with one required integer under "id".
 * fromJson matches "id" by option index, skips unknown names, and raises one JsonDataException
 * listing any null or missing-field messages. toJson writes "id" back and throws when handed a
 * null value.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SelectedCompetitionMode_ChallengeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectedCompetitionMode.Challenge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): SelectedCompetitionMode.Challenge {
    var id: Int? = null
    // An explicit {"id":null} sets this flag, so only the unexpected-null message is added; for {}
    // the flag stays false and the missing-property check fires instead.
    var idWasNull: Boolean = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier read, so {"id":1,"id":2} builds Challenge(id =
          // 2).
          id = intAdapter.fromJson(reader)
          if (id == null) {
            errors = JsonErrorCollector.unexpectedNull("id", "id", reader, errors)
            idWasNull = true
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
    if (id == null && !idWasNull) {
      errors = JsonErrorCollector.missingProperty("id", "id", reader, errors)
    }
    if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
    return SelectedCompetitionMode.Challenge(
        id = id!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SelectedCompetitionMode.Challenge?) {
    if (value_ == null) {
      // Moshi's nullSafe() wrapper handles null before this adapter is reached; a direct call with
      // null ends here.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("SelectedCompetitionMode.Challenge").append(')')
  }
}

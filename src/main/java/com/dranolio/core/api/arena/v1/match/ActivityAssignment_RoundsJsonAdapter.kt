/*
 * Reads and writes the rounds variant as a JSON object whose single required field, "rounds", is a
 * list decoded by the Round list adapter. Unknown keys are skipped. A null or absent "rounds" is
 * recorded and then reported by one JsonDataException after the object is closed.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ActivityAssignment_RoundsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityAssignment.Rounds>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rounds")

  private val listOfNullableEAdapter: JsonAdapter<List<Round>>

  override fun fromJson(reader: JsonReader): ActivityAssignment.Rounds {
    var errors: Set<String> = emptySet()
    var rounds: List<Round>? = null

    // Marks an explicit null so the absence check at the end does not add a second message for the
    // same key.
    var roundsNull: Boolean = false



    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
             val value = this.listOfNullableEAdapter.fromJson(reader)

            if (value == null) {
              errors = JsonErrorCollector.unexpectedNull("rounds", "rounds", reader,
                  errors)
              roundsNull = true
            }
            else {
              rounds = value
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The checks run only after endObject, so every key has been seen. For example, {"rounds":
    // null} yields one unexpected-null message and no missing-property one.
    reader.endObject()
    if (rounds == null && !roundsNull) {
      errors = JsonErrorCollector.missingProperty("rounds", "rounds", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ActivityAssignment.Rounds(
        rounds = rounds as List<Round>)
  }

  override fun toJson(writer: JsonWriter, value: ActivityAssignment.Rounds?) {
    // Only non-null values are written; callers that may pass null need the nullSafe wrapper named
    // in the message.
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("rounds")
    this.listOfNullableEAdapter.toJson(writer, value.rounds)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ActivityAssignment.Rounds)"

  init
  {
    this.listOfNullableEAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, Round::class.java), emptySet(), "rounds")

  }
}

/*
 * Converts Metadata to and from a JSON object with "session_id" and "session_completed" keys.
 * session_id may be absent or null, while session_completed must be present and non-null. Failures
 * are gathered into one JsonDataException after the object is read, and unknown keys are skipped.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Metadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("session_id", "session_completed")

  /**
   * The boxed Integer type is used so that a JSON null can be read into the nullable sessionId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "sessionId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "sessionCompleted")

  public override fun fromJson(reader: JsonReader): Metadata {
    // Null and missing values are collected and reported together
    var errors: Set<String> = emptySet()
    var sessionId: Int? = null
    var sessionCompleted: Boolean? = null
    reader.beginObject()
    // Tracks whether session_id appeared at all, since a null value and an absent key both leave
    // sessionId null.
    var sessionId_set = false
    var sessionCompleted_null = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          sessionId = nullableIntAdapter.fromJson(reader)
          sessionId_set = true
        }
        1 -> {
          val sessionCompleted_ = booleanAdapter.fromJson(reader)
          if (sessionCompleted_ == null) {
            errors = JsonErrorCollector.unexpectedNull("sessionCompleted", "session_completed", reader, errors)
            sessionCompleted_null = true
          } else {
            sessionCompleted = sessionCompleted_
          }
        }
      }
    }
    reader.endObject()
    // Example: {"session_id": 4} has no session_completed, so a missing-property error is added
    // and fromJson throws.
    if (sessionCompleted == null && !sessionCompleted_null) {
      errors = JsonErrorCollector.missingProperty("sessionCompleted", "session_completed", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Passing sessionId only when the key was read lets an absent key fall back to the constructor
    // default, which in Metadata is also null.
    if (sessionId_set) {
      return Metadata(
          sessionId = sessionId,
          sessionCompleted = sessionCompleted!!
      )
    } else {
      return Metadata(
          sessionCompleted = sessionCompleted!!)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Metadata?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session_id")
    nullableIntAdapter.toJson(writer, value_.sessionId)
    writer.name("session_completed")
    booleanAdapter.toJson(writer, value_.sessionCompleted)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Metadata").append(')')
    }
}

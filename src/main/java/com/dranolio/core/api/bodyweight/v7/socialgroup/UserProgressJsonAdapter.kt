/*
 * Converts a UserProgress to and from a JSON object with a single message key. Reading skips
 * unknown keys and notes a null or missing message in a set of errors, which is thrown as one
 * JsonDataException after the object ends. Writing needs a non-null value and emits just that key.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserProgressJsonAdapter(
  moshi: Moshi,
): JsonAdapter<UserProgress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "message")

  public override fun fromJson(reader: JsonReader): UserProgress {
    // Bit 0b1 means message was present but null, so the missing-key check below does not report
    // it again.
    var _flag_0: Int = 0
    var message: String? = null
    var _unknownNullE: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            _unknownNullE = JsonErrorCollector.unexpectedNull("message", "message", reader,
                _unknownNullE)
            _flag_0 = _flag_0 or 0b1
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unconsumed unknown name and its value must be skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} message stays null with the bit clear, so a missing message is recorded; {"message":
    // null} records only the null error.
    if (message == null && _flag_0 and 0b1 == 0) {
      _unknownNullE = JsonErrorCollector.missingProperty("message", "message", reader,
          _unknownNullE)
    }
    if (_unknownNullE.isNotEmpty()) {
      throw JsonDataException(_unknownNullE.joinToString("\n"))
    }
    return UserProgress(
        message = message!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserProgress?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserProgress").append(')') }
}

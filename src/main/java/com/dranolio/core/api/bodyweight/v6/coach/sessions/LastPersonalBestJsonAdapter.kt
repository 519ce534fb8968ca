/*
 * Converts LastPersonalBest to and from a JSON object with a string "value" and a boolean "star".
 * fromJson reads the object once and keeps each field in a local. It gathers problems into one
 * message set through JsonErrorCollector instead of stopping at the first one. After the object
 * closes it adds missing-key messages and throws them all together. toJson writes both keys in a
 * fixed order, and the index order of options must match the when branches.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class LastPersonalBestJsonAdapter(moshi: Moshi) : JsonAdapter<LastPersonalBest>() {
  public override fun fromJson(reader: JsonReader): LastPersonalBest? {
    var value_: String? = null
    var star: Boolean? = null
    // A flag is set to 1 when its key held JSON null, so the check after the loop reports only the
    // null and not a missing key as well; e.g. {"star":null} gives a null message for star and a
    // missing message for value.
    var _flag_value_ = 0
    var _flag_star_ = 0

    var _expectedKeys_ = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val _v_value_ = stringAdapter.fromJson(reader)
            if (_v_value_ != null) {
              value_ = _v_value_
            } else {
              _flag_value_ = 1
              _expectedKeys_ = JsonErrorCollector.unexpectedNull("value_", "value", reader, _expectedKeys_)
            }
        }
        1 -> {
            val _v_star = booleanAdapter.fromJson(reader)
            if (_v_star != null) {
              star = _v_star
            } else {
              _flag_star_ = 1
              _expectedKeys_ = JsonErrorCollector.unexpectedNull("star", "star", reader, _expectedKeys_)
            }
        }
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // value must be skipped before the next hasNext.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (value_ == null && _flag_value_ != 1) {
      _expectedKeys_ = JsonErrorCollector.missingProperty("value_", "value", reader, _expectedKeys_)
    }
    if (star == null && _flag_star_ != 1) {
      _expectedKeys_ = JsonErrorCollector.missingProperty("star", "star", reader, _expectedKeys_)
    }
    // The messages are joined with newlines into one exception, so the !! calls below run only
    // when the set came back empty.
    if (_expectedKeys_.isNotEmpty()) {
      throw JsonDataException(_expectedKeys_.joinToString("\n"))
    }
    return LastPersonalBest(
        value_!!,
        star!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LastPersonalBest?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("star")
    booleanAdapter.toJson(writer, value_.star)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LastPersonalBest").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("value", "star")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "star")
}

/*
 * Converts QuickAdapt to and from a JSON object whose one required key, "options", holds an array
 * decoded through Moshi's List<QuickAdaptOptions> adapter. fromJson records null and missing-key
 * problems through JsonErrorCollector. It throws them as one JsonDataException once the object
 * closes, and otherwise builds the wrapper. toJson writes the single key.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class QuickAdaptJsonAdapter(moshi: Moshi) : JsonAdapter<QuickAdapt>() {
  public override fun fromJson(reader: JsonReader): QuickAdapt? {
    var options_: List<QuickAdaptOptions>? = null
    var _flag_options_ = 0

    var _expectedKeys_ = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val _v_options_ = listOfQuickAdaptOptionsAdapter.fromJson(reader)
            if (_v_options_ != null) {
              options_ = _v_options_
            } else {
              // Marks an explicit null so the missing-key check below does not add a second
              // message for the same key.
              _flag_options_ = 1
              _expectedKeys_ = JsonErrorCollector.unexpectedNull("options", "options", reader, _expectedKeys_)
            }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (options_ == null && _flag_options_ != 1) {
      _expectedKeys_ = JsonErrorCollector.missingProperty("options", "options", reader, _expectedKeys_)
    }
    if (_expectedKeys_.isNotEmpty()) {
      throw JsonDataException(_expectedKeys_.joinToString("\n"))
    }
    return QuickAdapt(
        options_!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QuickAdapt?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    listOfQuickAdaptOptionsAdapter.toJson(writer, value_.options)
    writer.endObject()
  }

  /**
   * 32 is the exact length: a 21-character prefix, 10 for the name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("QuickAdapt").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("options")

  /**
   * A parameterized List type lets Moshi resolve the element adapter for QuickAdaptOptions; the
   * last argument only labels Moshi's error if no adapter is found.
   */
  private val listOfQuickAdaptOptionsAdapter: JsonAdapter<List<QuickAdaptOptions>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuickAdaptOptions::class.java),
      emptySet(), "options")
}

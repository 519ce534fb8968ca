package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class CalendarDayItem_TrainingSessionHeadlineJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalendarDayItem.TrainingSessionHeadline>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): CalendarDayItem.TrainingSessionHeadline {
    // Errors are collected and reported together after the whole object was read.
    var _errors: Set<String> = emptySet()
    // Bits of the properties that were read as an explicit null.
    var _mask0 = 0
    reader.beginObject()
    var title: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The continue leaves title null and moves on to the next name; bit 0x1 then stops the
          // check after endObject from reporting the same property as missing too.
          title = stringAdapter.fromJson(reader) ?: run {
            _errors = JsonErrorCollector.unexpectedNull("title", "title", reader, _errors)
            _mask0 = _mask0 or 0x1
            continue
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
    _errors = if ((_mask0 and 0x1) == 0x0 && title == null) {
      JsonErrorCollector.missingProperty("title", "title", reader, _errors)
    } else {
      _errors
    }
    if ( _errors.isNotEmpty()) {
      throw JsonDataException(_errors.joinToString("\n"))
    }
    // Any null title would have produced an error and a throw above, so title is non-null here.
    return CalendarDayItem.TrainingSessionHeadline(
      title = title!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CalendarDayItem.TrainingSessionHeadline?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("CalendarDayItem.TrainingSessionHeadline")
      .append(')') }
}

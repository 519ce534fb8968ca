/*
 * Reads and writes a CalendarDayItem.Tabs as a JSON object with three required string properties:
 * title, personalized and free. fromJson walks the object once and stores each recognised value in
 * a local. After endObject it checks which properties are still unset and throws one
 * JsonDataException covering every problem, so a caller sees all faults at once instead of only
 * the first. toJson writes the same three names in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class CalendarDayItem_TabsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalendarDayItem.Tabs>() {
  /**
   * selectName returns the position of a name in this list, so the order here must match the 0, 1
   * and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "personalized", "free")

  /**
   * The trailing "title" only labels the lookup; this one adapter is reused for personalized and
   * free as well.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): CalendarDayItem.Tabs {
    // Errors are collected and reported together after the whole object was read.
    var _errors: Set<String> = emptySet()
    // Bits of the properties that were read as an explicit null.
    var _mask0 = 0
    reader.beginObject()
    var title: String? = null
    var personalized: String? = null
    var free: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: run {
            _errors = JsonErrorCollector.unexpectedNull("title", "title", reader, _errors)
            _mask0 = _mask0 or 0x1
            continue
          }
        }
        1 -> {
          personalized = stringAdapter.fromJson(reader) ?: run {
            _errors = JsonErrorCollector.unexpectedNull("personalized", "personalized", reader, _errors)
            _mask0 = _mask0 or 0x2
            continue
          }
        }
        2 -> {
          free = stringAdapter.fromJson(reader) ?: run {
            _errors = JsonErrorCollector.unexpectedNull("free", "free", reader, _errors)
            _mask0 = _mask0 or 0x4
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
    // A property counts as missing only when it is still null and its null bit is unset, so an
    // explicit "title": null gives one unexpected-null error and not a missing-property error as
    // well.
    _errors = if ((_mask0 and 0x1) == 0x0 && title == null) {
      JsonErrorCollector.missingProperty("title", "title", reader, _errors)
    } else {
      _errors
    }
    _errors = if ((_mask0 and 0x2) == 0x0 && personalized == null) {
      JsonErrorCollector.missingProperty("personalized", "personalized", reader, _errors)
    } else {
      _errors
    }
    _errors = if ((_mask0 and 0x4) == 0x0 && free == null) {
      JsonErrorCollector.missingProperty("free", "free", reader, _errors)
    } else {
      _errors
    }
    if ( _errors.isNotEmpty()) {
      throw JsonDataException(_errors.joinToString("\n"))
    }
    // Getting here means no error was collected, so each of the three locals was set from a
    // non-null value and none of the !! operators can throw.
    return CalendarDayItem.Tabs(
      title = title!!,
      personalized = personalized!!,
      free = free!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CalendarDayItem.Tabs?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("personalized")
    stringAdapter.toJson(writer, value_.personalized)
    writer.name("free")
    stringAdapter.toJson(writer, value_.free)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CalendarDayItem.Tabs").append(')') }
}

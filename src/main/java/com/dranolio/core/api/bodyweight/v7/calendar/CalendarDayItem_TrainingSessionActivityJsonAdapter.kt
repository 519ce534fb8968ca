package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class CalendarDayItem_TrainingSessionActivityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalendarDayItem.TrainingSessionActivity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "collapsible", "completed", "movements")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "collapsible")

  /**
   * The list itself must be non-null, which fromJson enforces; its elements are read through the
   * adapter Moshi supplies for MovementDescription.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<MovementDescription?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MovementDescription::class.java),
      emptySet(), "movements")

  public override fun fromJson(reader: JsonReader): CalendarDayItem.TrainingSessionActivity {
    // Errors are collected and reported together after the whole object was read.
    var _errors: Set<String> = emptySet()
    // Cleared bits mark the parameters with defaults that were read.
    var _mask0 = -1
    // Bits of the properties that were read as an explicit null.
    var _nullMask0 = 0
    reader.beginObject()
    var title: String? = null
    var description: String? = null
    var collapsible: Boolean? = null
    var completed: Boolean? = null
    var movements: List<MovementDescription?>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Bit 0 is cleared as soon as the name is seen, so an explicit "title": null still
          // counts as supplied and null is passed instead of the default.
          _mask0 = _mask0 and 0xfffffffe.toInt()
          title = nullableStringAdapter.fromJson(reader)
       }
        1 -> {
          description = stringAdapter.fromJson(reader) ?: run {
            _errors = JsonErrorCollector.unexpectedNull("description", "description", reader, _errors)
            _nullMask0 = _nullMask0 or 0x2
            continue
          }
        }
        2 -> {
          collapsible = booleanAdapter.fromJson(reader) ?: run {
            _errors = JsonErrorCollector.unexpectedNull("collapsible", "collapsible", reader, _errors)
            _nullMask0 = _nullMask0 or 0x4
            continue
          }
        }
        3 -> {
          completed = booleanAdapter.fromJson(reader) ?: run {
            _errors = JsonErrorCollector.unexpectedNull("completed", "completed", reader, _errors)
            _nullMask0 = _nullMask0 or 0x8
            continue
          }
        }
        4 -> {
          movements = listOfNullableEAdapter.fromJson(reader) ?: run {
            _errors = JsonErrorCollector.unexpectedNull("movements", "movements", reader, _errors)
            _nullMask0 = _nullMask0 or 0x10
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
    // Bits in _nullMask0 follow constructor parameter order, so description is 0x2. Bit 0x1 goes
    // unused because title is nullable and never raises an unexpected-null error.
    _errors = if ((_nullMask0 and 0x2) == 0x0 && description == null) {
      JsonErrorCollector.missingProperty("description", "description", reader, _errors)
    } else {
      _errors
    }
    _errors = if ((_nullMask0 and 0x4) == 0x0 && collapsible == null) {
      JsonErrorCollector.missingProperty("collapsible", "collapsible", reader, _errors)
    } else {
      _errors
    }
    _errors = if ((_nullMask0 and 0x8) == 0x0 && completed == null) {
      JsonErrorCollector.missingProperty("completed", "completed", reader, _errors)
    } else {
      _errors
    }
    _errors = if ((_nullMask0 and 0x10) == 0x0 && movements == null) {
      JsonErrorCollector.missingProperty("movements", "movements", reader, _errors)
    } else {
      _errors
    }
    if ( _errors.isNotEmpty()) {
      throw JsonDataException(_errors.joinToString("\n"))
    }
    // Example: if title was read, -1 and 0xfffffffe gives 0xfffffffe, so title is passed. If the
    // title name never appeared, _mask0 stays -1 and the else branch runs.
    return if (_mask0 == 0xfffffffe.toInt()) {
      CalendarDayItem.TrainingSessionActivity(
        title = title,
        description = description!!,
        collapsible = collapsible!!,
        completed = completed!!,
        movements = movements!! as List<MovementDescription>
      )
    } else {
      // The title was absent, so it takes its default value.
      CalendarDayItem.TrainingSessionActivity(
        description = description!!,
        collapsible = collapsible!!,
        completed = completed!!,
        movements = movements!! as List<MovementDescription>
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null, so callers that need null support wrap this
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: CalendarDayItem.TrainingSessionActivity?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("collapsible")
    booleanAdapter.toJson(writer, value_.collapsible)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.name("movements")
    listOfNullableEAdapter.toJson(writer, value_.movements)
    writer.endObject()
  }

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("CalendarDayItem.TrainingSessionActivity").append(')')
      }
}

/*
 * Converts CalendarDay to and from JSON; date, appearance and items are required, while
 * training_session is optional. fromJson reads the object once and hands each value to the adapter
 * Moshi provides for its type. It gathers messages for required fields that are null or missing
 * and throws them together. It then uses a one-bit mask to decide whether to pass trainingSession
 * or leave it to the constructor default. toJson writes all four names in options order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import java.time.LocalDate
import kotlin.KotlinNullPointerException

public class CalendarDayJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalendarDay>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "appearance",
      "training_session", "items")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(),
      "date")

  private val calendarAppearanceAdapter: JsonAdapter<CalendarAppearance> =
      moshi.adapter(CalendarAppearance::class.java, emptySet(), "appearance")

  /**
   * An explicit null for training_session is stored as read and is not reported as an error.
   */
  private val nullableTrainingSessionAdapter: JsonAdapter<TrainingSession> =
      moshi.adapter(TrainingSession::class.java, emptySet(), "trainingSession")

  /**
   * Items are decoded by whatever adapter Moshi returns for a List of CalendarDayItem.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<CalendarDayItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CalendarDayItem::class.java), emptySet(), "items")

  public override fun toString(): String = "GeneratedJsonAdapter(CalendarDay)"

  public override fun fromJson(reader: JsonReader): CalendarDay {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    // Only bit 2 is used; it is cleared when training_session appears.
    var _mask0 = -1
    var date: LocalDate? = null
    var appearance: CalendarAppearance? = null
    var trainingSession: TrainingSession? = null
    var items: List<CalendarDayItem>? = null
    var dateWasNull = false
    var appearanceWasNull = false
    var itemsWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = localDateAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("date", "date", reader, errors)
            dateWasNull = true
          } else {
            date = result
          }
        }
        1 -> {
          val result = calendarAppearanceAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("appearance", "appearance", reader, errors)
            appearanceWasNull = true
          } else {
            appearance = result
          }
        }
        2 -> {
          // Presence, not value, clears the bit, so "training_session": null passes null to the
          // constructor rather than the default.
          trainingSession = nullableTrainingSessionAdapter.fromJson(reader)
          // 0xfffffffb is all bits except 0x4; as an Int it is -5, and -1 and -5 gives -5.
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("items", "items", reader, errors)
            itemsWasNull = true
          } else {
            items = result
          }
        }
      }
    }
    reader.endObject()
    if (!dateWasNull && date == null) {
      errors = JsonErrorCollector.missingProperty("date", "date", reader, errors)
    }
    if (!appearanceWasNull && appearance == null) {
      errors = JsonErrorCollector.missingProperty("appearance", "appearance", reader, errors)
    }
    if (!itemsWasNull && items == null) {
      errors = JsonErrorCollector.missingProperty("items", "items", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // An absent training_session keeps its constructor default.
    return if (_mask0 == 0xfffffffb.toInt()) {
      // _mask0 equals -5 only after the training_session branch has run, so the value read is
      // passed even when it is null. The !! assertions hold because a missing or null required
      // field has already caused the throw.
      CalendarDay(
          date = date!!,
          appearance = appearance!!,
          trainingSession = trainingSession,
          items = items!!
      )
    } else {
      // training_session never appeared, so the constructor default is used.
      CalendarDay(date = date!!, appearance = appearance!!, items = items!!)
    }
  }

  public override fun toJson(writer: JsonWriter, value: CalendarDay?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    localDateAdapter.toJson(writer, value.date)
    writer.name("appearance")
    calendarAppearanceAdapter.toJson(writer, value.appearance)
    writer.name("training_session")
    // Whether a null trainingSession is actually emitted depends on the writer's serializeNulls
    // setting.
    nullableTrainingSessionAdapter.toJson(writer, value.trainingSession)
    writer.name("items")
    listOfNullableEAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}

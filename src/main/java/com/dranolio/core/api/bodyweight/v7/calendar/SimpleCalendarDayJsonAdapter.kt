/*
 * Reads and writes SimpleCalendarDay as JSON, using Moshi adapters for LocalDate, Boolean and
 * CalendarAppearance. fromJson reads the object in one pass into nullable locals. It sends each
 * null or absent field through JsonErrorCollector with both its Kotlin name and its JSON key, then
 * throws a single JsonDataException with every message before constructing the day. toJson emits
 * the four keys in declaration order, using training_day for trainingDay.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import kotlin.KotlinNullPointerException

public class SimpleCalendarDayJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleCalendarDay>() {
  /**
   * Index order used by selectName below: date 0, completed 1, appearance 2, training_day 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date",
      "completed", "appearance", "training_day")

  /**
   * Moshi has no built-in LocalDate adapter, so the Moshi passed in must have one registered or
   * construction fails here.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "date")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "completed")

  private val calendarAppearanceAdapter: JsonAdapter<CalendarAppearance> =
      moshi.adapter(CalendarAppearance::class.java, emptySet(), "appearance")

  public override fun fromJson(reader: JsonReader): SimpleCalendarDay {
    var date: LocalDate? = null
    var completed: Boolean? = null
    var appearance: CalendarAppearance? = null
    var trainingDay: Boolean? = null
    var errors: Set<String> = emptySet()
    // Marks a field seen as explicit null, so the post-loop checks do not also report it as
    // missing.
    var date_From_Json_NonNull = false
    var completed_From_Json_NonNull = false
    var appearance_From_Json_NonNull = false
    var trainingDay_From_Json_NonNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, but an earlier null still leaves its error,
      // so the read fails anyway.
      when (reader.selectName(options)) {
        0 -> {
          val _result = localDateAdapter.fromJson(reader)
          if (_result != null) {
            date = _result
          } else {
            errors = JsonErrorCollector.unexpectedNull("date", "date", reader, errors)
            date_From_Json_NonNull = true
          }
        }
        1 -> {
          val _result = booleanAdapter.fromJson(reader)
          if (_result != null) {
            completed = _result
          } else {
            errors = JsonErrorCollector.unexpectedNull("completed", "completed", reader, errors)
            completed_From_Json_NonNull = true
          }
        }
        2 -> {
          val _result = calendarAppearanceAdapter.fromJson(reader)
          if (_result != null) {
            appearance = _result
          } else {
            errors = JsonErrorCollector.unexpectedNull("appearance", "appearance", reader, errors)
            appearance_From_Json_NonNull = true
          }
        }
        3 -> {
          val _result = booleanAdapter.fromJson(reader)
          if (_result != null) {
            trainingDay = _result
          } else {
            // Passes the Kotlin property name first and the JSON key second; only this field has
            // them differ.
            errors = JsonErrorCollector.unexpectedNull("trainingDay", "training_day", reader, errors)
            trainingDay_From_Json_NonNull = true
          }
        }
        -1 -> {
          // Unknown keys give -1 and are dropped: first the name, then its full value, so the
          // reader stays aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"appearance":null} alone gives one unexpected-null message and three
    // missing-property messages, for date, completed and training_day, all in one exception.
    if (!date_From_Json_NonNull && date == null) {
      errors = JsonErrorCollector.missingProperty("date", "date", reader, errors)
    }
    if (!completed_From_Json_NonNull && completed == null) {
      errors = JsonErrorCollector.missingProperty("completed", "completed", reader, errors)
    }
    if (!appearance_From_Json_NonNull && appearance == null) {
      errors = JsonErrorCollector.missingProperty("appearance", "appearance", reader, errors)
    }
    if (!trainingDay_From_Json_NonNull && trainingDay == null) {
      errors = JsonErrorCollector.missingProperty("trainingDay", "training_day", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return SimpleCalendarDay(
      date = date!!,
       completed = completed!!,
       appearance = appearance!!,
       trainingDay = trainingDay!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SimpleCalendarDay?) {
    // Null is rejected; writing nullable values needs the adapter wrapped with nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    localDateAdapter.toJson(writer, value_.date)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.name("appearance")
    calendarAppearanceAdapter.toJson(writer, value_.appearance)
    writer.name("training_day")
    booleanAdapter.toJson(writer, value_.trainingDay)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SimpleCalendarDay)"
}

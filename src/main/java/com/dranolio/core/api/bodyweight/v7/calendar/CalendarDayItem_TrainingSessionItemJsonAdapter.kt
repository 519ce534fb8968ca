package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class CalendarDayItem_TrainingSessionItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalendarDayItem.TrainingSessionItem>() {
  /**
   * The branch numbers in fromJson are positions in this list, and the bit masks follow the same
   * order, so adding or reordering a name means renumbering both the when branches and the masks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("session_id", "headline", "title",
      "subtitle", "completed", "picture_url", "appearance", "statistics", "metadata")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sessionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "headline")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "completed")

  private val calendarAppearanceAdapter: JsonAdapter<CalendarAppearance> =
      moshi.adapter(CalendarAppearance::class.java, emptySet(), "appearance")

  /**
   * A JSON null list is accepted and stored as null instead of being reported as an error.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<TrainingSessionStatistic?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TrainingSessionStatistic::class.java), emptySet(), "statistics")

  private val trainingSessionMetadataAdapter: JsonAdapter<TrainingSessionMetadata> =
      moshi.adapter(TrainingSessionMetadata::class.java, emptySet(), "metadata")

  /**
   * The locals start as null so that absence can be told apart from a read value; a repeated name
   * with a non-null value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): CalendarDayItem.TrainingSessionItem {
    // Errors are collected and reported together after the whole object was read.
    var _errors: Set<String> = emptySet()
    // Cleared bits mark the parameters with defaults that were read.
    var _mask0 = -1
    // Bits of the properties that were read as an explicit null.
    var _nullMask0 = 0
    reader.beginObject()
    var sessionId: Int? = null
    var headline: String? = null
    var title: String? = null
    var subtitle: String? = null
    var completed: Boolean? = null
    var pictureUrl: String? = null
    var appearance: CalendarAppearance? = null
    var statistics: List<TrainingSessionStatistic?>? = null
    var metadata: TrainingSessionMetadata? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sessionId = intAdapter.fromJson(reader) ?: run {
            // Each error passes both the Kotlin name and the JSON name, here sessionId and
            // session_id.
            _errors = JsonErrorCollector.unexpectedNull("sessionId", "session_id", reader, _errors)
            _nullMask0 = _nullMask0 or 0x1
            continue
          }
        }
        1 -> {
          // Headline is parameter 1, so bit 0x2 is cleared. Like statistics below, it accepts
          // null, and reading it only records that the name was present.
          _mask0 = _mask0 and 0xfffffffd.toInt()
          headline = nullableStringAdapter.fromJson(reader)
       }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: run {
            _errors = JsonErrorCollector.unexpectedNull("title", "title", reader, _errors)
            _nullMask0 = _nullMask0 or 0x4
            continue
          }
        }
        3 -> {
          subtitle = stringAdapter.fromJson(reader) ?: run {
            _errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, _errors)
            _nullMask0 = _nullMask0 or 0x8
            continue
          }
        }
        4 -> {
          completed = booleanAdapter.fromJson(reader) ?: run {
            _errors = JsonErrorCollector.unexpectedNull("completed", "completed", reader, _errors)
            _nullMask0 = _nullMask0 or 0x10
            continue
          }
        }
        5 -> {
          pictureUrl = stringAdapter.fromJson(reader) ?: run {
            _errors = JsonErrorCollector.unexpectedNull("pictureUrl", "picture_url", reader, _errors)
            _nullMask0 = _nullMask0 or 0x20
            continue
          }
        }
        6 -> {
          appearance = calendarAppearanceAdapter.fromJson(reader) ?: run {
            _errors = JsonErrorCollector.unexpectedNull("appearance", "appearance", reader, _errors)
            _nullMask0 = _nullMask0 or 0x40
            continue
          }
        }
        7 -> {
          // Statistics is parameter 7, so bit 0x80 is cleared; this gives 0xffffff7f when headline
          // is absent.
          _mask0 = _mask0 and 0xffffff7f.toInt()
          statistics = nullableListOfNullableEAdapter.fromJson(reader)
       }
        8 -> {
          metadata = trainingSessionMetadataAdapter.fromJson(reader) ?: run {
            _errors = JsonErrorCollector.unexpectedNull("metadata", "metadata", reader, _errors)
            _nullMask0 = _nullMask0 or 0x100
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
    // Bits 0x2 and 0x80 are never set in _nullMask0, because the two optional properties are left
    // out of these checks. Each required property is reported as missing only if it is null and
    // was not already flagged as an explicit null.
    _errors = if ((_nullMask0 and 0x1) == 0x0 && sessionId == null) {
      JsonErrorCollector.missingProperty("sessionId", "session_id", reader, _errors)
    } else {
      _errors
    }
    _errors = if ((_nullMask0 and 0x4) == 0x0 && title == null) {
      JsonErrorCollector.missingProperty("title", "title", reader, _errors)
    } else {
      _errors
    }
    _errors = if ((_nullMask0 and 0x8) == 0x0 && subtitle == null) {
      JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, _errors)
    } else {
      _errors
    }
    _errors = if ((_nullMask0 and 0x10) == 0x0 && completed == null) {
      JsonErrorCollector.missingProperty("completed", "completed", reader, _errors)
    } else {
      _errors
    }
    _errors = if ((_nullMask0 and 0x20) == 0x0 && pictureUrl == null) {
      JsonErrorCollector.missingProperty("pictureUrl", "picture_url", reader, _errors)
    } else {
      _errors
    }
    _errors = if ((_nullMask0 and 0x40) == 0x0 && appearance == null) {
      JsonErrorCollector.missingProperty("appearance", "appearance", reader, _errors)
    } else {
      _errors
    }
    _errors = if ((_nullMask0 and 0x100) == 0x0 && metadata == null) {
      JsonErrorCollector.missingProperty("metadata", "metadata", reader, _errors)
    } else {
      _errors
    }
    if ( _errors.isNotEmpty()) {
      // The collected messages are joined with newlines, so a payload with several faults is
      // reported in a single exception.
      throw JsonDataException(_errors.joinToString("\n"))
    }
    // Absent headline and statistics take their default values.
    return when (_mask0) {
      // Both optional names were read: -1 with 0x2 and 0x80 cleared is 0xffffff7d, so headline and
      // statistics are both passed through, even if null.
      0xffffff7d.toInt() -> CalendarDayItem.TrainingSessionItem(
        sessionId = sessionId!!,
        headline = headline,
        title = title!!,
        subtitle = subtitle!!,
        completed = completed!!,
        pictureUrl = pictureUrl!!,
        appearance = appearance!!,
        statistics = statistics as List<TrainingSessionStatistic>?,
        metadata = metadata!!
      )
      // Only headline was read (0xfffffffd), so statistics is left out and takes its default.
      0xfffffffd.toInt() -> CalendarDayItem.TrainingSessionItem(
        sessionId = sessionId!!,
        headline = headline,
        title = title!!,
        subtitle = subtitle!!,
        completed = completed!!,
        pictureUrl = pictureUrl!!,
        appearance = appearance!!,
        metadata = metadata!!
      )
      // Only statistics was read (0xffffff7f), so headline is left out and takes its default.
      0xffffff7f.toInt() -> CalendarDayItem.TrainingSessionItem(
        sessionId = sessionId!!,
        title = title!!,
        subtitle = subtitle!!,
        completed = completed!!,
        pictureUrl = pictureUrl!!,
        appearance = appearance!!,
        statistics = statistics as List<TrainingSessionStatistic>?,
        metadata = metadata!!
      )
      else -> CalendarDayItem.TrainingSessionItem(
        sessionId = sessionId!!,
        title = title!!,
        subtitle = subtitle!!,
        completed = completed!!,
        pictureUrl = pictureUrl!!,
        appearance = appearance!!,
        metadata = metadata!!
      )
    }
  }

  /**
   * Headline and statistics are written even when null; whether a null name and value appear in
   * the output is left to the nullable adapters and the writer's null handling.
   */
  public override fun toJson(writer: JsonWriter, value_: CalendarDayItem.TrainingSessionItem?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session_id")
    intAdapter.toJson(writer, value_.sessionId)
    writer.name("headline")
    nullableStringAdapter.toJson(writer, value_.headline)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("appearance")
    calendarAppearanceAdapter.toJson(writer, value_.appearance)
    writer.name("statistics")
    nullableListOfNullableEAdapter.toJson(writer, value_.statistics)
    writer.name("metadata")
    trainingSessionMetadataAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("CalendarDayItem.TrainingSessionItem").append(')')
      }
}

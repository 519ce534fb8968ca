/*
 * Converts CalendarDayItem.TrainingSessionOverview to and from JSON with Moshi, pairing snake_case
 * names such as body_regions with the Kotlin properties. fromJson reads the object once, matching
 * each name against options by index and keeping values in nullable locals. Problems with required
 * fields are collected as messages rather than thrown at once; after the object closes, absent
 * names are added and everything is thrown as one JsonDataException. Otherwise a bit mask of which
 * optional fields appeared picks one of four constructor calls. toJson writes all nine fields back
 * under the same names, using the same delegate adapters.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import kotlin.KotlinNullPointerException

/**
 * The Moshi instance is used only in the property initializers below, so delegate adapters are
 * looked up once per adapter instance, not on every read.
 */
public class CalendarDayItem_TrainingSessionOverviewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalendarDayItem.TrainingSessionOverview>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson are numbered to
   * match: headline is 0 and body_regions is 8. Reordering these names means renumbering the
   * branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headline", "title", "description",
      "time", "points", "focus", "equipment", "gender", "body_regions")

  /**
   * Both headline and equipment are read through this adapter, which lets an explicit JSON null
   * through as a value instead of an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "headline")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val genderForSessionAdapter: JsonAdapter<GenderForSession> =
      moshi.adapter(GenderForSession::class.java, emptySet(), "gender")

  private val listOfNullableEAdapter: JsonAdapter<List<BodyRegion>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BodyRegion::class.java), emptySet(), "bodyRegions")

  public override fun toString(): String = "GeneratedJsonAdapter(CalendarDayItem.TrainingSessionOverview)"

  public override fun fromJson(reader: JsonReader): CalendarDayItem.TrainingSessionOverview {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    // Starts with every bit set. Bit 0 (0x1) is cleared when headline appears and bit 6 (0x40)
    // when equipment appears, even if the value is null, so the mask records presence rather than
    // content.
    var _mask0 = -1
    var headline: String? = null
    var title: String? = null
    var description: String? = null
    var time: String? = null
    var points: String? = null
    var focus: String? = null
    var equipment: String? = null
    var gender: GenderForSession? = null
    var bodyRegions: List<BodyRegion>? = null
    // These flags separate a field sent as null, which is already reported as an unexpected null,
    // from a field never sent, so each required field yields at most one message.
    var titleWasNull = false
    var descriptionWasNull = false
    var timeWasNull = false
    var pointsWasNull = false
    var focusWasNull = false
    var genderWasNull = false
    var bodyRegionsWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // For a name not in options, selectName returns -1 without consuming it, so skipName has to
      // run before skipValue; unknown fields are ignored rather than rejected.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If a name appears more than once, the last value read wins; this holds for every
          // branch.
          headline = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x1.inv()
        }
        1 -> {
          // A null result is recorded, and reading continues instead of throwing, so later fields
          // are still checked.
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
            titleWasNull = true
          } else {
            title = result
          }
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("description", "description", reader, errors)
            descriptionWasNull = true
          } else {
            description = result
          }
        }
        3 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("time", "time", reader, errors)
            timeWasNull = true
          } else {
            time = result
          }
        }
        4 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("points", "points", reader, errors)
            pointsWasNull = true
          } else {
            points = result
          }
        }
        5 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("focus", "focus", reader, errors)
            focusWasNull = true
          } else {
            focus = result
          }
        }
        6 -> {
          equipment = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x40.inv()
        }
        7 -> {
          val result = genderForSessionAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("gender", "gender", reader, errors)
            genderWasNull = true
          } else {
            gender = result
          }
        }
        8 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("bodyRegions", "body_regions", reader, errors)
            bodyRegionsWasNull = true
          } else {
            bodyRegions = result
          }
        }
      }
    }
    reader.endObject()
    // Only fields whose name never appeared reach these checks; a field sent as null has its flag
    // set and is passed over.
    if (!titleWasNull && title == null) {
      errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
    }
    if (!descriptionWasNull && description == null) {
      errors = JsonErrorCollector.missingProperty("description", "description", reader, errors)
    }
    if (!timeWasNull && time == null) {
      errors = JsonErrorCollector.missingProperty("time", "time", reader, errors)
    }
    if (!pointsWasNull && points == null) {
      errors = JsonErrorCollector.missingProperty("points", "points", reader, errors)
    }
    if (!focusWasNull && focus == null) {
      errors = JsonErrorCollector.missingProperty("focus", "focus", reader, errors)
    }
    if (!genderWasNull && gender == null) {
      errors = JsonErrorCollector.missingProperty("gender", "gender", reader, errors)
    }
    if (!bodyRegionsWasNull && bodyRegions == null) {
      errors = JsonErrorCollector.missingProperty("bodyRegions", "body_regions", reader, errors)
    }
    // All collected messages go into one exception, one per line, so the caller sees every bad
    // field of this object at once.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Properties absent from the JSON keep their constructor defaults.
    return if (_mask0 == -66) {
      // With both optional fields present, -1 with bits 0x1 and 0x40 cleared gives -1 - 1 - 64 =
      // -66, so both values are passed, explicit nulls included. The !! assertions hold because
      // any required field still null has already caused the throw above.
      CalendarDayItem.TrainingSessionOverview(
          headline = headline,
          title = title!!,
          description = description!!,
          time = time!!,
          points = points!!,
          focus = focus!!,
          equipment = equipment,
          gender = gender!!,
          bodyRegions = bodyRegions!!
      )
    } else if ((_mask0 and 0x1) == 0) {
      // Reached when headline appeared but equipment did not, since the both-present case was
      // taken above; equipment is left to its constructor default.
      CalendarDayItem.TrainingSessionOverview(headline = headline, title = title!!, description =
          description!!, time = time!!, points = points!!, focus = focus!!, gender = gender!!,
          bodyRegions = bodyRegions!!)
    } else if ((_mask0 and 0x40) == 0) {
      // Reached when only equipment appeared; headline keeps its constructor default.
      CalendarDayItem.TrainingSessionOverview(title = title!!, description = description!!, time =
          time!!, points = points!!, focus = focus!!, equipment = equipment, gender = gender!!,
          bodyRegions = bodyRegions!!)
    } else {
      // Neither optional field appeared, so both keep their constructor defaults.
      CalendarDayItem.TrainingSessionOverview(title = title!!, description = description!!, time =
          time!!, points = points!!, focus = focus!!, gender = gender!!, bodyRegions =
          bodyRegions!!)
    }
  }

  public override fun toJson(writer: JsonWriter, value: CalendarDayItem.TrainingSessionOverview?): Unit {
    // A null top-level value is rejected; wrapping this adapter with nullSafe() writes null
    // without calling in here.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in options order. headline and equipment are always named; whether a null
    // value is emitted for them depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("headline")
    nullableStringAdapter.toJson(writer, value.headline)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.name("points")
    stringAdapter.toJson(writer, value.points)
    writer.name("focus")
    stringAdapter.toJson(writer, value.focus)
    writer.name("equipment")
    nullableStringAdapter.toJson(writer, value.equipment)
    writer.name("gender")
    genderForSessionAdapter.toJson(writer, value.gender)
    writer.name("body_regions")
    listOfNullableEAdapter.toJson(writer, value.bodyRegions)
    writer.endObject()
  }
}

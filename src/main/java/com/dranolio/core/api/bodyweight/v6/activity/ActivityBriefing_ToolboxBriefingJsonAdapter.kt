/*
 * Converts ActivityBriefing.ToolboxBriefing to and from a JSON object with ten snake_case keys,
 * using one Moshi adapter per value type, each built once in the constructor. fromJson walks the
 * object and stores each recognized value in a local. Required properties that arrive as null or
 * never arrive are gathered into one error set, which becomes a single JsonDataException once the
 * object has been read. The optional description, difficulty and volume clear bits in mask0 when
 * present, and that mask decides whether the direct constructor or the defaults-applying one
 * builds the result. toJson emits the ten keys in the same order as the options list.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import kotlin.KotlinNullPointerException
import kotlin.jvm.internal.DefaultConstructorMarker

public class ActivityBriefing_ToolboxBriefingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityBriefing.ToolboxBriefing>() {
  /**
   * fromJson's when dispatches on indexes 0 to 9 of this list, so the list and those branches must
   * change together.
   */
  private val options: JsonReader.Options = run {
    JsonReader.Options.of("description", "points", "tags", "body_regions", "info",
        "instruction_videos", "summary", "difficulty", "volume", "adjustables")
  }

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * points is the only numeric property and is required; the reflective constructor lookup in
   * fromJson declares its slot as primitive float.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "points")

  private val listOfNullableEAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * The list-valued properties each get their own adapter because their element types differ, and
   * all of them are required.
   */
  private val listOfNullableEAdapter1: JsonAdapter<List<BodyRegion>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BodyRegion::class.java),
      emptySet(), "bodyRegions")

  private val listOfNullableEAdapter2: JsonAdapter<List<InfoItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InfoItem::class.java), emptySet(),
      "info")

  private val listOfNullableEAdapter3: JsonAdapter<List<InstructionVideo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InstructionVideo::class.java),
      emptySet(), "instructionVideos")

  private val listOfNullableEAdapter4: JsonAdapter<List<SummaryItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SummaryItem::class.java),
      emptySet(), "summary")

  /**
   * difficulty and volume are nullable objects; a JSON null for either is stored as null without
   * an error.
   */
  private val nullableDifficultyAdapter: JsonAdapter<Difficulty?> =
      moshi.adapter(Difficulty::class.java, emptySet(), "difficulty")

  private val nullableVolumeAdapter: JsonAdapter<Volume?> = moshi.adapter(Volume::class.java,
      emptySet(), "volume")

  private val listOfNullableEAdapter5: JsonAdapter<List<Adjustable>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Adjustable::class.java),
      emptySet(), "adjustables")

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ActivityBriefing.ToolboxBriefing").append(')')
  }

  /**
   * A required property sent as null gets an unexpected-null entry and its WasNull flag, which
   * stops a second missing-property entry for it. An optional property's key, even with a null
   * value, clears its mask bit, so the value read replaces the constructor default.
   */
  override fun fromJson(reader: JsonReader): ActivityBriefing.ToolboxBriefing? {
    // Errors are collected so that all of them are reported together.
    var errors: Set<String> = emptySet()
    var description: String? = null
    var points: Float? = null
    var tags: List<String>? = null
    var bodyRegions: List<BodyRegion>? = null
    var info: List<InfoItem>? = null
    var instructionVideos: List<InstructionVideo>? = null
    var summary: List<SummaryItem>? = null
    var difficulty: Difficulty? = null
    var volume: Volume? = null
    var adjustables: List<Adjustable>? = null
    // Bit n belongs to constructor parameter n. description is parameter 0 and clears 0x1,
    // difficulty is parameter 7 and clears 0x80, and volume is parameter 8 and clears 0x100.
    var mask0 = 0xffffffff.toInt()
    var pointsWasNull = false
    var tagsWasNull = false
    var bodyRegionsWasNull = false
    var infoWasNull = false
    var instructionVideosWasNull = false
    var summaryWasNull = false
    var adjustablesWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options yields -1. A repeated key overwrites the earlier value, but an
      // earlier null for a required key stays in errors.
      when (reader.selectName(options)) {
        0 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val result = floatAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("points", "points", reader, errors)
            pointsWasNull = true
          } else {
            points = result
          }
        }
        2 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("tags", "tags", reader, errors)
            tagsWasNull = true
          } else {
            tags = result
          }
        }
        3 -> {
          val result = listOfNullableEAdapter1.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("bodyRegions", "body_regions", reader, errors)
            bodyRegionsWasNull = true
          } else {
            bodyRegions = result
          }
        }
        4 -> {
          val result = listOfNullableEAdapter2.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("info", "info", reader, errors)
            infoWasNull = true
          } else {
            info = result
          }
        }
        5 -> {
          val result = listOfNullableEAdapter3.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("instructionVideos", "instruction_videos", reader, errors)
            instructionVideosWasNull = true
          } else {
            instructionVideos = result
          }
        }
        6 -> {
          val result = listOfNullableEAdapter4.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("summary", "summary", reader, errors)
            summaryWasNull = true
          } else {
            summary = result
          }
        }
        7 -> {
          difficulty = nullableDifficultyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          volume = nullableVolumeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          val result = listOfNullableEAdapter5.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("adjustables", "adjustables", reader, errors)
            adjustablesWasNull = true
          } else {
            adjustables = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value after the unknown name, so nested objects or
          // arrays under unknown keys are discarded whole.
          reader.skipValue()
        }
      }
    }
    // Missing-property checks wait until the object is closed, because a key can appear anywhere
    // in it.
    reader.endObject()
    // A null local with its flag unset means the key never appeared; with the flag set, the error
    // was already added during the loop.
    if (!pointsWasNull && points == null) {
      errors = JsonErrorCollector.missingProperty("points", "points", reader, errors)
    }
    if (!tagsWasNull && tags == null) {
      errors = JsonErrorCollector.missingProperty("tags", "tags", reader, errors)
    }
    if (!bodyRegionsWasNull && bodyRegions == null) {
      errors = JsonErrorCollector.missingProperty("bodyRegions", "body_regions", reader, errors)
    }
    if (!infoWasNull && info == null) {
      errors = JsonErrorCollector.missingProperty("info", "info", reader, errors)
    }
    if (!instructionVideosWasNull && instructionVideos == null) {
      errors = JsonErrorCollector.missingProperty("instructionVideos", "instruction_videos", reader, errors)
    }
    if (!summaryWasNull && summary == null) {
      errors = JsonErrorCollector.missingProperty("summary", "summary", reader, errors)
    }
    if (!adjustablesWasNull && adjustables == null) {
      errors = JsonErrorCollector.missingProperty("adjustables", "adjustables", reader, errors)
    }
    // If this check passes, points and all six required lists are non-null, so the !! operators
    // below cannot throw.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // mask0 has this value only when every parameter with a default was present.
    if (mask0 == 0xfffffe7e.toInt()) {
      // Example: a body without volume leaves bit 8 set, giving 0xffffff7e instead of 0xfffffe7e,
      // so the reflective branch runs and volume gets its default. Sending "volume": null instead
      // clears the bit and passes null to this constructor. The reflective class list must match
      // the parameter types exactly, including primitive float for points.
      return ActivityBriefing.ToolboxBriefing(
        description = description,
        points = points!!,
        tags = tags!!,
        bodyRegions = bodyRegions!!,
        info = info!!,
        instructionVideos = instructionVideos!!,
        summary = summary!!,
        difficulty = difficulty,
        volume = volume,
        adjustables = adjustables!!
      )
    } else {
      // The synthetic constructor applies the defaults of the parameters whose bit is still set.
      return ActivityBriefing.ToolboxBriefing::class.java.getDeclaredConstructor(
        String::class.java,
        Float::class.javaPrimitiveType,
        List::class.java,
        List::class.java,
        List::class.java,
        List::class.java,
        List::class.java,
        Difficulty::class.java,
        Volume::class.java,
        List::class.java,
        Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java
      ).newInstance(
        description,
        points,
        tags,
        bodyRegions,
        info,
        instructionVideos,
        summary,
        difficulty,
        volume,
        adjustables,
        mask0,
        null
      )
    }
  }

  /**
   * Optional properties holding null are still given a name here; whether that name reaches the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ActivityBriefing.ToolboxBriefing?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("points")
    floatAdapter.toJson(writer, value.points)
    writer.name("tags")
    listOfNullableEAdapter.toJson(writer, value.tags)
    writer.name("body_regions")
    listOfNullableEAdapter1.toJson(writer, value.bodyRegions)
    writer.name("info")
    listOfNullableEAdapter2.toJson(writer, value.info)
    writer.name("instruction_videos")
    listOfNullableEAdapter3.toJson(writer, value.instructionVideos)
    writer.name("summary")
    listOfNullableEAdapter4.toJson(writer, value.summary)
    writer.name("difficulty")
    nullableDifficultyAdapter.toJson(writer, value.difficulty)
    writer.name("volume")
    nullableVolumeAdapter.toJson(writer, value.volume)
    writer.name("adjustables")
    listOfNullableEAdapter5.toJson(writer, value.adjustables)
    writer.endObject()
  }
}

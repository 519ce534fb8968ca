/*
 * Converts ActivityBriefing.LegacyBriefing to and from a JSON object whose snake_case keys map to
 * the class's camelCase properties, handing each value to an adapter that the Moshi instance
 * supplies once, at construction. fromJson reads keys in any order into local variables and
 * collects every required property that was null or absent into one error set. After the whole
 * object is consumed, that set becomes a single JsonDataException. A bit mask records which
 * optional keys appeared and picks between the plain constructor and the Kotlin default-argument
 * constructor. toJson writes all fourteen keys in a fixed order.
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

public class ActivityBriefing_LegacyBriefingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityBriefing.LegacyBriefing>() {
  /**
   * Each name's position here is the index that selectName returns and that the when branches in
   * fromJson match on, so reordering or inserting a name means renumbering those branches too.
   */
  private val options: JsonReader.Options = run {
    JsonReader.Options.of("category_slug", "base_name", "full_title", "subtitle", "pace_data",
        "points", "body_regions", "tags", "description", "free", "volume_description", "equipments",
        "label", "predicted_time")
  }

  /**
   * One adapter serves all four required string keys (category_slug, base_name, full_title,
   * points); the trailing name is the one Moshi uses in its error messages, even though the
   * adapter also reads the other keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categorySlug")

  /**
   * Serves subtitle, description and volume_description, where a JSON null is kept as a null value
   * rather than reported as an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  private val nullablePaceDataAdapter: JsonAdapter<PaceData?> = moshi.adapter(PaceData::class.java,
      emptySet(), "paceData")

  /**
   * Used for both body_regions and tags, which are both required lists of strings.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "bodyRegions")

  /**
   * Reads free, the only required value that is not a string or list; a null result is reported
   * like the other required fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "free")

  private val listOfNullableEAdapter1: JsonAdapter<List<Equipment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Equipment::class.java), emptySet(),
      "equipments")

  private val nullableLabelAdapter: JsonAdapter<Label?> = moshi.adapter(Label::class.java,
      emptySet(), "label")

  private val nullablePredictedTimeAdapter: JsonAdapter<PredictedTime?> =
      moshi.adapter(PredictedTime::class.java, emptySet(), "predictedTime")

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ActivityBriefing.LegacyBriefing").append(')')
  }

  /**
   * A required property sent as JSON null gets one unexpected-null entry, and its WasNull flag
   * keeps it from also being reported as missing after the loop. An optional property instead
   * clears its bit in mask0 whenever its key appears, even with a null value, so an explicit null
   * reaches the constructor instead of the declared default.
   */
  override fun fromJson(reader: JsonReader): ActivityBriefing.LegacyBriefing? {
    // Errors are collected so that all of them are reported together.
    var errors: Set<String> = emptySet()
    var categorySlug: String? = null
    var baseName: String? = null
    var fullTitle: String? = null
    var subtitle: String? = null
    var paceData: PaceData? = null
    var points: String? = null
    var bodyRegions: List<String>? = null
    var tags: List<String>? = null
    var description: String? = null
    var free: Boolean? = null
    var volumeDescription: String? = null
    var equipments: List<Equipment>? = null
    var label: Label? = null
    var predictedTime: PredictedTime? = null
    // All 32 bits start set, and bit n stands for constructor parameter n. For example, subtitle
    // is parameter 3, so its branch ANDs with 0xfffffff7 and clears only 0x8.
    var mask0 = 0xffffffff.toInt()
    var categorySlugWasNull = false
    var baseNameWasNull = false
    var fullTitleWasNull = false
    var pointsWasNull = false
    var bodyRegionsWasNull = false
    var tagsWasNull = false
    var freeWasNull = false
    var equipmentsWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one. An earlier null for a
      // required key is still recorded in errors, so the parse fails even when a later value is
      // valid.
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("categorySlug", "category_slug", reader, errors)
            categorySlugWasNull = true
          } else {
            categorySlug = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("baseName", "base_name", reader, errors)
            baseNameWasNull = true
          } else {
            baseName = result
          }
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("fullTitle", "full_title", reader, errors)
            fullTitleWasNull = true
          } else {
            fullTitle = result
          }
        }
        3 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          paceData = nullablePaceDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("points", "points", reader, errors)
            pointsWasNull = true
          } else {
            points = result
          }
        }
        6 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("bodyRegions", "body_regions", reader, errors)
            bodyRegionsWasNull = true
          } else {
            bodyRegions = result
          }
        }
        7 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("tags", "tags", reader, errors)
            tagsWasNull = true
          } else {
            tags = result
          }
        }
        8 -> {
          description = nullableStringAdapter.fromJson(reader)
          // description is parameter 8, so bit 0x100 is cleared; volume_description (parameter 10)
          // clears 0x400 in the same way below.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("free", "free", reader, errors)
            freeWasNull = true
          } else {
            free = result
          }
        }
        10 -> {
          volumeDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          val result = listOfNullableEAdapter1.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("equipments", "equipments", reader, errors)
            equipmentsWasNull = true
          } else {
            equipments = result
          }
        }
        12 -> {
          label = nullableLabelAdapter.fromJson(reader)
          // label is parameter 12 and clears 0x1000; predicted_time, parameter 13, clears 0x2000
          // next.
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          predictedTime = nullablePredictedTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its whole value, nested objects or arrays included, keeps
          // the reader in step for the next hasNext call.
          reader.skipValue()
        }
      }
    }
    // Absence can only be decided once every key has been seen, so the missing-property checks run
    // after the closing brace is consumed.
    reader.endObject()
    // A required local that is still null was either sent as null, which is already reported, or
    // never sent. The flag separates these two cases so each property yields at most one error.
    if (!categorySlugWasNull && categorySlug == null) {
      errors = JsonErrorCollector.missingProperty("categorySlug", "category_slug", reader, errors)
    }
    if (!baseNameWasNull && baseName == null) {
      errors = JsonErrorCollector.missingProperty("baseName", "base_name", reader, errors)
    }
    if (!fullTitleWasNull && fullTitle == null) {
      errors = JsonErrorCollector.missingProperty("fullTitle", "full_title", reader, errors)
    }
    if (!pointsWasNull && points == null) {
      errors = JsonErrorCollector.missingProperty("points", "points", reader, errors)
    }
    if (!bodyRegionsWasNull && bodyRegions == null) {
      errors = JsonErrorCollector.missingProperty("bodyRegions", "body_regions", reader, errors)
    }
    if (!tagsWasNull && tags == null) {
      errors = JsonErrorCollector.missingProperty("tags", "tags", reader, errors)
    }
    if (!freeWasNull && free == null) {
      errors = JsonErrorCollector.missingProperty("free", "free", reader, errors)
    }
    if (!equipmentsWasNull && equipments == null) {
      errors = JsonErrorCollector.missingProperty("equipments", "equipments", reader, errors)
    }
    // With no errors, all eight required locals are non-null, so none of the !! operators below
    // can throw.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // mask0 has this value only when every parameter with a default was present.
    if (mask0 == 0xffffcae7.toInt()) {
      // Example: a body with every key except label leaves bit 12 set, so mask0 is 0xffffdae7
      // rather than 0xffffcae7 and the reflective branch runs. In that branch, the class list
      // passed to getDeclaredConstructor must match the parameter types exactly, including
      // primitive boolean for free, the trailing int mask and DefaultConstructorMarker.
      return ActivityBriefing.LegacyBriefing(
        categorySlug = categorySlug!!,
        baseName = baseName!!,
        fullTitle = fullTitle!!,
        subtitle = subtitle,
        paceData = paceData,
        points = points!!,
        bodyRegions = bodyRegions!!,
        tags = tags!!,
        description = description,
        free = free!!,
        volumeDescription = volumeDescription,
        equipments = equipments!!,
        label = label,
        predictedTime = predictedTime
      )
    } else {
      // The synthetic constructor applies the defaults of the parameters whose bit is still set.
      return ActivityBriefing.LegacyBriefing::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        PaceData::class.java,
        String::class.java,
        List::class.java,
        List::class.java,
        String::class.java,
        Boolean::class.javaPrimitiveType,
        String::class.java,
        List::class.java,
        Label::class.java,
        PredictedTime::class.java,
        Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java
      ).newInstance(
        categorySlug,
        baseName,
        fullTitle,
        subtitle,
        paceData,
        points,
        bodyRegions,
        tags,
        description,
        free,
        volumeDescription,
        equipments,
        label,
        predictedTime,
        mask0,
        null
      )
    }
  }

  /**
   * Every key is written even when an optional property holds null. Whether such a name appears in
   * the output depends on the writer's serializeNulls setting. The key order here mirrors options
   * but does not depend on it.
   */
  override fun toJson(writer: JsonWriter, value: ActivityBriefing.LegacyBriefing?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_slug")
    stringAdapter.toJson(writer, value.categorySlug)
    writer.name("base_name")
    stringAdapter.toJson(writer, value.baseName)
    writer.name("full_title")
    stringAdapter.toJson(writer, value.fullTitle)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("pace_data")
    nullablePaceDataAdapter.toJson(writer, value.paceData)
    writer.name("points")
    stringAdapter.toJson(writer, value.points)
    writer.name("body_regions")
    listOfNullableEAdapter.toJson(writer, value.bodyRegions)
    writer.name("tags")
    listOfNullableEAdapter.toJson(writer, value.tags)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("free")
    booleanAdapter.toJson(writer, value.free)
    writer.name("volume_description")
    nullableStringAdapter.toJson(writer, value.volumeDescription)
    writer.name("equipments")
    listOfNullableEAdapter1.toJson(writer, value.equipments)
    writer.name("label")
    nullableLabelAdapter.toJson(writer, value.label)
    writer.name("predicted_time")
    nullablePredictedTimeAdapter.toJson(writer, value.predictedTime)
    writer.endObject()
  }
}

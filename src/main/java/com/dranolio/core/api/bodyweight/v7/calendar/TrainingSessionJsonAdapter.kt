/*
 * Converts a TrainingSession to and from a JSON object with snake_case keys, handing each property
 * to a Moshi adapter. fromJson reads the keys in any order and matches each one by its index in
 * options. It keeps each value in a local slot and adds every null or missing required field to
 * one error set, so a single JsonDataException reports all problems at once. A bit mask records
 * whether the optional activities_cta key appeared, and that choice decides which of two
 * constructor calls runs. toJson writes all seven keys back in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TrainingSessionJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingSession>() {

  /**
   * selectName returns a key's position in this list, and the when branches in fromJson depend on
   * those positions. Reordering or inserting a name here means renumbering the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "activities_cta",
    "completed_activity_ids",
    "uncompleted_activity_ids",
    "quick_adapt_cta",
    "quick_adapt_options",
    "metadata",
  )

  /**
   * Delegate adapters are looked up once, when this adapter is constructed, and reused on every
   * read and write.
   */
  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "activitiesCta")

  /**
   * One adapter serves both activity id lists. Elements are read as boxed Int, so the declared
   * element type admits null.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int?>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(),
      "completedActivityIds",
    )

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "quickAdaptCta")

  private val quickAdaptOptionsAdapter: JsonAdapter<List<QuickAdaptOptions?>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, QuickAdaptOptions::class.java),
      emptySet(),
      "quickAdaptOptions",
    )

  private val dayTrainingSessionMetadataAdapter: JsonAdapter<DayTrainingSessionMetadata> =
    moshi.adapter(DayTrainingSessionMetadata::class.java, emptySet(), "metadata")

  override fun fromJson(reader: JsonReader): TrainingSession {
    var result0: Int? = null
    var result1: String? = null
    var result2: List<Int?>? = null
    var result3: List<Int?>? = null
    var result4: String? = null
    var result5: List<QuickAdaptOptions?>? = null
    var result6: DayTrainingSessionMetadata? = null
    // Every bit starts set, and only bit 1 is ever cleared, when activities_cta is read, so the
    // mask ends as either -1 or -3.
    var mask0 = -1
    // Each setN flag marks a required field that arrived as an explicit JSON null, so the check
    // after endObject does not also report it as missing. set0 pairs with result0, and each later
    // setN pairs with result(N+1), because the optional activities_cta slot has no flag.
    var set0 = false
    var set1 = false
    var set2 = false
    var set3 = false
    var set4 = false
    var set5 = false

    // Errors build up instead of throwing at the first problem; the set returned by each collector
    // call replaces this one.
    var errors = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val tmp = intAdapter.fromJson(reader)
          // An explicit null is recorded, not thrown. The slot stays null, or keeps a value read
          // from an earlier duplicate key, but the recorded error still makes the read fail.
          if (tmp == null) {
            set0 = true
            errors = JsonErrorCollector.unexpectedNull("id", "id", reader, errors)
          } else {
            result0 = tmp
          }
        }
        // Null is a legal value here, so the result is stored without a check. Clearing bit 1
        // marks the key as present even when its value is null, and a repeated key leaves the mask
        // at -3.
        1 -> {
          result1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val tmp = listOfIntAdapter.fromJson(reader)
          if (tmp == null) {
            set1 = true
            errors =
              JsonErrorCollector.unexpectedNull("completedActivityIds", "completed_activity_ids", reader, errors)
          } else {
            result2 = tmp
          }
        }
        3 -> {
          val tmp = listOfIntAdapter.fromJson(reader)
          if (tmp == null) {
            set2 = true
            errors =
              JsonErrorCollector.unexpectedNull("uncompletedActivityIds", "uncompleted_activity_ids", reader, errors)
          } else {
            result3 = tmp
          }
        }
        4 -> {
          val tmp = stringAdapter.fromJson(reader)
          if (tmp == null) {
            set3 = true
            errors = JsonErrorCollector.unexpectedNull("quickAdaptCta", "quick_adapt_cta", reader, errors)
          } else {
            result4 = tmp
          }
        }
        5 -> {
          val tmp = quickAdaptOptionsAdapter.fromJson(reader)
          if (tmp == null) {
            set4 = true
            errors = JsonErrorCollector.unexpectedNull("quickAdaptOptions", "quick_adapt_options", reader, errors)
          } else {
            result5 = tmp
          }
        }
        6 -> {
          val tmp = dayTrainingSessionMetadataAdapter.fromJson(reader)
          if (tmp == null) {
            set5 = true
            errors = JsonErrorCollector.unexpectedNull("metadata", "metadata", reader, errors)
          } else {
            result6 = tmp
          }
        }
      }
    }
    reader.endObject()
    // A slot that is still null with its flag unset means the key never appeared. A flagged slot
    // already has an unexpectedNull entry, so it is not reported again here.
    if (result0 == null) {
      if (!set0) {
        errors = JsonErrorCollector.missingProperty("id", "id", reader, errors)
      }
    }
    if (result2 == null) {
      if (!set1) {
        errors = JsonErrorCollector.missingProperty("completedActivityIds", "completed_activity_ids", reader, errors)
      }
    }
    if (result3 == null) {
      if (!set2) {
        errors =
          JsonErrorCollector.missingProperty("uncompletedActivityIds", "uncompleted_activity_ids", reader, errors)
      }
    }
    if (result4 == null) {
      if (!set3) {
        errors = JsonErrorCollector.missingProperty("quickAdaptCta", "quick_adapt_cta", reader, errors)
      }
    }
    if (result5 == null) {
      if (!set4) {
        errors = JsonErrorCollector.missingProperty("quickAdaptOptions", "quick_adapt_options", reader, errors)
      }
    }
    if (result6 == null) {
      if (!set5) {
        errors = JsonErrorCollector.missingProperty("metadata", "metadata", reader, errors)
      }
    }
    // Messages are joined one per line, and because errors is a set, each distinct message appears
    // once.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // When "activities_cta" was absent, its default value is used.
    return if (mask0 == -3) {
      // Example: -1 and 0xfffffffd gives -3, so a payload containing activities_cta, even as null,
      // takes this branch and passes result1 through. The casts cannot meet null, because every
      // required slot was checked above.
      TrainingSession(
        result0 as Int,
        result1,
        result2 as List<Int>,
        result3 as List<Int>,
        result4 as String,
        result5 as List<QuickAdaptOptions>,
        result6 as DayTrainingSessionMetadata,
      )
    } else {
      // Leaving activitiesCta out of this named call lets the TrainingSession constructor supply
      // its own default.
      TrainingSession(
        id = result0 as Int,
        completedActivityIds = result2 as List<Int>,
        uncompletedActivityIds = result3 as List<Int>,
        quickAdaptCta = result4 as String,
        quickAdaptOptions = result5 as List<QuickAdaptOptions>,
        metadata = result6 as DayTrainingSessionMetadata,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TrainingSession?) {
    // Callers writing a session that may be null must wrap this adapter with nullSafe(), which
    // handles null before reaching here.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    // The name is written even when activitiesCta is null; whether the pair then appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("activities_cta")
    nullableStringAdapter.toJson(writer, value.activitiesCta)
    writer.name("completed_activity_ids")
    listOfIntAdapter.toJson(writer, value.completedActivityIds)
    writer.name("uncompleted_activity_ids")
    listOfIntAdapter.toJson(writer, value.uncompletedActivityIds)
    writer.name("quick_adapt_cta")
    stringAdapter.toJson(writer, value.quickAdaptCta)
    writer.name("quick_adapt_options")
    quickAdaptOptionsAdapter.toJson(writer, value.quickAdaptOptions)
    writer.name("metadata")
    dayTrainingSessionMetadataAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }

  /**
   * Label returned when this adapter is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TrainingSession)"
}

/*
 * Converts BadgeVariant to and from a JSON object, matching keys to locals by their index in the
 * options table. fromJson reads each known key into a nullable local and discards unknown ones. It
 * then reports explicit nulls and absent keys for the three required properties (picture_url,
 * legacy_picture_url, achieved) into one error set, and throws once if that set is not empty. The
 * four optional properties pass through as null when absent, and toJson writes all seven keys back
 * in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

class BadgeVariantJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeVariant>() {
  /**
   * Index order must match the numbered branches of fromJson; for instance "training_id" is index
   * 4 and goes to nullableIntAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
          "pb_time",
          "achieved_date",
          "picture_url",
          "legacy_picture_url",
          "training_id",
          "achieved",
          "base_activity_slug"
          )

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pbTime")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "achievedDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pictureUrl")

  /**
   * javaObjectType requests the boxed Integer type rather than primitive int, to match the
   * nullable trainingId.
   */
  private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "trainingId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "achieved")

  override fun toString(): String = "GeneratedJsonAdapter(BadgeVariant)"

  override fun fromJson(reader: JsonReader): BadgeVariant {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var pbTime: String? = null
    var achievedDate: LocalDate? = null
    var pictureUrl: String? = null
    var legacyPictureUrl: String? = null
    var trainingId: Int? = null
    var achieved: Boolean? = null
    var baseActivitySlug: String? = null
    // A required property whose null was already reported is not reported as missing again.
    var pictureUrlNull = false
    var legacyPictureUrlNull = false
    var achievedNull = false
    while (reader.hasNext()) {
      // -1 marks a name not in options; the name and its whole value, nested or not, are skipped
      // so parsing continues at the next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> pbTime = nullableStringAdapter.fromJson(reader)
        1 -> achievedDate = nullableLocalDateAdapter.fromJson(reader)
        2 -> {
          pictureUrl = stringAdapter.fromJson(reader)
          if (pictureUrl == null) {
        errors = JsonErrorCollector.unexpectedNull("pictureUrl", "picture_url",
                reader, errors)
            pictureUrlNull = true
          }
        }
        3 -> {
          legacyPictureUrl = stringAdapter.fromJson(reader)
          if (legacyPictureUrl == null) {
        errors = JsonErrorCollector.unexpectedNull("legacyPictureUrl", "legacy_picture_url",
                reader, errors)
            legacyPictureUrlNull = true
          }
        }
        4 -> trainingId = nullableIntAdapter.fromJson(reader)
        5 -> {
          achieved = booleanAdapter.fromJson(reader)
          // For {"achieved": null} this records an unexpected-null error and sets achievedNull.
          if (achieved == null) {
        errors = JsonErrorCollector.unexpectedNull("achieved", "achieved", reader, errors)
            achievedNull = true
          }
        }
        6 -> baseActivitySlug = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Absent required keys leave their local null with the flag unset; for example, an object
    // holding only pb_time reports all three required properties as missing.
    if (!pictureUrlNull && pictureUrl == null) {
        errors = JsonErrorCollector.missingProperty("pictureUrl","picture_url", reader, errors)
    }
    if (!legacyPictureUrlNull && legacyPictureUrl == null) {
        errors = JsonErrorCollector.missingProperty("legacyPictureUrl","legacy_picture_url", reader, errors)
    }
    if (!achievedNull && achieved == null) {
        errors = JsonErrorCollector.missingProperty("achieved","achieved", reader, errors)
    }
    // Throwing once with newline-joined messages reports every problem in the object, not just the
    // first.
    if (errors.isNotEmpty()) {
        throw JsonDataException(
                errors.joinToString("\n")
        )
    }
    // Optional fields pass through as read, or as null when absent; the !! calls depend on the
    // error check having thrown for any required null.
    return BadgeVariant(
            pbTime = pbTime,
            achievedDate = achievedDate,
            pictureUrl = pictureUrl!!,
            legacyPictureUrl = legacyPictureUrl!!,
            trainingId = trainingId,
            achieved = achieved!!,
            baseActivitySlug = baseActivitySlug)
  }

  override fun toJson(writer: JsonWriter, value: BadgeVariant?) {
    // Null values are refused; callers that need null output must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All seven keys are written on each call in options order, with optional ones given to their
    // adapters even when null.
    writer.beginObject()
    writer.name("pb_time")
    nullableStringAdapter.toJson(writer, value.pbTime)
    writer.name("achieved_date")
    nullableLocalDateAdapter.toJson(writer, value.achievedDate)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value.pictureUrl)
    writer.name("legacy_picture_url")
    stringAdapter.toJson(writer, value.legacyPictureUrl)
    writer.name("training_id")
    nullableIntAdapter.toJson(writer, value.trainingId)
    writer.name("achieved")
    booleanAdapter.toJson(writer, value.achieved)
    writer.name("base_activity_slug")
    nullableStringAdapter.toJson(writer, value.baseActivitySlug)
    writer.endObject()
  }
}

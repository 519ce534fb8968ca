/*
 * Converts BestPerformance to and from JSON with Moshi. fromJson walks the object once, matching
 * keys by index against options and handing each value to the string or list adapter. Null values
 * and absent keys are recorded in an error set that is threaded through JsonErrorCollector, and
 * one JsonDataException lists all of them instead of stopping at the first. toJson writes the
 * three fields in a fixed order. All parsing state is local to each call, so one adapter instance
 * can serve repeated calls.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BestPerformanceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BestPerformance>() {
  /**
   * The order of these keys sets the indices 0, 1 and 2 that selectName returns in fromJson, so
   * reordering them means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("performed_at", "score", "badge")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "performedAt")

  /**
   * Looked up once at construction so that every parse reuses the same adapter for the badge list.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<BadgeType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BadgeType::class.java),
      emptySet(), "badge")

  public override fun fromJson(reader: JsonReader): BestPerformance {
    // Unexpected nulls and missing properties are collected and reported together.
    var errors: Set<String> = emptySet()
    var `performedAt`: String? = null
    // Each Null flag separates a key that was present with a null value from a key that never
    // appeared, so the two cases get different messages.
    var performedAtNull = false
    var `score`: String? = null
    var scoreNull = false
    var `badge`: List<BadgeType>? = null
    var badgeNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, for example an extra "id" field.
      when (reader.selectName(options)) {
        0 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            errors = JsonErrorCollector.unexpectedNull("performedAt", "performed_at", reader, errors)
            performedAtNull = true
          } else {
            `performedAt` = _result
          }
        }
        1 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            errors = JsonErrorCollector.unexpectedNull("score", "score", reader, errors)
            scoreNull = true
          } else {
            `score` = _result
          }
        }
        2 -> {
          val _result = listOfNullableEAdapter.fromJson(reader)
          if (_result == null) {
            errors = JsonErrorCollector.unexpectedNull("badge", "badge", reader, errors)
            badgeNull = true
          } else {
            `badge` = _result
          }
        }
        -1 -> {
          // Both the name and its value must be consumed, or the reader cannot move on to the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key is reported missing only if it was neither set nor already reported as null; for
    // {"score":null}, score gets a null error and the other two get missing errors.
    if (!performedAtNull && `performedAt` == null) {
      errors = JsonErrorCollector.missingProperty("performedAt", "performed_at", reader, errors)
    }
    if (!scoreNull && `score` == null) {
      errors = JsonErrorCollector.missingProperty("score", "score", reader, errors)
    }
    if (!badgeNull && `badge` == null) {
      errors = JsonErrorCollector.missingProperty("badge", "badge", reader, errors)
    }
    if (errors.isNotEmpty()) {
      // All collected problems are joined with newlines into a single message.
      throw JsonDataException(errors.joinToString("\n"))
    }
    return BestPerformance(
        performedAt = `performedAt`!!,
        score = `score`!!,
        badge = `badge`!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: BestPerformance?) {
    // Null is refused here; wrapping the adapter with nullSafe() lets Moshi write a JSON null
    // instead.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("performed_at")
    stringAdapter.toJson(writer, value.performedAt)

    writer.name("score")
    stringAdapter.toJson(writer, value.score)

    writer.name("badge")
    listOfNullableEAdapter.toJson(writer, value.badge)

    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(BestPerformance)"
}

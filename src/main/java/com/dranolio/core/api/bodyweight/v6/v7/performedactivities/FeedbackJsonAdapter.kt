/*
 * Reads and writes Feedback objects as JSON objects with optional "exertion" and "technique" keys,
 * handing each value to the Moshi adapter for its type. fromJson records in a bit mask which keys
 * appeared, then picks the constructor call that passes only those, so absent keys keep Feedback's
 * own defaults. toJson always writes both keys.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FeedbackJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Feedback>() {
  private val options: JsonReader.Options = JsonReader.Options.of("exertion", "technique")

  private val nullableExertionFeedbackAdapter: JsonAdapter<ExertionFeedback?> =
      moshi.adapter(ExertionFeedback::class.java, emptySet(), "exertion")

  private val nullableTechniqueFeedbackAdapter: JsonAdapter<TechniqueFeedback?> =
      moshi.adapter(TechniqueFeedback::class.java, emptySet(), "technique")

  public override fun fromJson(reader: JsonReader): Feedback {
    reader.beginObject()
    var exertion: ExertionFeedback? = null
    var technique: TechniqueFeedback? = null
    // Starts with all bits set; reading exertion clears bit 0 and reading technique clears bit 1,
    // so both read gives -4, only exertion gives -2 and only technique gives -3.
    var mask0 = -1
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and that name and its value are
      // skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          exertion = nullableExertionFeedbackAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          technique = nullableTechniqueFeedbackAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -4) {
      Feedback(
          exertion = exertion,
          technique = technique
      )
    } else {
      // Properties that were not read keep their declared defaults
      when (mask0) {
        -2 -> Feedback(exertion = exertion)
        -3 -> Feedback(technique = technique)
        else -> Feedback()
      }
    }
  }

  /**
   * Null values are rejected here, so callers writing a nullable Feedback must wrap this adapter
   * with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: Feedback?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exertion")
    nullableExertionFeedbackAdapter.toJson(writer, value_.exertion)
    writer.name("technique")
    nullableTechniqueFeedbackAdapter.toJson(writer, value_.technique)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Feedback").append(')')
    }
}

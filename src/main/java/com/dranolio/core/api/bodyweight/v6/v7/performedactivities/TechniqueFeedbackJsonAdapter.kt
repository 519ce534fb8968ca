/*
 * Reads and writes TechniqueFeedback as a JSON object with keys value, struggled_movements and
 * star, using Moshi adapters for a string, a list of strings and a boolean. fromJson walks the
 * object once and keeps each field in a local. It notes explicit nulls separately from absent
 * keys, uses a bit mask to record whether struggled_movements appeared, and gathers every problem
 * into one error set that is checked after endObject. toJson writes the three keys in that fixed
 * order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class TechniqueFeedbackJsonAdapter(moshi: Moshi) : JsonAdapter<TechniqueFeedback>() {
  /**
   * selectName returns the index of the matched name, so the order here (0 value, 1
   * struggled_movements, 2 star) must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value",
      "struggled_movements", "star")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "value")

  private val nullableListOfNullableEAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "struggledMovements")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "star")

  public override fun fromJson(reader: JsonReader): TechniqueFeedback {
    // All problems are collected and reported together at the end.
    var errors: Set<String> = emptySet()
    var value_: String? = null
    var valueUnexpectedNull = false
    var struggledMovements: List<String?>? = null
    var star: Boolean? = null
    var starUnexpectedNull = false
    // Starts with every bit set, and only bit 1 is ever cleared, when struggled_movements is read:
    // -1 (0xFFFFFFFF) and 0xFFFFFFFD gives 0xFFFFFFFD.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
            valueUnexpectedNull = true
          } else {
            value_ = result
          }
        }
        1 -> {
          struggledMovements = nullableListOfNullableEAdapter.fromJson(reader)
          // struggledMovements was present, so its default is not used
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("star", "star", reader, errors)
            starUnexpectedNull = true
          } else {
            star = result
          }
        }
      }
    }
    reader.endObject()
    // The flag keeps a key sent as null from also being reported as missing. For {"star": null}
    // this yields two errors, an unexpected null for star and a missing value, which are thrown
    // together as one newline-joined message.
    if (!valueUnexpectedNull && value_ == null) {
      errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
    }
    if (star == null && !starUnexpectedNull) {
      errors = JsonErrorCollector.missingProperty("star", "star", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // When struggled_movements was present, the full constructor passes it; otherwise the shorter
    // call leaves struggledMovements at its declared default. The !! calls come after the error
    // check because every path that leaves value_ or star null goes through a JsonErrorCollector
    // call.
    return if (mask0 == 0xfffffffd.toInt()) {
      TechniqueFeedback(
          value = value_!!,
          struggledMovements = struggledMovements as List<String>?,
          star = star!!
      )
    } else {
      TechniqueFeedback(
          value = value_!!,
          star = star!!
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: TechniqueFeedback?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("struggled_movements")
    nullableListOfNullableEAdapter.toJson(writer, value.struggledMovements)
    writer.name("star")
    booleanAdapter.toJson(writer, value.star)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TechniqueFeedback").append(')') }
}

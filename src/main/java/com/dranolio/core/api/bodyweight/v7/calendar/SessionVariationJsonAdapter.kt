/*
 * Reads and writes SessionVariation as JSON, using Moshi adapters for the string and list fields.
 * fromJson walks the object once and keeps each known key in a local. It collects null or absent
 * fields through JsonErrorCollector, so that one JsonDataException can list them all before the
 * object is built. toJson writes both keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class SessionVariationJsonAdapter(moshi: Moshi) : JsonAdapter<SessionVariation>() {
  /**
   * The key order here fixes the indexes that selectName returns: 0 is category and 1 is
   * activities.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category",
      "activities")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  private val listOfNullableEAdapter: JsonAdapter<List<SessionActivity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SessionActivity::class.java),
      emptySet(), "activities")

  public override fun fromJson(reader: JsonReader): SessionVariation {
    var category: String? = null
    var activities: List<SessionActivity>? = null
    var errors: Set<String> = emptySet()
    // Set on an explicit null, so the check after the loop does not also report the field as
    // missing.
    var category_From_Json_NonNull = false
    var activities_From_Json_NonNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result != null) {
            category = _result
          } else {
            errors = JsonErrorCollector.unexpectedNull("category", "category", reader, errors)
            category_From_Json_NonNull = true
          }
        }
        1 -> {
          val _result = listOfNullableEAdapter.fromJson(reader)
          if (_result != null) {
            activities = _result
          } else {
            errors = JsonErrorCollector.unexpectedNull("activities", "activities", reader, errors)
            activities_From_Json_NonNull = true
          }
        }
        -1 -> {
          // Unknown keys give -1; skipping the name and then its value leaves the reader on the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"category":null} with no activities key yields two messages, one unexpected null
    // and one missing property, thrown together and joined by newlines.
    if (!category_From_Json_NonNull && category == null) {
      errors = JsonErrorCollector.missingProperty("category", "category", reader, errors)
    }
    if (!activities_From_Json_NonNull && activities == null) {
      errors = JsonErrorCollector.missingProperty("activities", "activities", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return SessionVariation(
         category = category!!,
        activities = activities!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SessionVariation?) {
    // Null values throw here; callers writing nullable values wrap the adapter with nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("activities")
    listOfNullableEAdapter.toJson(writer, value_.activities)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SessionVariation)"
}

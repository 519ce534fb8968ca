/*
 * Converts a TopPerformances value to and from a JSON object whose "performance_ids" key holds an
 * array of strings, mapped to the performanceIds property. fromJson reads the array through a list
 * adapter, skips unknown names, and throws one JsonDataException if the array is null or absent.
 * toJson writes the list back under the snake_case name.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SelectedCompetitionMode_TopPerformancesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectedCompetitionMode.TopPerformances>() {
  private val options: JsonReader.Options = JsonReader.Options.of("performance_ids")

  /**
   * Asks Moshi for a List<String> adapter through a parameterized type, so the whole JSON array is
   * read in one call.
   */
  private val listAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "performanceIds")

  public override fun fromJson(reader: JsonReader): SelectedCompetitionMode.TopPerformances {
    var performanceIds: List<String>? = null
    var performanceIdsWasNull: Boolean = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          performanceIds = listAdapter.fromJson(reader)
          if (performanceIds == null) {
            // Each message names both the Kotlin property and the JSON key, so a failure points to
            // either side.
            errors = JsonErrorCollector.unexpectedNull("performanceIds", "performance_ids", reader, errors)
            performanceIdsWasNull = true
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
    // Only null or absence is checked, so an empty array [] passes and builds an empty list.
    if (performanceIds == null && !performanceIdsWasNull) {
      errors = JsonErrorCollector.missingProperty("performanceIds", "performance_ids", reader, errors)
    }
    if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
    return SelectedCompetitionMode.TopPerformances(
        performanceIds = performanceIds!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SelectedCompetitionMode.TopPerformances?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("performance_ids")
    // An empty list is written as [], which this same fromJson reads back without error.
    listAdapter.toJson(writer, value_.performanceIds)
    writer.endObject()
  }

  public override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(").append("SelectedCompetitionMode.TopPerformances").append(')')
  }
}

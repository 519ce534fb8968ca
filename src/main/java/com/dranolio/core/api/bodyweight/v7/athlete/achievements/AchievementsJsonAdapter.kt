/*
 * Converts Achievements to and from a JSON object holding a sections array, leaving element
 * conversion to Moshi's List<Section> adapter. fromJson skips unrecognized keys and gathers null
 * and absence errors through JsonErrorCollector. Once the object is closed, it throws them as one
 * newline-joined JsonDataException. toJson writes sections from the value and throws
 * KotlinNullPointerException for a null Achievements.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class AchievementsJsonAdapter(moshi: Moshi) : JsonAdapter<Achievements>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sections")

  /**
   * Resolved once, when the adapter is built, from the parameterized type List<Section>, and
   * reused for every read and write.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Section>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java), emptySet(),
      "sections")

  public override fun fromJson(reader: JsonReader): Achievements {
    // All problems are collected and reported together at the end.
    var errors: Set<String> = emptySet()
    var sections: List<Section>? = null
    var sectionsUnexpectedNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("sections", "sections", reader, errors)
            sectionsUnexpectedNull = true
          } else {
            sections = result
          }
        }
      }
    }
    reader.endObject()
    // An empty array still counts as present. Only an absent key reaches missingProperty, and an
    // explicit null has already been reported above.
    if (sections == null && !sectionsUnexpectedNull) {
      errors = JsonErrorCollector.missingProperty("sections", "sections", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return Achievements(
        sections = sections!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: Achievements?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sections")
    listOfNullableEAdapter.toJson(writer, value.sections)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("Achievements").append(')') }
}

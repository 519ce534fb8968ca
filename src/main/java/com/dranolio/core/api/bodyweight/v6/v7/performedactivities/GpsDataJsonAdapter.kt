/*
 * Converts GpsData to and from JSON, handing the "coordinates" array to a Moshi list adapter built
 * from the GpsDataCoordinate element type. A null or absent array is collected as an error and
 * raised as a JsonDataException once the whole object has been consumed. Unknown keys are skipped.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class GpsDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GpsData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coordinates")

  /**
   * Requests a list type parameterized with GpsDataCoordinate, so each array element is read and
   * written by that type's adapter.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<GpsDataCoordinate>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, GpsDataCoordinate::class.java),
      emptySet(), "coordinates")

  public override fun fromJson(reader: JsonReader): GpsData {
    // Null and missing values are collected and reported together
    var errors: Set<String> = emptySet()
    var coordinates: List<GpsDataCoordinate>? = null
    reader.beginObject()
    var coordinates_null = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val coordinates_ = listOfNullableEAdapter.fromJson(reader)
          if (coordinates_ == null) {
            errors = JsonErrorCollector.unexpectedNull("coordinates", "coordinates", reader, errors)
            coordinates_null = true
          } else {
            coordinates = coordinates_
          }
        }
      }
    }
    reader.endObject()
    // coordinates_null is checked so that a key present with a null value yields only the
    // unexpected-null error, not also a missing-property one.
    if (coordinates == null && !coordinates_null) {
      errors = JsonErrorCollector.missingProperty("coordinates", "coordinates", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return GpsData(
        coordinates = coordinates!!
    )
  }

  /**
   * The key is written even for an empty list, giving {"coordinates":[]}, while a null GpsData
   * throws instead.
   */
  public override fun toJson(writer: JsonWriter, value_: GpsData?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coordinates")
    listOfNullableEAdapter.toJson(writer, value_.coordinates)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GpsData").append(')')
    }
}

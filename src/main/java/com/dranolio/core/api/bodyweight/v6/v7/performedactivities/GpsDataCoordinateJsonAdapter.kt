/*
 * Converts GpsDataCoordinate to and from a JSON object with numeric "longitude" and "latitude"
 * keys, sharing one Double adapter for both. fromJson reads every key first, then gathers each
 * null and missing problem into one error set. It throws a single JsonDataException, so a caller
 * sees every bad field at once instead of only the first.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GpsDataCoordinateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GpsDataCoordinate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("longitude", "latitude")

  /**
   * One adapter serves both fields, and the field name passed in does not tie it to longitude.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
      emptySet(), "longitude")

  public override fun fromJson(reader: JsonReader): GpsDataCoordinate {
    // Null and missing values are collected and reported together
    var errors: Set<String> = emptySet()
    var longitude: Double? = null
    var latitude: Double? = null
    reader.beginObject()
    var longitude_null = false
    var latitude_null = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val longitude_ = doubleAdapter.fromJson(reader)
          // A null result is reported as an unexpected null and flagged, which keeps the later
          // missing-property check from reporting the same key a second time.
          if (longitude_ == null) {
            errors = JsonErrorCollector.unexpectedNull("longitude", "longitude", reader, errors)
            longitude_null = true
          } else {
            longitude = longitude_
          }
        }
        1 -> {
          val latitude_ = doubleAdapter.fromJson(reader)
          if (latitude_ == null) {
            errors = JsonErrorCollector.unexpectedNull("latitude", "latitude", reader, errors)
            latitude_null = true
          } else {
            latitude = latitude_
          }
        }
      }
    }
    reader.endObject()
    // Example: {"latitude": 2.0} leaves longitude null and unflagged, so a missing-property error
    // is added and the throw below fires.
    if (!longitude_null && longitude == null) {
      errors = JsonErrorCollector.missingProperty("longitude", "longitude", reader, errors)
    }
    if (latitude == null && !latitude_null) {
      errors = JsonErrorCollector.missingProperty("latitude", "latitude", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here because any null field has already produced an error and thrown.
    return GpsDataCoordinate(
        longitude = longitude!!,
        latitude = latitude!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GpsDataCoordinate?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GpsDataCoordinate").append(')')
    }
}

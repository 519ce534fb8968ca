/*
 * Converts a Landmark to and from a JSON object with four required float members: x, y, z and
 * visibility. fromJson reads the object in one pass and decodes each known member with the same
 * float adapter. After endObject it adds a missing-property error for every member that was
 * neither read nor null, then throws all the messages at once. toJson writes the four members in
 * declaration order.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LandmarkJsonAdapter(moshi: Moshi) : JsonAdapter<Landmark>() {
  /**
   * Positions 0 to 3 are the when branches in fromJson; unmatched names give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "z", "visibility")

  /**
   * This one float adapter is reused for all four members, not only x.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "x")

  public override fun fromJson(reader: JsonReader): Landmark? {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<String> = emptySet()
    var x: Float? = null
    var xWasNull = false
    var y: Float? = null
    var yWasNull = false
    var z: Float? = null
    var zWasNull = false
    var visibility: Float? = null
    var visibilityWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = floatAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("x", "x", reader, errors)
            // The flag stops the check after the loop from adding a second, missing-property
            // message for x.
            xWasNull = true
          } else {
            x = result
          }
        }
        1 -> {
          val result = floatAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("y", "y", reader, errors)
            yWasNull = true
          } else {
            y = result
          }
        }
        2 -> {
          val result = floatAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("z", "z", reader, errors)
            zWasNull = true
          } else {
            z = result
          }
        }
        3 -> {
          val result = floatAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("visibility", "visibility", reader, errors)
            visibilityWasNull = true
          } else {
            visibility = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A skipped member may hold any JSON value, including a nested object or array, which
          // skipValue consumes whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: for {"x":1,"y":null}, y adds a null error and z and visibility each add a
    // missing error, so three errors are added before the throw.
    if (!xWasNull && x == null) {
      errors = JsonErrorCollector.missingProperty("x", "x", reader, errors)
    }
    if (!yWasNull && y == null) {
      errors = JsonErrorCollector.missingProperty("y", "y", reader, errors)
    }
    if (!zWasNull && z == null) {
      errors = JsonErrorCollector.missingProperty("z", "z", reader, errors)
    }
    if (!visibilityWasNull && visibility == null) {
      errors = JsonErrorCollector.missingProperty("visibility", "visibility", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Each !! follows an empty errors set, which means all four floats were read.
    return Landmark(
        x = x!!,
        y = y!!,
        z = z!!,
        visibility = visibility!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Landmark?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    floatAdapter.toJson(writer, value_.x)
    writer.name("y")
    floatAdapter.toJson(writer, value_.y)
    writer.name("z")
    floatAdapter.toJson(writer, value_.z)
    writer.name("visibility")
    floatAdapter.toJson(writer, value_.visibility)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Landmark)"
}

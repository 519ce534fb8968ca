/*
 * Converts ExerciseDimension to and from a JSON object whose keys type and quantity are both
 * required. fromJson accepts the keys in any order, skips unknown ones, and gathers every null or
 * missing value before throwing a single JsonDataException. toJson writes type and then quantity,
 * and refuses a null ExerciseDimension.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ExerciseDimensionJsonAdapter(moshi: Moshi) : JsonAdapter<ExerciseDimension>() {
  /**
   * Position in this list is the index selectName returns, so 0 routes to the type branch and 1 to
   * the quantity branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "quantity")

  private val exerciseDimensionTypeAdapter: JsonAdapter<ExerciseDimensionType> =
      moshi.adapter(ExerciseDimensionType::class.java, emptySet(), "type")

  /**
   * The adapter is requested for the primitive int type because quantity is a non-null Int.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "quantity")

  public override fun fromJson(reader: JsonReader): ExerciseDimension {
    var missing: Set<String> = emptySet()
    reader.beginObject()
    var type: ExerciseDimensionType? = null
    var quantity: Int? = null
    var badType = false
    // A true flag means the key appeared with JSON null and was already reported, so the absence
    // check does not report it again.
    var badQuantity = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped together with its whole value, including any nested object
          // or array.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = exerciseDimensionTypeAdapter.fromJson(reader)
          if (value == null) {
            missing = JsonErrorCollector.unexpectedNull("type", "type", reader, missing)
            badType = true
          } else {
            type = value
          }
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            missing = JsonErrorCollector.unexpectedNull("quantity", "quantity", reader, missing)
            badQuantity = true
          } else {
            quantity = value
          }
        }
      }
    }
    reader.endObject()

    // This runs after endObject, so only keys that never appeared reach this point; for example,
    // an object holding only quantity adds one message here, for type.
    if (type == null && !badType) {
      missing = JsonErrorCollector.missingProperty("type", "type", reader, missing)
    }
    if (quantity == null && !badQuantity) {
      missing = JsonErrorCollector.missingProperty("quantity", "quantity", reader, missing)
    }

    if (missing.isNotEmpty()) {
      throw JsonDataException(missing.joinToString(separator = "\n"))
    }
    return ExerciseDimension(type!!, quantity!!)
  }

  public override fun toJson(writer: JsonWriter, value: ExerciseDimension?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    exerciseDimensionTypeAdapter.toJson(writer, value.type)
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ExerciseDimension)"
}

/*
 * Converts SelectedWeight to and from JSON with the keys round_index, block_index,
 * available_values and value. fromJson reads the object once and keeps non-null values in locals.
 * The three required fields report explicit nulls through unexpectedNull and, after endObject,
 * absence through missingProperty; any collected message ends in a JsonDataException. value is
 * optional and needs no bookkeeping. toJson always writes all four keys in the same order.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class SelectedWeightJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelectedWeight>() {
  /**
   * Indexes follow this order: 0 is round_index, 1 is block_index, 2 is available_values and 3 is
   * value. The when branches in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("round_index", "block_index", 
      "available_values", "value")

  /**
   * Shared by round_index and block_index; the name hint refers only to the first.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "roundIndex")

  private val availableValuesAdapter: JsonAdapter<AvailableValues> =
      moshi.adapter(AvailableValues::class.java, emptySet(), "availableValues")

  /**
   * Uses the boxed Double type, so the adapter Moshi supplies accepts JSON null and yields Kotlin
   * null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "value")

  public override fun toString(): String = "GeneratedJsonAdapter(SelectedWeight)"

  public override fun fromJson(reader: JsonReader): SelectedWeight {
    var roundIndex: Int? = null
    var blockIndex: Int? = null
    var availableValues: AvailableValues? = null
    var `value`: Double? = null
    var missingProperty: Set<String> = emptySet()
    // No flag exists for value, because absence and null both leave it null and neither is an
    // error.
    var roundIndexWasNull = false
    var blockIndexWasNull = false
    var availableValuesWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          val temp__roundIndex = intAdapter.fromJson(reader)
          if (temp__roundIndex == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("roundIndex", "round_index", reader,
                missingProperty)
            roundIndexWasNull = true
          } else {
            roundIndex = temp__roundIndex
          }
        }

        1 -> {
          val temp__blockIndex = intAdapter.fromJson(reader)
          if (temp__blockIndex == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("blockIndex", "block_index", reader,
                missingProperty)
            blockIndexWasNull = true
          } else {
            blockIndex = temp__blockIndex
          }
        }

        2 -> {
          val temp__availableValues = availableValuesAdapter.fromJson(reader)
          if (temp__availableValues == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("availableValues", "available_values", reader,
                missingProperty)
            availableValuesWasNull = true
          } else {
            availableValues = temp__availableValues
          }
        }

        // Example: "value": 12.5 stores 12.5 and "value": null stores null. Neither case adds
        // anything to missingProperty.
        3 -> `value` = nullableDoubleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Properties that were absent (not explicitly null) are reported as missing.
    if (!(roundIndex != null) && !roundIndexWasNull) {
      missingProperty = JsonErrorCollector.missingProperty("roundIndex", "round_index", reader, missingProperty)
    }
    if (!(blockIndex != null) && !blockIndexWasNull) {
      missingProperty = JsonErrorCollector.missingProperty("blockIndex", "block_index", reader, missingProperty)
    }
    if (!(availableValues != null) && !availableValuesWasNull) {
      missingProperty = JsonErrorCollector.missingProperty("availableValues", "available_values", reader, missingProperty)
    }
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString(prefix = "", separator = "\n", postfix = "", truncated = "", transform = null))
    }
    return SelectedWeight(
        roundIndex = roundIndex!!,
        blockIndex = blockIndex!!,
        availableValues = availableValues!!,
        value = `value`
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SelectedWeight?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("round_index")
    intAdapter.toJson(writer, value_.roundIndex)
    writer.name("block_index")
    intAdapter.toJson(writer, value_.blockIndex)
    writer.name("available_values")
    availableValuesAdapter.toJson(writer, value_.availableValues)
    writer.name("value")
    // This is written even when value is null. Whether a null appears in the output depends on the
    // writer's serializeNulls setting.
    nullableDoubleAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}

/*
 * Converts SelectedWeight to and from a JSON object with three required fields: "round_index" and
 * "block_index" as integers and "value" as a double. fromJson matches each name to a branch by its
 * position in the options list, skips unknown names, and records null values as they are read.
 * After the object closes it checks each field for absence, then throws one JsonDataException
 * holding every message or builds the value. toJson writes the three fields in a fixed order.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SelectedWeightJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectedWeight>() {
  /**
   * The order here fixes the branch numbers in fromJson: 0 is round_index, 1 is block_index, 2 is
   * value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("round_index", "block_index", "value")

  /**
   * One Int adapter serves both index fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "roundIndex")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "value")

  public override fun fromJson(reader: JsonReader): SelectedWeight {
    var roundIndex: Int? = null
    var roundIndexWasNull: Boolean = false
    var blockIndex: Int? = null
    var blockIndexWasNull: Boolean = false
    var value: Double? = null
    var valueWasNull: Boolean = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // Key order in the input does not matter, since each key is matched to its own branch;
      // {"value":0.5,"block_index":0,"round_index":2} builds SelectedWeight(2, 0, 0.5).
      when (reader.selectName(options)) {
        0 -> {
          roundIndex = intAdapter.fromJson(reader)
          if (roundIndex == null) {
            errors = JsonErrorCollector.unexpectedNull("roundIndex", "round_index", reader, errors)
            roundIndexWasNull = true
          }
        }
        1 -> {
          blockIndex = intAdapter.fromJson(reader)
          if (blockIndex == null) {
            errors = JsonErrorCollector.unexpectedNull("blockIndex", "block_index", reader, errors)
            blockIndexWasNull = true
          }
        }
        2 -> {
          value = doubleAdapter.fromJson(reader)
          if (value == null) {
            // Messages for this field use the name "value_" as it stands, paired with the JSON key
            // "value".
            errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
            valueWasNull = true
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
    // The three checks run one after another, so {} adds three missing-property messages and the
    // exception text holds three lines joined by "\n".
    if (roundIndex == null && !roundIndexWasNull) {
      errors = JsonErrorCollector.missingProperty("roundIndex", "round_index", reader, errors)
    }
    if (blockIndex == null && !blockIndexWasNull) {
      errors = JsonErrorCollector.missingProperty("blockIndex", "block_index", reader, errors)
    }
    if (value == null && !valueWasNull) {
      errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
    }
    if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
    return SelectedWeight(
        roundIndex = roundIndex!!,
        blockIndex = blockIndex!!,
        value = value!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SelectedWeight?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is always round_index, block_index, value, whatever order the input had.
    writer.beginObject()
    writer.name("round_index")
    intAdapter.toJson(writer, value_.roundIndex)
    writer.name("block_index")
    intAdapter.toJson(writer, value_.blockIndex)
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("SelectedWeight").append(')')
  }
}

/*
 * Reads and writes ContainerWeights as a JSON object with three required fields, value, unit and
 * pair, each delegated to the Moshi adapter for its type. Reading keeps one nullable slot and one
 * was-null flag per field, so after the object closes a field that was absent and one that was
 * explicit null are recorded separately; all such entries gather in one set thrown as a single
 * JsonDataException. Writing emits the fields in the fixed order value, unit, pair.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.json.JsonErrorCollector
import com.dranolio.core.WeightUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ContainerWeightsJsonAdapter(moshi: Moshi) : JsonAdapter<ContainerWeights>() {
  /**
   * The order here fixes the selectName indexes: value is 0, unit is 1, pair is 2, matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "unit", "pair")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "value")

  private val weightUnitAdapter: JsonAdapter<WeightUnit> = moshi.adapter(WeightUnit::class.java,
      emptySet(), "unit")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "pair")

  public override fun toString(): String = "GeneratedJsonAdapter(ContainerWeights)"

  public override fun fromJson(reader: JsonReader): ContainerWeights {
    var value_: Double? = null
    var unit: WeightUnit? = null
    var pair: Boolean? = null
    var valueWasNull = false
    var unitWasNull = false
    var pairWasNull = false
    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = doubleAdapter.fromJson(reader)
          if (_value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("value_", "value", reader, missingProperty)
            valueWasNull = true
          } else {
            value_ = _value
          }
        }
        1 -> {
          val _value = weightUnitAdapter.fromJson(reader)
          if (_value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("unit", "unit", reader, missingProperty)
            unitWasNull = true
          } else {
            unit = _value
          }
        }
        2 -> {
          val _value = booleanAdapter.fromJson(reader)
          if (_value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("pair", "pair", reader, missingProperty)
            pairWasNull = true
          } else {
            pair = _value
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
    // Example: {"value": 5.0} leaves unit and pair null with their flags false, so both get
    // missing entries here and below, and the one exception lists them joined by a newline.
    if (value_ == null && !valueWasNull) {
      missingProperty = JsonErrorCollector.missingProperty("value_", "value", reader, missingProperty)
    }
    if (unit == null && !unitWasNull) {
      missingProperty = JsonErrorCollector.missingProperty("unit", "unit", reader, missingProperty)
    }
    if (pair == null && !pairWasNull) {
      missingProperty = JsonErrorCollector.missingProperty("pair", "pair", reader, missingProperty)
    }
    if (missingProperty.size != 0) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
    // Every !! here holds because any null slot left an entry in the set and threw above.
    return ContainerWeights(
        value = value_!!,
        unit = unit!!,
        pair = pair!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: ContainerWeights?) {
    // A null ContainerWeights is refused here; wrap with nullSafe() to write JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    doubleAdapter.toJson(writer, value.value)
    writer.name("unit")
    weightUnitAdapter.toJson(writer, value.unit)
    writer.name("pair")
    booleanAdapter.toJson(writer, value.pair)
    writer.endObject()
  }
}

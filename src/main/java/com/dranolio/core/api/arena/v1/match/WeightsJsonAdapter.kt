/*
 * Reads and writes Weights as a JSON object with keys "value", "unit" and "pair", handing each to
 * a Moshi adapter for Double, WeightUnit or Boolean. fromJson keeps a nullable slot and a seen
 * flag per field. It gathers null and missing-key errors into one set and throws them in a single
 * JsonDataException after the object closes. toJson emits the three keys in fixed order through
 * the same adapters.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.dranolio.core.WeightUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class WeightsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Weights>() {
  /**
   * Indices 0, 1 and 2 follow this order and must line up with the when branches in fromJson; any
   * other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "unit", "pair")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "value")

  private val weightUnitAdapter: JsonAdapter<WeightUnit> =
      moshi.adapter<WeightUnit>(WeightUnit::class.java, emptySet(), "unit")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "pair")

  public override fun fromJson(reader: JsonReader): Weights {
    // Each _set flag records that its key appeared even if the value was null, so a field is
    // reported as either null or missing, never both.
    var value_: Double? = null
    var unit: WeightUnit? = null
    var pair: Boolean? = null
    var value__set = false
    var unit_set = false
    var pair_set = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // value_
          val _v = doubleAdapter.fromJson(reader)
          if (_v == null) {
            // The first name is the Kotlin property (value_), the second the JSON key; they differ
            // only for this field.
            errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
            value__set = true
          } else {
            value_ = _v
            value__set = true
          }
        }
        1 -> {
          // unit
          val _v = weightUnitAdapter.fromJson(reader)
          if (_v == null) {
            errors = JsonErrorCollector.unexpectedNull("unit", "unit", reader, errors)
            unit_set = true
          } else {
            unit = _v
            unit_set = true
          }
        }
        2 -> {
          // pair
          val _v = booleanAdapter.fromJson(reader)
          if (_v == null) {
            errors = JsonErrorCollector.unexpectedNull("pair", "pair", reader, errors)
            pair_set = true
          } else {
            pair = _v
            pair_set = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is not consumed by selectName, so the name and then its value are
          // skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!value__set) {
      errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
    }
    if (!unit_set) {
      errors = JsonErrorCollector.missingProperty("unit", "unit", reader, errors)
    }
    if (!pair_set) {
      errors = JsonErrorCollector.missingProperty("pair", "pair", reader, errors)
    }
    // Example: {"value":2.5,"unit":null} records an unexpected null for unit and a missing pair,
    // so the exception carries two lines; the !! calls below rely on each null or missing field
    // having added to errors.
    if (errors.size > 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return Weights(
        `value` = value_!!,
        unit = unit!!,
        pair = pair!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Weights?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    // Keys are written in the same order as the options, independent of the order in which they
    // were read.
    doubleAdapter.toJson(writer, value_.`value`)
    writer.name("unit")
    weightUnitAdapter.toJson(writer, value_.unit)
    writer.name("pair")
    booleanAdapter.toJson(writer, value_.pair)
    writer.endObject()
  }

  /**
   * The number only sizes the builder's starting buffer; the string grows if it needs more room.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Weights").append(')') }
}

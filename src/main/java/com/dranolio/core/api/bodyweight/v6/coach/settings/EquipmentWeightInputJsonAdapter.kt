/*
 * Converts EquipmentWeightInput to and from a JSON object with the keys equipment_slug and items.
 * fromJson reads the object once and routes each known key, by its index in options, to a delegate
 * adapter. Problems are collected through JsonErrorCollector and thrown together as one
 * JsonDataException after the object is closed. A bit mask records whether items appeared, so the
 * constructor's default for items applies when the key is absent. toJson writes both keys in a
 * fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class EquipmentWeightInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EquipmentWeightInput>() {
  /**
   * Key order here fixes the indices that selectName returns, so it must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "equipment_slug",
      "items"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "equipmentSlug")

  private val weightsListAdapter:
      JsonAdapter<List<Weights?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Weights::class.java), emptySet(), "items")

  public override fun toString(): String = "GeneratedJsonAdapter(EquipmentWeightInput)"

  public override fun fromJson(reader: JsonReader): EquipmentWeightInput {
    var equipmentSlug: String? = null
    var items: List<Weights?>? = null
    // Starts with every bit set (-1); clearing bit 1 (value 2) when items is read gives -3, which
    // is the exact value compared before construction.
    var mask0 = -1
    var _missingProperty: Set<String> = emptySet()
    // Set when equipment_slug is present but null, so the same property is not also reported as
    // missing.
    var isInvalid0 = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            isInvalid0 = true
            _missingProperty = JsonErrorCollector.unexpectedNull(
                "equipmentSlug",
                "equipment_slug",
                reader,
                _missingProperty
            )
          } else {
            equipmentSlug = value
          }
        }
        1 -> {
          // A JSON null for items is stored as is and still counts as present, so null rather than
          // the default reaches the constructor.
          items = weightsListAdapter.fromJson(reader)
          // Clear the bit of "items" so its default is not used
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
      }
    }
    reader.endObject()
    if (equipmentSlug == null && !isInvalid0) {
      _missingProperty = JsonErrorCollector.missingProperty("equipmentSlug", "equipment_slug", reader, _missingProperty)
    }
    if (!_missingProperty.isEmpty()) {
      val suppressed = _missingProperty.joinToString(separator = "\n")
      throw JsonDataException(suppressed)
    }
    // Every optional property was present in the JSON
    return if (mask0 == 0xFFFFFFFD.toInt()) {
      EquipmentWeightInput(equipmentSlug = equipmentSlug!!, items = items)
    } else {
      EquipmentWeightInput(equipmentSlug = equipmentSlug!!)
    }
  }

  public override fun toJson(writer: JsonWriter, value: EquipmentWeightInput?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("equipment_slug")
    stringAdapter.toJson(writer, value.equipmentSlug)

    writer.name("items")
    weightsListAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}

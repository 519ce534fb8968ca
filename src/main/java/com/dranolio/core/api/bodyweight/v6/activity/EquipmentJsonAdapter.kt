/*
 * Reads and writes Equipment as a JSON object with the keys type and text, handing each value to
 * an adapter taken from the Moshi instance passed in. fromJson walks the object once, notes every
 * null value or absent key, and throws one JsonDataException only after the whole object has been
 * consumed. toJson writes both keys in a fixed order and rejects a null Equipment.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EquipmentJsonAdapter(moshi: Moshi) : JsonAdapter<Equipment>() {
  /**
   * The index selectName returns follows this list: 0 is type and 1 is text. Reordering these
   * strings changes which when branch handles which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "text")

  private val equipmentTypeAdapter: JsonAdapter<EquipmentType> =
      moshi.adapter(EquipmentType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "text")

  public override fun fromJson(reader: JsonReader): Equipment {
    var missing: Set<String> = emptySet()
    reader.beginObject()
    var type: EquipmentType? = null
    var text: String? = null
    // These flags are set when a key held JSON null, so the absence checks after endObject do not
    // add a second message for the same property.
    var badType = false
    var badText = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = equipmentTypeAdapter.fromJson(reader)
          if (value == null) {
            missing = JsonErrorCollector.unexpectedNull("type", "type", reader, missing)
            badType = true
          } else {
            type = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missing = JsonErrorCollector.unexpectedNull("text", "text", reader, missing)
            badText = true
          } else {
            text = value
          }
        }
      }
    }
    reader.endObject()

    if (type == null && !badType) {
      missing = JsonErrorCollector.missingProperty("type", "type", reader, missing)
    }
    if (text == null && !badText) {
      missing = JsonErrorCollector.missingProperty("text", "text", reader, missing)
    }

    if (missing.isNotEmpty()) {
      // Messages are joined by newlines, so an object with both keys absent yields a two-line
      // error.
      throw JsonDataException(missing.joinToString(separator = "\n"))
    }
    return Equipment(type!!, text!!)
  }

  public override fun toJson(writer: JsonWriter, value: Equipment?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    equipmentTypeAdapter.toJson(writer, value.type)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Equipment)"
}

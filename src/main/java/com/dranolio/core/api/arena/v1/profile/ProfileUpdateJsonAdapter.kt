/*
 * Reads and writes ProfileUpdate with one optional key, training_unit, using Moshi's WeightUnit
 * adapter for its value. fromJson uses a bit mask to track whether the key appeared and picks the
 * constructor call from that. toJson always writes the key.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.WeightUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class ProfileUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileUpdate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("training_unit")

  private val nullableWeightUnitAdapter: JsonAdapter<WeightUnit?> =
      moshi.adapter(WeightUnit::class.java, emptySet(), "trainingUnit")

  public override fun fromJson(reader: JsonReader): ProfileUpdate {
    reader.beginObject()
    var trainingUnit: WeightUnit? = null
    // All bits set means nothing has been seen yet; bit 0 is cleared once training_unit is read.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is accepted and still marks the key as present.
          trainingUnit = nullableWeightUnitAdapter.fromJson(reader)
          // Mark training_unit as present.
          mask = mask and 0xFFFFFFFE.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"training_unit": ...} leaves mask at -2 (0xFFFFFFFE) and passes the read value on,
    // while {} leaves mask at -1 and falls through to the defaults.
    return if (mask == 0xFFFFFFFE.toInt()) {
      ProfileUpdate(
          trainingUnit = trainingUnit)
    }
    else {
      // training_unit was absent, so the constructor default applies.
      ProfileUpdate()
    }
  }

  public override fun toJson(writer: JsonWriter, value: ProfileUpdate?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("training_unit")
    nullableWeightUnitAdapter.toJson(writer, value.trainingUnit)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ProfileUpdate").append(')')
  }
}

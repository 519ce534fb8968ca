/*
 * Converts CoachSettingsRequest to and from a JSON object with one required "settings" key, and
 * hands the nested value to Moshi's adapter for CoachSettingsUpdate. Reading walks every name and
 * tracks whether settings was absent or an explicit null. It then throws one JsonDataException
 * that lists every problem. Writing always emits the key.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class CoachSettingsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CoachSettingsRequest>() {
  /**
   * Index 0 of these options is the only name that selectName matches, and any other name yields
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("settings")

  private val coachSettingsUpdateAdapter: JsonAdapter<CoachSettingsUpdate> =
      moshi.adapter(CoachSettingsUpdate::class.java, emptySet(), "settings")

  public override fun fromJson(reader: JsonReader): CoachSettingsRequest {
    var settings: CoachSettingsUpdate? = null
    // Separates an explicit JSON null, which is already reported as an unexpected null, from a
    // missing key, so the same field is not reported twice.
    var settingsWasNull = false
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = coachSettingsUpdateAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + (Util.unexpectedNull("settings", "settings", reader).message ?: "")
            settingsWasNull = true
          } else {
            settings = result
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
    // Example: for {}, settings stays null and settingsWasNull stays false, so a missing-property
    // message is added here and then thrown below.
    if (settings == null && !settingsWasNull) {
      errors = errors + (Util.missingProperty("settings", "settings", reader).message ?: "")
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail at this point, because a null settings always added an error that was
    // thrown above.
    return CoachSettingsRequest(
        settings = settings!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CoachSettingsRequest?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("settings")
    coachSettingsUpdateAdapter.toJson(writer, value_.settings)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CoachSettingsRequest").append(')')
    }
}

/*
 * Converts between CoachSettingsResponse and a JSON object whose only recognised key is
 * "settings", passing the nested value to a Moshi adapter for CoachSettings that is looked up once
 * in the constructor. Reading skips unknown keys and collects problems through JsonErrorCollector.
 * A null or absent "settings" ends in a single JsonDataException whose messages are joined by
 * newlines. Writing always emits the "settings" key.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * GeneratedJsonAdapter(CoachSettingsResponse)
 * ```
 */
public class CoachSettingsResponseJsonAdapter : JsonAdapter<CoachSettingsResponse> {
  /**
   * selectName returns 0 when the name matches "settings" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("settings")

  private val coachSettingsAdapter: JsonAdapter<CoachSettings>

  public constructor(moshi: Moshi) {
    val emptySet = emptySet<Annotation>()
    this.coachSettingsAdapter = moshi.adapter<CoachSettings>(CoachSettings::class.java, emptySet,
        "settings")
  }

  override fun fromJson(reader: JsonReader): CoachSettingsResponse {
    // Problems found while reading are collected and reported together.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var settings: CoachSettings? = null
    // This flag tells an explicit JSON null apart from an absent key, so a null value is reported
    // as unexpectedNull and not also as a missing property.
    var settingsNull: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = coachSettingsAdapter.fromJson(reader)
          if (_value == null) {
            errors = JsonErrorCollector.unexpectedNull("settings", "settings", reader, errors)
            settingsNull = true
          } else {
            settings = _value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> null
      }
    }
    reader.endObject()
    // For example, {"other":1} is skipped, which leaves settings null and settingsNull false, so
    // missingProperty is recorded and the exception below is thrown.
    if (settings == null && !settingsNull) {
      errors = JsonErrorCollector.missingProperty("settings", "settings", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching this point means no error was collected, which only happens when a non-null
    // settings value was read.
    return CoachSettingsResponse(
      settings = settings!!
    )
  }

  override fun toJson(writer: JsonWriter, value: CoachSettingsResponse?) {
    // Null is rejected here because this adapter writes no JSON null itself.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("settings")
    coachSettingsAdapter.toJson(writer, value.settings)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CoachSettingsResponse)"
}

/*
 * Reads and writes CoachSettingsRequest with Moshi's streaming API, using the same
 * collect-then-throw approach as the CoachSettings adapter for its single required settings field.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class CoachSettingsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CoachSettingsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("settings")

  private val coachSettingsUpdateAdapter: JsonAdapter<CoachSettingsUpdate> =
      moshi.adapter<CoachSettingsUpdate>(CoachSettingsUpdate::class.java, emptySet(), "settings")

  public override fun fromJson(reader: JsonReader): CoachSettingsRequest {
    var errorCollector: Set<String> = emptySet()
    reader.beginObject()
    var settings: CoachSettingsUpdate? = null
    // Set only when settings arrives as an explicit null, so it is reported once as an unexpected
    // null and not also as missing.
    var set1: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          settings = coachSettingsUpdateAdapter.fromJson(reader)
          if (settings == null) {
            errorCollector = JsonErrorCollector.unexpectedNull("settings", "settings", reader, errorCollector)
            set1 = true
          }
        }
        -1 -> {
          // Unknown keys and their values are skipped, whatever their shape.
          reader.skipName()
          reader.skipValue()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Only an absent key reaches this: {} reports settings as missing, while {"settings": null}
    // was already reported as an unexpected null.
    if (!set1 && settings == null) {
      errorCollector = JsonErrorCollector.missingProperty("settings", "settings", reader, errorCollector)
    }
    // Any collected message ends the read in one JsonDataException; the !! below depends on this
    // throw when settings is null.
    if (errorCollector.size != 0) {
      throw JsonDataException(errorCollector.joinToString("\n"))
    }
    return CoachSettingsRequest(
        settings = settings!!,
    )
  }

  public override fun toJson(writer: JsonWriter, value: CoachSettingsRequest?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("settings")
    coachSettingsUpdateAdapter.toJson(writer, value.settings)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(" + "CoachSettingsRequest" + ")"
}

/*
 * Converts CalendarDayItem.TrainingSessionTaskListItem to and from JSON, and both of its fields
 * are required: current_session_variation and metadata. The nested values are handled by the
 * SessionVariation and SessionMetadata adapters that Moshi supplies. fromJson gathers all
 * unexpected-null and missing-property messages before throwing one JsonDataException, and toJson
 * writes both fields in options order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import kotlin.KotlinNullPointerException

public class CalendarDayItem_TrainingSessionTaskListItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalendarDayItem.TrainingSessionTaskListItem>() {
  /**
   * Index 0 maps to current_session_variation and index 1 to metadata in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_session_variation",
      "metadata")

  private val sessionVariationAdapter: JsonAdapter<SessionVariation> =
      moshi.adapter(SessionVariation::class.java, emptySet(), "currentSessionVariation")

  private val sessionMetadataAdapter: JsonAdapter<SessionMetadata> =
      moshi.adapter(SessionMetadata::class.java, emptySet(), "metadata")

  public override fun toString(): String = "GeneratedJsonAdapter(CalendarDayItem.TrainingSessionTaskListItem)"

  public override fun fromJson(reader: JsonReader): CalendarDayItem.TrainingSessionTaskListItem {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    var currentSessionVariation: SessionVariation? = null
    var metadata: SessionMetadata? = null
    // These flags tell an explicit null, reported as unexpected, apart from an absent name,
    // reported as missing, so each field gets at most one message.
    var currentSessionVariationWasNull = false
    var metadataWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume an unmatched name, so the name and its whole value, nested
          // objects included, are skipped here.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = sessionVariationAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("currentSessionVariation", "current_session_variation", reader, errors)
            currentSessionVariationWasNull = true
          } else {
            currentSessionVariation = result
          }
        }
        1 -> {
          val result = sessionMetadataAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("metadata", "metadata", reader, errors)
            metadataWasNull = true
          } else {
            metadata = result
          }
        }
      }
    }
    reader.endObject()
    if (!currentSessionVariationWasNull && currentSessionVariation == null) {
      errors = JsonErrorCollector.missingProperty("currentSessionVariation", "current_session_variation", reader, errors)
    }
    if (!metadataWasNull && metadata == null) {
      errors = JsonErrorCollector.missingProperty("metadata", "metadata", reader, errors)
    }
    // An object holding only "metadata": null, for example, yields two messages joined by a
    // newline: an unexpected null for metadata and a missing property for
    // current_session_variation.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both assertions hold, since a null value in either local has already led to the throw.
    return CalendarDayItem.TrainingSessionTaskListItem(
        currentSessionVariation = currentSessionVariation!!,
        metadata = metadata!!
    )
  }

  public override fun toJson(writer: JsonWriter, value:
      CalendarDayItem.TrainingSessionTaskListItem?): Unit {
    // A null value is rejected here; nullSafe() is needed to write null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_session_variation")
    sessionVariationAdapter.toJson(writer, value.currentSessionVariation)
    writer.name("metadata")
    sessionMetadataAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }
}

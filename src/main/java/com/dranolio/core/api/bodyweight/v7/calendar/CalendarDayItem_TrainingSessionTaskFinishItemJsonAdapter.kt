/*
 * Converts CalendarDayItem.TrainingSessionTaskFinishItem to and from JSON, and all four of its
 * fields are required: session_id, disabled, cta and metadata. fromJson matches names by index and
 * keeps values in nullable locals. It gathers an unexpected-null or missing-property message for
 * each bad field and throws them together as one JsonDataException once the object ends. toJson
 * writes the four fields back in the same order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import kotlin.KotlinNullPointerException

public class CalendarDayItem_TrainingSessionTaskFinishItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalendarDayItem.TrainingSessionTaskFinishItem>() {
  /**
   * The when branches in fromJson depend on this order: index 0 is session_id and index 3 is
   * metadata.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("session_id", "disabled", "cta",
      "metadata")

  /**
   * Int and Boolean are looked up as Java primitive types. The boxed locals in fromJson still use
   * null to mean the field has not been read yet.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sessionId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "disabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cta")

  private val finishSessionMetadataAdapter: JsonAdapter<FinishSessionMetadata> =
      moshi.adapter(FinishSessionMetadata::class.java, emptySet(), "metadata")

  public override fun toString(): String = "GeneratedJsonAdapter(CalendarDayItem.TrainingSessionTaskFinishItem)"

  public override fun fromJson(reader: JsonReader): CalendarDayItem.TrainingSessionTaskFinishItem {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    // Each local stays null until its field is read with a non-null value, and a repeated field
    // overwrites the earlier value.
    var sessionId: Int? = null
    var disabled: Boolean? = null
    var cta: String? = null
    var metadata: FinishSessionMetadata? = null
    // Set when a field is present but null, so the missing-property check after the loop skips it
    // and each bad field gives one message.
    var sessionIdWasNull = false
    var disabledWasNull = false
    var ctaWasNull = false
    var metadataWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null result is recorded and reading goes on, so every problem in the object is
          // gathered before failing.
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("sessionId", "session_id", reader, errors)
            sessionIdWasNull = true
          } else {
            sessionId = result
          }
        }
        1 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("disabled", "disabled", reader, errors)
            disabledWasNull = true
          } else {
            disabled = result
          }
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("cta", "cta", reader, errors)
            ctaWasNull = true
          } else {
            cta = result
          }
        }
        3 -> {
          val result = finishSessionMetadataAdapter.fromJson(reader)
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
    // Only names that never appeared reach these checks; an object with no cta, for example, gets
    // a missing-property message for cta here.
    if (!sessionIdWasNull && sessionId == null) {
      errors = JsonErrorCollector.missingProperty("sessionId", "session_id", reader, errors)
    }
    if (!disabledWasNull && disabled == null) {
      errors = JsonErrorCollector.missingProperty("disabled", "disabled", reader, errors)
    }
    if (!ctaWasNull && cta == null) {
      errors = JsonErrorCollector.missingProperty("cta", "cta", reader, errors)
    }
    if (!metadataWasNull && metadata == null) {
      errors = JsonErrorCollector.missingProperty("metadata", "metadata", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // With no optional fields there is a single constructor call. The !! assertions hold because a
    // null required local has already led to the throw above.
    return CalendarDayItem.TrainingSessionTaskFinishItem(
        sessionId = sessionId!!,
        disabled = disabled!!,
        cta = cta!!,
        metadata = metadata!!
    )
  }

  public override fun toJson(writer: JsonWriter, value:
      CalendarDayItem.TrainingSessionTaskFinishItem?): Unit {
    // Throws for a null value; wrapping with nullSafe() writes null without calling in here.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session_id")
    intAdapter.toJson(writer, value.sessionId)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value.disabled)
    writer.name("cta")
    stringAdapter.toJson(writer, value.cta)
    writer.name("metadata")
    finishSessionMetadataAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }
}

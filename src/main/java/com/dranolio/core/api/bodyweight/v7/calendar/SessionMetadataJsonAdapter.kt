/*
 * Reads and writes SessionMetadata as a JSON object through Moshi, using the same steps as the
 * activity adapter. It makes one pass over the keys and gathers errors for null or missing
 * required fields into a set that is thrown together. A bit mask records which of the two optional
 * keys appeared, so the omitted ones take their null default.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

@OptIn(ExperimentalStdlibApi::class)
internal class SessionMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<SessionMetadata>() {

  /**
   * The index order here matches the when branches below, from 0 for session_id to 3 for
   * session_scheduled_for_today.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("session_id", "training_plan_slug", "active_session_id", "session_scheduled_for_today")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.javaPrimitiveType,
    emptySet(),
    "sessionId"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "trainingPlanSlug"
  )

  /**
   * Uses the boxed Int type so a JSON null can be returned for activeSessionId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
    Int::class.javaObjectType,
    emptySet(),
    "activeSessionId"
  )

  /**
   * Uses the boxed Boolean type, so sessionScheduledForToday can be read as null as well as true
   * or false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
    Boolean::class.javaObjectType,
    emptySet(),
    "sessionScheduledForToday"
  )

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): SessionMetadata {
    // Problems found while reading; all of them are reported together at the end
    var errors: Set<String> = emptySet()
    var sessionId: Int? = null
    var trainingPlanSlug: String? = null
    var activeSessionId: Int? = null
    var sessionScheduledForToday: Boolean? = null
    // All bits are set at first. Bit 2 (0x4) tracks active_session_id and bit 3 (0x8) tracks
    // session_scheduled_for_today, matching their constructor positions.
    var mask0 = -1
    // Set when a required key carried an explicit null, which suppresses the later missingProperty
    // report for that field.
    var sessionIdWasNull = false
    var trainingPlanSlugWasNull = false
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unrecognised key and its value are skipped without any error.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          sessionId = intAdapter.fromJson(
            reader
          )
          // An explicit null is recorded under both the Kotlin name and the JSON key, and reading
          // then continues.
          if (sessionId == null) {
            errors = JsonErrorCollector.unexpectedNull("sessionId", "session_id", reader, errors)
            sessionIdWasNull = true
          }
        }
        1 -> {
          trainingPlanSlug = stringAdapter.fromJson(
            reader
          )
          if (trainingPlanSlug == null) {
            errors = JsonErrorCollector.unexpectedNull("trainingPlanSlug", "training_plan_slug", reader, errors)
            trainingPlanSlugWasNull = true
          }
        }
        2 -> {
          activeSessionId = nullableIntAdapter.fromJson(
          reader
          )
          // Clearing bit 2 marks the key as present even if its value was null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          sessionScheduledForToday = nullableBooleanAdapter.fromJson(
          reader
          )
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // Only a key that never appeared and was not already reported as null counts as missing.
    if (!sessionIdWasNull && sessionId == null) {
      errors = JsonErrorCollector.missingProperty("sessionId", "session_id", reader, errors)
    }
    if (!trainingPlanSlugWasNull && trainingPlanSlug == null) {
      errors = JsonErrorCollector.missingProperty("trainingPlanSlug", "training_plan_slug", reader, errors)
    }
    // Throws one exception whose message is every collected error joined by newlines, and nothing
    // is constructed on failure.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, so both optional keys were present. If only
    // active_session_id came in, mask0 is 0xfffffffb, bit 3 is still set, and
    // sessionScheduledForToday gets null.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SessionMetadata(
          sessionId = sessionId as Int,
  trainingPlanSlug = trainingPlanSlug as String,
  activeSessionId = activeSessionId,
  sessionScheduledForToday = sessionScheduledForToday
      )
    } else {
      // Parameters whose bit is still set in the mask take their default
      return SessionMetadata(
          sessionId = sessionId as Int,
  trainingPlanSlug = trainingPlanSlug as String,
  activeSessionId = if ((mask0 and 0x4) != 0) null else activeSessionId,
  sessionScheduledForToday = if ((mask0 and 0x8) != 0) null else sessionScheduledForToday
      )
    }
  }

  /**
   * Writes the four keys in declaration order and throws instead of writing a null
   * SessionMetadata.
   */
  override fun toJson(writer: JsonWriter, value: SessionMetadata?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session_id")
    intAdapter.toJson(writer, value.sessionId)
    writer.name("training_plan_slug")
    stringAdapter.toJson(writer, value.trainingPlanSlug)
    writer.name("active_session_id")
    nullableIntAdapter.toJson(writer, value.activeSessionId)
    writer.name("session_scheduled_for_today")
    nullableBooleanAdapter.toJson(writer, value.sessionScheduledForToday)
    writer.endObject()
  }

  /**
   * Produces GeneratedJsonAdapter(SessionMetadata), and 39 is only the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SessionMetadata").append(')')
  }
}

/*
 * Converts FreeSessionSelectedItems to and from JSON with Moshi, handing each value to a per-type
 * adapter built once in the constructor. Reading walks the object key by key, keeps each value in
 * a nullable local, and passes every explicit null, then every key that never got a value, to
 * JsonErrorCollector. The collected messages are thrown together as one JsonDataException, so
 * problems in several fields come back in one exception. Writing emits the six keys in a fixed
 * order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FreeSessionSelectedItemsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FreeSessionSelectedItems>() {
  /**
   * The position of each name here is the number matched in fromJson's when branches, so
   * reordering or inserting a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "type", "title", "subtitle", "base_activity_slug", "duration", "completed")

  private val freeSessionWorkoutTypeAdapter: JsonAdapter<FreeSessionWorkoutType> =
      moshi.adapter(FreeSessionWorkoutType::class.java, emptySet(), "type")

  /**
   * One String adapter serves title, subtitle, base_activity_slug and duration; the property name
   * given here is only the first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "completed")

  /**
   * Unknown keys are skipped, and a repeated key keeps its last value, but an earlier null still
   * fails even if a later duplicate is valid, because its message and flag stay set.
   */
  override fun fromJson(reader: JsonReader): FreeSessionSelectedItems {
    // Each JsonErrorCollector call is given the current messages and its result replaces them, so
    // the calls chain in order.
    var _errorRecorder: Set<String> = emptySet()
    // The *_IsResolved flags mark properties whose explicit null was already reported,
    // so they are not reported again as missing.
    var type: FreeSessionWorkoutType? = null
    var type_IsResolved = false
    var title: String? = null
    var title_IsResolved = false
    var subtitle: String? = null
    var subtitle_IsResolved = false
    var baseActivitySlug: String? = null
    var baseActivitySlug_IsResolved = false
    var duration: String? = null
    var duration_IsResolved = false
    var completed: Boolean? = null
    var completed_IsResolved = false

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        0 -> { 
          type = freeSessionWorkoutTypeAdapter.fromJson(reader)
          if (type == null) {
            _errorRecorder = JsonErrorCollector.unexpectedNull("type", "type", reader, _errorRecorder)
            type_IsResolved = true
          }
        }
        1 -> { 
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            _errorRecorder = JsonErrorCollector.unexpectedNull("title", "title", reader, _errorRecorder)
            title_IsResolved = true
          }
        }
        2 -> { 
          subtitle = stringAdapter.fromJson(reader)
          if (subtitle == null) {
            _errorRecorder = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, _errorRecorder)
            subtitle_IsResolved = true
          }
        }
        3 -> { 
          baseActivitySlug = stringAdapter.fromJson(reader)
          if (baseActivitySlug == null) {
            // Both the Kotlin property name and the JSON key are passed, since they differ only
            // for this field.
            _errorRecorder = JsonErrorCollector.unexpectedNull("baseActivitySlug",
                "base_activity_slug", reader, _errorRecorder)
            baseActivitySlug_IsResolved = true
          }
        }
        4 -> { 
          duration = stringAdapter.fromJson(reader)
          if (duration == null) {
            _errorRecorder = JsonErrorCollector.unexpectedNull("duration", "duration", reader, _errorRecorder)
            duration_IsResolved = true
          }
        }
        5 -> { 
          completed = booleanAdapter.fromJson(reader)
          if (completed == null) {
            _errorRecorder = JsonErrorCollector.unexpectedNull("completed", "completed", reader, _errorRecorder)
            completed_IsResolved = true
          }
        }
        -1 -> {
          // The unknown key and its whole value, nested objects or arrays included, are consumed
          // so the loop resumes at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An absent key leaves its local null with the flag false; for example, input lacking duration
    // gets a missing-property message for duration only.
    if (!type_IsResolved && type == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("type", "type", reader, _errorRecorder)
    }
    if (!title_IsResolved && title == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("title", "title", reader, _errorRecorder)
    }
    if (!subtitle_IsResolved && subtitle == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, _errorRecorder)
    }
    if (!baseActivitySlug_IsResolved && baseActivitySlug == null) {
      _errorRecorder =
          JsonErrorCollector.missingProperty("baseActivitySlug", "base_activity_slug", reader, _errorRecorder)
    }
    if (!duration_IsResolved && duration == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("duration", "duration", reader, _errorRecorder)
    }
    if (!completed_IsResolved && completed == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("completed", "completed", reader, _errorRecorder)
    }
    // Messages are joined with newlines into one exception, and no object is built.
    if (_errorRecorder.isNotEmpty()) {
      throw JsonDataException(_errorRecorder.joinToString("\n"))
    }
    // These non-null casts are reached only after every null property was handed to
    // JsonErrorCollector and the message set came back empty.
    return FreeSessionSelectedItems(
        type = type as FreeSessionWorkoutType,
        title = title as String,
        subtitle = subtitle as String,
        baseActivitySlug = baseActivitySlug as String,
        duration = duration as String,
        completed = completed as Boolean
    )
  }

  /**
   * Writes keys in the same order as options, with the names from the model's Json annotations; a
   * null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: FreeSessionSelectedItems?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    freeSessionWorkoutTypeAdapter.toJson(writer, value.type)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("base_activity_slug")
    stringAdapter.toJson(writer, value.baseActivitySlug)
    writer.name("duration")
    stringAdapter.toJson(writer, value.duration)
    writer.name("completed")
    booleanAdapter.toJson(writer, value.completed)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(FreeSessionSelectedItems)"
}

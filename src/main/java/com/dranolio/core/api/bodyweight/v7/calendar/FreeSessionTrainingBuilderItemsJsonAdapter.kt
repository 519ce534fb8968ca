/*
 * Converts FreeSessionTrainingBuilderItems to and from JSON with Moshi, following the same pattern
 * as the selected-items adapter: per-type adapters built once, a key-by-key read into nullable
 * locals, explicit nulls and then absent keys passed to JsonErrorCollector, and one
 * JsonDataException carrying all messages. Parsing of the nested workout objects is left entirely
 * to the list adapter.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class FreeSessionTrainingBuilderItemsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FreeSessionTrainingBuilderItems>() {
  /**
   * The position of each name is the index that fromJson's when branches match, so both must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "title", "subtitle", "workouts")

  private val freeSessionWorkoutTypeAdapter: JsonAdapter<FreeSessionWorkoutType> =
      moshi.adapter(FreeSessionWorkoutType::class.java, emptySet(), "type")

  /**
   * One String adapter is shared by title and subtitle.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The element type is given through Types.newParameterizedType so Moshi builds a list adapter
   * for FreeSessionTrainingBuilderWorkoutItems rather than for a raw List.
   */
  private val workoutsAdapter: JsonAdapter<List<FreeSessionTrainingBuilderWorkoutItems>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FreeSessionTrainingBuilderWorkoutItems::class.java), emptySet(), "workouts")

  /**
   * Any error inside a workout element is raised by the list adapter before this method's own
   * checks run, so it is not merged into the collected messages.
   */
  override fun fromJson(reader: JsonReader): FreeSessionTrainingBuilderItems {
    var _errorRecorder: Set<String> = emptySet()
    // The *_IsResolved flags mark properties whose explicit null was already reported,
    // so they are not reported again as missing.
    var type: FreeSessionWorkoutType? = null
    var type_IsResolved = false
    var title: String? = null
    var title_IsResolved = false
    var subtitle: String? = null
    var subtitle_IsResolved = false
    var workouts: List<FreeSessionTrainingBuilderWorkoutItems>? = null
    var workouts_IsResolved = false

    reader.beginObject()
    while (reader.hasNext()) {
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
          // An empty JSON array gives an empty list and passes; only an explicit null is reported
          // here.
          workouts = workoutsAdapter.fromJson(reader)
          if (workouts == null) {
            _errorRecorder = JsonErrorCollector.unexpectedNull("workouts", "workouts", reader, _errorRecorder)
            workouts_IsResolved = true
          }
        }
        -1 -> {
          // Unknown keys and their full values are dropped without error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, input with only type and title present produces missing-property messages for
    // subtitle and workouts, both thrown together.
    if (!type_IsResolved && type == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("type", "type", reader, _errorRecorder)
    }
    if (!title_IsResolved && title == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("title", "title", reader, _errorRecorder)
    }
    if (!subtitle_IsResolved && subtitle == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, _errorRecorder)
    }
    if (!workouts_IsResolved && workouts == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("workouts", "workouts", reader, _errorRecorder)
    }
    // The newline-joined messages become one exception, thrown before any cast below.
    if (_errorRecorder.isNotEmpty()) {
      throw JsonDataException(_errorRecorder.joinToString("\n"))
    }
    // The casts are reached only once every null property has been handed to JsonErrorCollector
    // and the message set came back empty.
    return FreeSessionTrainingBuilderItems(
        type = type as FreeSessionWorkoutType,
        title = title as String,
        subtitle = subtitle as String,
        workouts = workouts as List<FreeSessionTrainingBuilderWorkoutItems>
    )
  }

  /**
   * A null value throws rather than writing JSON null; the keys are written in the same order as
   * options.
   */
  override fun toJson(writer: JsonWriter, value: FreeSessionTrainingBuilderItems?) {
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
    writer.name("workouts")
    workoutsAdapter.toJson(writer, value.workouts)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(FreeSessionTrainingBuilderItems)"
}

/*
 * Converts DurationFilterOption to and from a JSON object with keys scope and workout_slugs. It
 * delegates the scope value to Moshi's WorkoutDuration adapter and the slugs to a String list
 * adapter. fromJson collects null and missing-key problems for both fields and throws them
 * together as one JsonDataException; otherwise it builds the option from the two non-null values.
 * toJson writes scope first, then workout_slugs.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress(
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UnusedImport",
)
public class DurationFilterOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<DurationFilterOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scope", "workout_slugs")

  /**
   * How a scope value maps to WorkoutDuration, and what an unrecognised value does, is left
   * entirely to this delegated adapter.
   */
  private val workoutDurationAdapter: JsonAdapter<WorkoutDuration> = moshi.adapter(
      WorkoutDuration::class.java, emptySet(), "scope")

  private val listOfNullableEAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "workoutSlugs")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DurationFilterOption").append(')')
  }

  public override fun fromJson(reader: JsonReader): DurationFilterOption {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    var scope: WorkoutDuration? = null
    var workoutSlugs: List<String>? = null
    var scopeWasNull = false
    var workoutSlugsWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             val value = workoutDurationAdapter.fromJson(reader)
             if (value == null) {
               errors = JsonErrorCollector.unexpectedNull("scope", "scope", reader, errors)
               // Marking the null here stops the check after the loop from adding a second,
               // missing-property error for the same key.
               scopeWasNull = true
             } else {
               scope = value
             }
        }
        1 -> {
             val value = listOfNullableEAdapter.fromJson(reader)
             if (value == null) {
               errors = JsonErrorCollector.unexpectedNull("workoutSlugs", "workout_slugs", reader, errors)
               workoutSlugsWasNull = true
             } else {
               workoutSlugs = value
             }
        }
        -1 -> {
             reader.skipName()
             reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!scopeWasNull && scope == null) {
      errors = JsonErrorCollector.missingProperty("scope", "scope", reader, errors)
    }
    // An empty array such as [] passes this check, because only an absent key or a JSON null
    // counts as a problem.
    if (workoutSlugs == null && !workoutSlugsWasNull) {
      errors = JsonErrorCollector.missingProperty("workoutSlugs", "workout_slugs", reader, errors)
    }
    // Messages are joined with newlines, so one exception reports both fields when both are wrong.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return DurationFilterOption(
        scope = scope!!,
        workoutSlugs = workoutSlugs!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: DurationFilterOption?): Unit {
    if (value == null)
    throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("scope")
    workoutDurationAdapter.toJson(writer, value.scope)
    writer.name("workout_slugs")
    listOfNullableEAdapter.toJson(writer, value.workoutSlugs)
    writer.endObject()
  }
}

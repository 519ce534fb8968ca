/*
 * Converts StatisticsItem to and from a JSON object with snake_case keys, using String and
 * nullable Int and String adapters taken from Moshi once. fromJson reads keys in any order by
 * their position in options and skips unknown ones. It throws one JsonDataException only when
 * title is null or absent. The six optional fields accept JSON null, so no default mask is kept:
 * an absent key leaves its local null, which equals the constructor default. toJson writes all
 * seven keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StatisticsItemJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticsItem>() {
  /**
   * selectName returns a key's index here, so these positions must match the when branches:
   * exercises_amount is 1 and workouts_title is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "exercises_amount",
      "exercises_title", "training_journeys_amount", "training_journeys_title", "workouts_amount",
      "workouts_title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null becomes Kotlin null; this
   * one instance serves all three amount fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "exercisesAmount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "exercisesTitle")

  public override fun fromJson(reader: JsonReader): StatisticsItem {
    // All problems are collected and reported together at the end.
    var errors: Set<String> = emptySet()
    var title: String? = null
    // Set when title is JSON null, so the missing-property check after endObject does not report
    // it a second time.
    var titleWasNull = false
    var exercisesAmount: Int? = null
    var exercisesTitle: String? = null
    var trainingJourneysAmount: Int? = null
    var trainingJourneysTitle: String? = null
    var workoutsAmount: Int? = null
    var workoutsTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
            titleWasNull = true
          } else {
            title = result
          }
        }
        // Optional fields are assigned directly, JSON null included. For example,
        // {"title":"Week","workouts_amount":3} yields workoutsAmount = 3 and the other five null.
        1 -> exercisesAmount = nullableIntAdapter.fromJson(reader)
        2 -> exercisesTitle = nullableStringAdapter.fromJson(reader)
        3 -> trainingJourneysAmount = nullableIntAdapter.fromJson(reader)
        4 -> trainingJourneysTitle = nullableStringAdapter.fromJson(reader)
        5 -> workoutsAmount = nullableIntAdapter.fromJson(reader)
        6 -> workoutsTitle = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    if (!titleWasNull && title == null) {
      errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
    }
    // Any recorded error stops construction. The !! on title below holds only when title was read
    // as a non-null string.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return StatisticsItem(
        title = title!!,
        exercisesAmount = exercisesAmount,
        exercisesTitle = exercisesTitle,
        trainingJourneysAmount = trainingJourneysAmount,
        trainingJourneysTitle = trainingJourneysTitle,
        workoutsAmount = workoutsAmount,
        workoutsTitle = workoutsTitle
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StatisticsItem?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Optional keys are always named; null values reach the output only if the writer serializes
    // nulls.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("exercises_amount")
    nullableIntAdapter.toJson(writer, value_.exercisesAmount)
    writer.name("exercises_title")
    nullableStringAdapter.toJson(writer, value_.exercisesTitle)
    writer.name("training_journeys_amount")
    nullableIntAdapter.toJson(writer, value_.trainingJourneysAmount)
    writer.name("training_journeys_title")
    nullableStringAdapter.toJson(writer, value_.trainingJourneysTitle)
    writer.name("workouts_amount")
    nullableIntAdapter.toJson(writer, value_.workoutsAmount)
    writer.name("workouts_title")
    nullableStringAdapter.toJson(writer, value_.workoutsTitle)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StatisticsItem").append(')') }
}

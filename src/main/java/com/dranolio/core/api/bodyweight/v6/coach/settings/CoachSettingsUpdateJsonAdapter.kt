/*
 * Reads and writes CoachSettingsUpdate as a JSON object with eight snake_case keys. Each key is
 * handed to one of four Moshi adapters, built once in the constructor and shared between
 * properties of the same type. Reading accepts any subset of keys, skips unknown ones and leaves
 * absent or null keys as null. It never reports an error itself. Writing names every key in a
 * fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * ```
 * GeneratedJsonAdapter(CoachSettingsUpdate)
 * ```
 */
public class CoachSettingsUpdateJsonAdapter : JsonAdapter<CoachSettingsUpdate> {
  /**
   * The position of each name is the index that selectName returns in fromJson, so reordering this
   * list means renumbering the when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("training_days", "equipment", "equipment_weight_inputs",
      "no_runs", "no_space", "quiet_mode", "exercise_blacklist", "skill_paths")

  private val nullableListOfWeekDayAdapter: JsonAdapter<List<WeekDay>?>

  /**
   * Shared by equipment, exercise_blacklist and skill_paths, which all hold lists of strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?>

  private val nullableListOfEquipmentWeightInputAdapter: JsonAdapter<List<EquipmentWeightInput>?>

  /**
   * Shared by no_runs, no_space and quiet_mode.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?>

  public constructor(moshi: Moshi) {
    val emptySet = emptySet<Annotation>()
    val type: Type = Types.newParameterizedType(List::class.java, WeekDay::class.java)

    this.nullableListOfWeekDayAdapter = moshi.adapter(type, emptySet, "trainingDays")
    val type_1: Type = Types.newParameterizedType(List::class.java, String::class.java)

    this.nullableListOfStringAdapter = moshi.adapter(type_1, emptySet, "equipment")
    val type_2: Type = Types.newParameterizedType(List::class.java, EquipmentWeightInput::class.java)

    this.nullableListOfEquipmentWeightInputAdapter = moshi.adapter(type_2, emptySet,
        "equipmentWeightInputs")
    // javaObjectType requests the boxed Boolean, so the adapter can read and write null.
    this.nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet, "noRuns")
  }

  /**
   * A key that appears twice keeps its last value, because each branch simply overwrites the local
   * variable.
   */
  override fun fromJson(reader: JsonReader): CoachSettingsUpdate {
    reader.beginObject()
    var trainingDays: List<WeekDay>? = null
    var equipment: List<String>? = null
    var equipmentWeightInputs: List<EquipmentWeightInput>? = null
    var noRuns: Boolean? = null
    var noSpace: Boolean? = null
    var quietMode: Boolean? = null
    var exerciseBlacklist: List<String>? = null
    var skillPaths: List<String>? = null
    while (reader.hasNext()) {
      // For example, "no_space" is index 4, so its value goes through nullableBooleanAdapter into
      // noSpace.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          trainingDays = nullableListOfWeekDayAdapter.fromJson(reader)
        }
        1 -> {
          equipment = nullableListOfStringAdapter.fromJson(reader)
        }
        2 -> {
          equipmentWeightInputs = nullableListOfEquipmentWeightInputAdapter.fromJson(reader)
        }
        3 -> {
          noRuns = nullableBooleanAdapter.fromJson(reader)
        }
        4 -> {
          noSpace = nullableBooleanAdapter.fromJson(reader)
        }
        5 -> {
          quietMode = nullableBooleanAdapter.fromJson(reader)
        }
        6 -> {
          exerciseBlacklist = nullableListOfStringAdapter.fromJson(reader)
        }
        7 -> {
          skillPaths = nullableListOfStringAdapter.fromJson(reader)
        }
        else -> null
      }
    }
    reader.endObject()
    // Each property is passed straight through, including nulls, because every constructor
    // parameter is nullable.
    return CoachSettingsUpdate(
      trainingDays = trainingDays,
      equipment = equipment,
      equipmentWeightInputs = equipmentWeightInputs,
      noRuns = noRuns,
      noSpace = noSpace,
      quietMode = quietMode,
      exerciseBlacklist = exerciseBlacklist,
      skillPaths = skillPaths
    )
  }

  /**
   * Null values are still passed to their adapters, so whether a null property appears as "key":
   * null depends on the writer's null-serialisation setting.
   */
  override fun toJson(writer: JsonWriter, value: CoachSettingsUpdate?) {
    // A null update is rejected rather than written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("training_days")
    nullableListOfWeekDayAdapter.toJson(writer, value.trainingDays)
    writer.name("equipment")
    nullableListOfStringAdapter.toJson(writer, value.equipment)
    writer.name("equipment_weight_inputs")
    nullableListOfEquipmentWeightInputAdapter.toJson(writer, value.equipmentWeightInputs)
    writer.name("no_runs")
    nullableBooleanAdapter.toJson(writer, value.noRuns)
    writer.name("no_space")
    nullableBooleanAdapter.toJson(writer, value.noSpace)
    writer.name("quiet_mode")
    nullableBooleanAdapter.toJson(writer, value.quietMode)
    writer.name("exercise_blacklist")
    nullableListOfStringAdapter.toJson(writer, value.exerciseBlacklist)
    writer.name("skill_paths")
    nullableListOfStringAdapter.toJson(writer, value.skillPaths)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CoachSettingsUpdate)"
}

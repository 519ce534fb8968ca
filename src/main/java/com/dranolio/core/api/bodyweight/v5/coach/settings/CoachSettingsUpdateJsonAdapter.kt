/*
 * Converts CoachSettingsUpdate to and from a JSON object with eight optional keys, matching names
 * through one Options table and handing each value to one of four shared Moshi adapters. Reading
 * starts every field at null and overwrites it when its key appears, with no missing or null
 * checks, so {} parses to an all-null update. Writing emits each name in a fixed order, and
 * whether null values appear as JSON null depends on the writer's serializeNulls setting.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CoachSettingsUpdateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CoachSettingsUpdate>() {
  /**
   * Order matters here: selectName returns the position in this list, and the when branches in
   * fromJson rely on positions 0 to 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("training_days", "equipment",
      "equipment_weight_inputs", "no_runs", "no_space", "quiet_mode", "exercise_blacklist",
      "skill_paths")

  private val trainingDaysAdapter: JsonAdapter<List<WeekDay>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WeekDay::class.java), emptySet(),
      "trainingDays")

  /**
   * One List<String> adapter serves equipment, exercise_blacklist and skill_paths, even though it
   * is named after equipment.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "equipment")

  private val equipmentWeightInputsAdapter: JsonAdapter<List<EquipmentWeightInput>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EquipmentWeightInput::class.java),
      emptySet(), "equipmentWeightInputs")

  /**
   * The boxed Boolean adapter reads JSON null as null instead of failing, and it is shared by
   * no_runs, no_space and quiet_mode.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "noRuns")

  public override fun fromJson(reader: JsonReader): CoachSettingsUpdate {
    var trainingDays: List<WeekDay>? = null
    var equipment: List<String>? = null
    var equipmentWeightInputs: List<EquipmentWeightInput>? = null
    var noRuns: Boolean? = null
    var noSpace: Boolean? = null
    var quietMode: Boolean? = null
    var exerciseBlacklist: List<String>? = null
    var skillPaths: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null gives the same null as an absent key, so the two cases cannot be
        // told apart afterwards.
        0 -> trainingDays = trainingDaysAdapter.fromJson(reader)
        1 -> equipment = stringListAdapter.fromJson(reader)
        2 -> equipmentWeightInputs = equipmentWeightInputsAdapter.fromJson(reader)
        // Example: {"no_runs": true, "no_space": null} yields noRuns true, noSpace null, and every
        // other field at its null start value.
        3 -> noRuns = booleanAdapter.fromJson(reader)
        4 -> noSpace = booleanAdapter.fromJson(reader)
        5 -> quietMode = booleanAdapter.fromJson(reader)
        6 -> exerciseBlacklist = stringListAdapter.fromJson(reader)
        7 -> skillPaths = stringListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, because each branch only reassigns the field.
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

  public override fun toJson(writer: JsonWriter, value_: CoachSettingsUpdate?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("training_days")
    trainingDaysAdapter.toJson(writer, value_.trainingDays)
    writer.name("equipment")
    stringListAdapter.toJson(writer, value_.equipment)
    writer.name("equipment_weight_inputs")
    equipmentWeightInputsAdapter.toJson(writer, value_.equipmentWeightInputs)
    writer.name("no_runs")
    booleanAdapter.toJson(writer, value_.noRuns)
    writer.name("no_space")
    booleanAdapter.toJson(writer, value_.noSpace)
    writer.name("quiet_mode")
    booleanAdapter.toJson(writer, value_.quietMode)
    writer.name("exercise_blacklist")
    stringListAdapter.toJson(writer, value_.exerciseBlacklist)
    writer.name("skill_paths")
    stringListAdapter.toJson(writer, value_.skillPaths)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CoachSettingsUpdate").append(')')
    }
}

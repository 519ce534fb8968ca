/*
 * Reads and writes CoachSettings JSON through Moshi's streaming reader and writer, handing each
 * nested value to an adapter fetched once from the Moshi instance at construction. fromJson takes
 * keys in whatever order they arrive, matches them against a fixed name table, keeps each value in
 * a local and skips unknown keys. Problems with the four required fields are gathered into one
 * set, not thrown at once, so after the whole object is consumed a single JsonDataException lists
 * them all. toJson writes all eleven keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class CoachSettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CoachSettings>() {
  /**
   * Positions in this table are the integers selectName returns, so the when branches in fromJson
   * must keep the same order: 0 is title, 4 is equipment and 10 is training_journey.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "cta",
      "training_days", "equipment", "exercise_blacklist", "no_runs", "no_space", "quiet_mode",
      "skill_paths", "training_journey")

  /**
   * One String adapter serves title, subtitle and cta alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val nullableTrainingDaySettingsAdapter: JsonAdapter<TrainingDaySettings?> =
      moshi.adapter<TrainingDaySettings?>(TrainingDaySettings::class.java, emptySet(),
      "trainingDays")

  private val equipmentSettingsAdapter: JsonAdapter<EquipmentSettings> =
      moshi.adapter<EquipmentSettings>(EquipmentSettings::class.java, emptySet(), "equipment")

  private val nullableExerciseBlacklistSettingsAdapter: JsonAdapter<ExerciseBlacklistSettings?> =
      moshi.adapter<ExerciseBlacklistSettings?>(ExerciseBlacklistSettings::class.java, emptySet(),
      "exerciseBlacklist")

  /**
   * Shared by no_runs, no_space and quiet_mode, even though it was requested under the noRuns
   * name.
   */
  private val nullableBooleanSettingsAdapter: JsonAdapter<BooleanSettings?> =
      moshi.adapter<BooleanSettings?>(BooleanSettings::class.java, emptySet(), "noRuns")

  private val nullableSkillPathsSettingsAdapter: JsonAdapter<SkillPathsSettings?> =
      moshi.adapter<SkillPathsSettings?>(SkillPathsSettings::class.java, emptySet(), "skillPaths")

  private val nullableTrainingJourneySettingsAdapter:
      JsonAdapter<TrainingJourneySettings?> =
      moshi.adapter<TrainingJourneySettings?>(TrainingJourneySettings::class.java, emptySet(),
      "trainingJourney")

  public override fun fromJson(reader: JsonReader): CoachSettings {
    // Replaced rather than mutated by each JsonErrorCollector call, and checked only after
    // endObject.
    var errorCollector: Set<String> = emptySet()
    reader.beginObject()
    var title: String? = null
    // A setN flag turns true only when its key was present with an explicit null, so the later
    // missing-property check skips that field and it yields one error, not two; for example
    // {"title": null} gives only the unexpected-null message for title.
    var set1: Boolean = false
    var subtitle: String? = null
    var set2: Boolean = false
    var cta: String? = null
    var set3: Boolean = false
    var trainingDays: TrainingDaySettings? = null
    var equipment: EquipmentSettings? = null
    var set4: Boolean = false
    var exerciseBlacklist: ExerciseBlacklistSettings? = null
    var noRuns: BooleanSettings? = null
    var noSpace: BooleanSettings? = null
    var quietMode: BooleanSettings? = null
    var skillPaths: SkillPathsSettings? = null
    var trainingJourney: TrainingJourneySettings? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A duplicate key overwrites the earlier value, but an error recorded for an earlier
          // null stays in the set.
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            errorCollector = JsonErrorCollector.unexpectedNull("title", "title", reader, errorCollector)
            set1 = true
          }
        }
        1 -> {
          subtitle = stringAdapter.fromJson(reader)
          if (subtitle == null) {
            errorCollector = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errorCollector)
            set2 = true
          }
        }
        2 -> {
          cta = stringAdapter.fromJson(reader)
          if (cta == null) {
            errorCollector = JsonErrorCollector.unexpectedNull("cta", "cta", reader, errorCollector)
            set3 = true
          }
        }
        // Optional fields are taken as read: an absent key and an explicit null both leave null
        // with no error.
        3 -> trainingDays = nullableTrainingDaySettingsAdapter.fromJson(reader)
        4 -> {
          equipment = equipmentSettingsAdapter.fromJson(reader)
          if (equipment == null) {
            errorCollector = JsonErrorCollector.unexpectedNull("equipment", "equipment", reader, errorCollector)
            set4 = true
          }
        }
        5 -> exerciseBlacklist = nullableExerciseBlacklistSettingsAdapter.fromJson(reader)
        6 -> noRuns = nullableBooleanSettingsAdapter.fromJson(reader)
        7 -> noSpace = nullableBooleanSettingsAdapter.fromJson(reader)
        8 -> quietMode = nullableBooleanSettingsAdapter.fromJson(reader)
        9 -> skillPaths = nullableSkillPathsSettingsAdapter.fromJson(reader)
        10 -> trainingJourney = nullableTrainingJourneySettingsAdapter.fromJson(reader)
        -1 -> {
          // A name not in the table is consumed together with its value, whatever its shape, so
          // unknown keys never fail the read.
          reader.skipName()
          reader.skipValue()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Runs after endObject, once every key has been seen; a required field counts as missing only
    // if it never appeared and was not already reported as null.
    if (!set1 && title == null) {
      errorCollector = JsonErrorCollector.missingProperty("title", "title", reader, errorCollector)
    }
    if (!set2 && subtitle == null) {
      errorCollector = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errorCollector)
    }
    if (!set3 && cta == null) {
      errorCollector = JsonErrorCollector.missingProperty("cta", "cta", reader, errorCollector)
    }
    if (!set4 && equipment == null) {
      errorCollector = JsonErrorCollector.missingProperty("equipment", "equipment", reader, errorCollector)
    }
    // Messages are joined by newlines, so a body lacking both cta and equipment fails once, naming
    // both.
    if (errorCollector.size != 0) {
      throw JsonDataException(errorCollector.joinToString("\n"))
    }
    // The !! assertions depend on the throw above for any required field still null; optional
    // fields are passed as read, so the constructor defaults never apply here.
    return CoachSettings(
        title = title!!,
        subtitle = subtitle!!,
        cta = cta!!,
        trainingDays = trainingDays,
        equipment = equipment!!,
        exerciseBlacklist = exerciseBlacklist,
        noRuns = noRuns,
        noSpace = noSpace,
        quietMode = quietMode,
        skillPaths = skillPaths,
        trainingJourney = trainingJourney,
    )
  }

  public override fun toJson(writer: JsonWriter, value: CoachSettings?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in a fixed order; null optional values go through the nullable adapters, so
    // whether their keys appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("cta")
    stringAdapter.toJson(writer, value.cta)
    writer.name("training_days")
    nullableTrainingDaySettingsAdapter.toJson(writer, value.trainingDays)
    writer.name("equipment")
    equipmentSettingsAdapter.toJson(writer, value.equipment)
    writer.name("exercise_blacklist")
    nullableExerciseBlacklistSettingsAdapter.toJson(writer, value.exerciseBlacklist)
    writer.name("no_runs")
    nullableBooleanSettingsAdapter.toJson(writer, value.noRuns)
    writer.name("no_space")
    nullableBooleanSettingsAdapter.toJson(writer, value.noSpace)
    writer.name("quiet_mode")
    nullableBooleanSettingsAdapter.toJson(writer, value.quietMode)
    writer.name("skill_paths")
    nullableSkillPathsSettingsAdapter.toJson(writer, value.skillPaths)
    writer.name("training_journey")
    nullableTrainingJourneySettingsAdapter.toJson(writer, value.trainingJourney)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(" + "CoachSettings" + ")"
}

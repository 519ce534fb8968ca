/*
 * Converts CoachSettings to and from a JSON object. Reading makes one pass over the keys, mapping
 * each to an index through options and passing its value to the matching field adapter; unknown
 * keys are skipped. The four required fields (title, subtitle, cta, equipment) track explicit
 * nulls and absence separately. All such problems are gathered into one set and thrown as a single
 * JsonDataException after the object closes. The six optional fields accept null or absence
 * without error. Writing names every key in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class CoachSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CoachSettings>() {
    /**
     * The position in this list is what selectName returns: 0 to 2 are the three strings, 3
     * training_days, 4 equipment, 5 exercise_blacklist, 6 to 8 the three boolean settings, and 9
     * skill_paths.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "cta",
            "training_days", "equipment", "exercise_blacklist", "no_runs", "no_space", "quiet_mode",
            "skill_paths")

    /**
     * One String adapter serves title, subtitle and cta.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * It is declared with a nullable type, so a JSON null is stored directly in the optional
     * field.
     */
    private val nullableTrainingDaySettingsAdapter: JsonAdapter<TrainingDaySettings?> =
        moshi.adapter(
        TrainingDaySettings::class.java,
        emptySet(), "trainingDays")

    /**
     * Its result is still checked for null in fromJson, because equipment is required.
     */
    private val equipmentSettingsAdapter: JsonAdapter<EquipmentSettings> =
        moshi.adapter(EquipmentSettings::class.java, emptySet(), "equipment")

    private val nullableExerciseBlacklistSettingsAdapter: JsonAdapter<ExerciseBlacklistSettings?> =
        moshi.adapter(
        ExerciseBlacklistSettings::class.java,
        emptySet(), "exerciseBlacklist")

    /**
     * One adapter serves no_runs, no_space and quiet_mode, which share the BooleanSettings type.
     */
    private val nullableBooleanSettingsAdapter: JsonAdapter<BooleanSettings?> =
        moshi.adapter(BooleanSettings::class.java, emptySet(), "noRuns")

    private val nullableSkillPathsSettingsAdapter: JsonAdapter<SkillPathsSettings?> =
        moshi.adapter(SkillPathsSettings::class.java, emptySet(), "skillPaths")

    public override fun fromJson(reader: JsonReader): CoachSettings {
        // Null and missing required properties are collected and reported together in one exception.
        var errors: Set<String?> = emptySet()
        reader.beginObject()

        var title: kotlin.String? = null
        var subtitle: kotlin.String? = null
        var cta: kotlin.String? = null
        var trainingDays: TrainingDaySettings? = null
        var equipment: EquipmentSettings? = null
        var exerciseBlacklist: ExerciseBlacklistSettings? = null
        var noRuns: BooleanSettings? = null
        var noSpace: BooleanSettings? = null
        var quietMode: BooleanSettings? = null
        var skillPaths: SkillPathsSettings? = null
        // These flags exist only for the required fields; they stop a key that was present but
        // null from also being reported as missing.
        var titleNull = false
        var subtitleNull = false
        var ctaNull = false
        var equipmentNull = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleNull = true
                    } else {
                        title = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("subtitle", "subtitle", reader).message
                        subtitleNull = true
                    } else {
                        subtitle = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("cta", "cta", reader).message
                        ctaNull = true
                    } else {
                        cta = result
                    }
                }
                // Optional fields take the adapter result as it is, so a null, or a later repeat
                // of the same key, simply overwrites the variable.
                3 -> trainingDays = nullableTrainingDaySettingsAdapter.fromJson(reader)
                4 -> {
                    val result = equipmentSettingsAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("equipment", "equipment", reader).message
                        equipmentNull = true
                    } else {
                        equipment = result
                    }
                }
                5 -> exerciseBlacklist = nullableExerciseBlacklistSettingsAdapter.fromJson(reader)
                6 -> noRuns = nullableBooleanSettingsAdapter.fromJson(reader)
                7 -> noSpace = nullableBooleanSettingsAdapter.fromJson(reader)
                8 -> quietMode = nullableBooleanSettingsAdapter.fromJson(reader)
                9 -> skillPaths = nullableSkillPathsSettingsAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Worked case: an input with title set to null and no equipment key gives two messages, an
        // unexpected null for title and a missing property for equipment, joined by a newline into
        // one exception.
        if (!titleNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!subtitleNull && subtitle == null) {
            errors = errors + Util.missingProperty("subtitle", "subtitle", reader).message
        }
        if (!ctaNull && cta == null) {
            errors = errors + Util.missingProperty("cta", "cta", reader).message
        }
        if (!equipmentNull && equipment == null) {
            errors = errors + Util.missingProperty("equipment", "equipment", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Required values are non-null here, because any null left above produced an error and the
        // throw; optional fields pass through unchanged.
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
        skillPaths = skillPaths
        )
    }

    override fun toJson(writer: JsonWriter, value: CoachSettings?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("cta")
        stringAdapter.toJson(writer, value.cta)
        // Optional keys are named in the same order as options even when the value is null; the
        // nullable adapter then handles that null.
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
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(CoachSettings)"
}

/*
 * Reads and writes RoundExercise as a JSON object with Moshi. fromJson reads keys in any order
 * through per-type child adapters. It collects every explicitly null or absent required field
 * (exercise_slug, termination_criteria, dimensions) into one error set and throws them together.
 * Two mask bits track whether feedback and pace_data appeared. Only when both did is the primary
 * constructor called; otherwise a lazily cached reflective constructor applies the defaults for
 * the absent ones. toJson writes all five keys.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RoundExerciseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoundExercise>() {
    /**
     * The index in this list is what selectName returns and what the when branches in fromJson
     * match, 0 to 4; unmatched keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exercise_slug", "termination_criteria",
            "dimensions", "feedback", "pace_data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "exerciseSlug")

    /**
     * Decodes termination_criteria. A JSON null here is reported as an error rather than stored.
     */
    private val exerciseDimensionTypeAdapter: JsonAdapter<ExerciseDimensionType> =
            moshi.adapter(ExerciseDimensionType::class.java, emptySet(), "terminationCriteria")

    /**
     * The nullable element type lets the list hold null entries from JSON; the later cast to
     * List<ExerciseDimension> does not check them.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<ExerciseDimension?>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ExerciseDimension::class.java),
            emptySet(), "dimensions")

    private val nullableFeedbackAdapter: JsonAdapter<Feedback?> = moshi.adapter(Feedback::class.java,
            emptySet(), "feedback")

    private val nullablePaceDataAdapter: JsonAdapter<PaceData?> = moshi.adapter(PaceData::class.java,
            emptySet(), "paceData")

    /**
     * Looked up on first use of the defaults path and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<RoundExercise>? = null

    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("RoundExercise").append(')') }

    public override fun fromJson(reader: JsonReader): RoundExercise {
        var errors: Set<String> = emptySet()
        var exerciseSlug: String? = null
        var terminationCriteria: ExerciseDimensionType? = null
        var dimensions: List<ExerciseDimension?>? = null
        var feedback: Feedback? = null
        var paceData: PaceData? = null
        // With all bits set, every defaulted parameter is still to be defaulted. Bit 3 is feedback
        // and bit 4 is paceData, matching their zero-based constructor positions.
        var mask0 = -1
        var missing_exerciseSlug = false
        var missing_terminationCriteria = false
        var missing_dimensions = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val tmp_exerciseSlug = stringAdapter.fromJson(reader)
                    if (tmp_exerciseSlug == null) {
                        // Collects an error for an explicit null value.
                        errors = JsonErrorCollector.unexpectedNull("exerciseSlug", "exercise_slug", reader, errors)
                        // This flag suppresses the later missing-property error, so an explicit
                        // null yields one error, not two.
                        missing_exerciseSlug = true
                    } else {
                        exerciseSlug = tmp_exerciseSlug
                    }
                }
                1 -> {
                    val tmp_terminationCriteria = exerciseDimensionTypeAdapter.fromJson(reader)
                    if (tmp_terminationCriteria == null) {
                        errors = JsonErrorCollector.unexpectedNull("terminationCriteria", "termination_criteria", reader, errors)
                        missing_terminationCriteria = true
                    } else {
                        terminationCriteria = tmp_terminationCriteria
                    }
                }
                2 -> {
                    val tmp_dimensions = listOfNullableEAdapter.fromJson(reader)
                    if (tmp_dimensions == null) {
                        errors = JsonErrorCollector.unexpectedNull("dimensions", "dimensions", reader, errors)
                        missing_dimensions = true
                    } else {
                        dimensions = tmp_dimensions
                    }
                }
                3 -> {
                    feedback = nullableFeedbackAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches the constructor instead of the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    paceData = nullablePaceDataAdapter.fromJson(reader)
                    // 0xffffffef clears bit 4, whose value is 16.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Collects an error for each required property that was absent.
        if (!missing_exerciseSlug && exerciseSlug == null) {
            errors = JsonErrorCollector.missingProperty("exerciseSlug", "exercise_slug", reader, errors)
        }
        if (!missing_terminationCriteria && terminationCriteria == null) {
            errors = JsonErrorCollector.missingProperty("terminationCriteria", "termination_criteria", reader, errors)
        }
        // Each check fires only when the key never appeared; a key that held null was already
        // counted.
        if (!missing_dimensions && dimensions == null) {
            errors = JsonErrorCollector.missingProperty("dimensions", "dimensions", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -1 with bits 3 and 4 cleared is 0xFFFFFFE7, the state after both optional keys were
        // read. With only pace_data present the mask stays 0xFFFFFFF7, so the else branch runs and
        // feedback takes its default.
        if (mask0 == 0xFFFFFFE7.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return RoundExercise(
                exerciseSlug = exerciseSlug!!,
                terminationCriteria = terminationCriteria!!,
                dimensions = dimensions as List<ExerciseDimension>,
                feedback = feedback,
                paceData = paceData
            )
        } else {
            // Looks up the synthetic constructor whose extra int is the mask and whose last
            // parameter is the marker type, passed below as null.
            val localConstructor: Constructor<RoundExercise> = this.constructorRef ?:
                    RoundExercise::class.java.getDeclaredConstructor(String::class.java,
                    ExerciseDimensionType::class.java, List::class.java, Feedback::class.java,
                    PaceData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                exerciseSlug,
                terminationCriteria,
                dimensions,
                feedback,
                paceData,
                mask0,
                null)
        }
    }

    /**
     * Writes the five keys in declaration order, including optional properties that are null; a
     * null RoundExercise itself throws.
     */
    public override fun toJson(writer: JsonWriter, value_: RoundExercise?): Unit {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("exercise_slug")
        stringAdapter.toJson(writer, value_.exerciseSlug)

        writer.name("termination_criteria")
        exerciseDimensionTypeAdapter.toJson(writer, value_.terminationCriteria)

        writer.name("dimensions")
        listOfNullableEAdapter.toJson(writer, value_.dimensions)

        writer.name("feedback")
        nullableFeedbackAdapter.toJson(writer, value_.feedback)

        writer.name("pace_data")
        nullablePaceDataAdapter.toJson(writer, value_.paceData)

        writer.endObject()
    }
}

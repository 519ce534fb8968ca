/*
 * Converts between JSON and IndividualPeriodicChallengeCreate, mapping ten snake_case keys to its
 * ten properties. Sub-adapters are looked up once from the Moshi passed to the constructor, and
 * the LocalDate and Int adapters each serve two keys. fromJson fills one nullable local and one
 * WasNull flag per property, then checks every property for absence after the object ends. It
 * builds the object only if no error was gathered; otherwise all problems are reported together in
 * one exception. toJson writes all ten keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate
import kotlin.KotlinNullPointerException

public class IndividualPeriodicChallengeCreateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IndividualPeriodicChallengeCreate>() {
    /**
     * The position of each name here is the number of its branch in fromJson; for example,
     * period_type is 3. Inserting or reordering a name means renumbering the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "start_date_local",
            "end_date_local", "period_type", "period_value", "subject_type", "subject_value",
            "goal_type", "goal_value", "visibility")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Serves both start_date_local and end_date_local, so both dates use the same format, whatever
     * this Moshi-supplied adapter accepts; no relation between the two dates is checked here.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter<LocalDate>(LocalDate::class.java,
            emptySet(), "startDateLocal")

    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter<PeriodType>(PeriodType::class.java,
            emptySet(), "periodType")

    /**
     * Requested for the primitive int type and shared by period_value and goal_value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "periodValue")

    private val subjectTypeAdapter: JsonAdapter<SubjectType> = moshi.adapter<SubjectType>(SubjectType::class.java,
            emptySet(), "subjectType")

    /**
     * Reads subject_value as a JSON array of strings; an empty array is a non-null value and
     * records no error.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "subjectValue")

    private val goalTypeAdapter: JsonAdapter<GoalType> = moshi.adapter<GoalType>(GoalType::class.java,
            emptySet(), "goalType")

    private val visibilityAdapter: JsonAdapter<Visibility> = moshi.adapter<Visibility>(Visibility::class.java,
            emptySet(), "visibility")

    public override fun toString(): String = "GeneratedJsonAdapter(${"IndividualPeriodicChallengeCreate"})"

    /**
     * Example: {"title":"Run","period_type":null} records a null error for period_type and missing
     * errors for the other eight keys. It then throws a single JsonDataException that joins them
     * with newlines.
     */
    public override fun fromJson(reader: JsonReader): IndividualPeriodicChallengeCreate {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        // Each *WasNull flag is set once its value was read as null; its error is then already recorded.
        var title: String? = null
        var titleWasNull = false
        var startDateLocal: LocalDate? = null
        var startDateLocalWasNull = false
        var endDateLocal: LocalDate? = null
        var endDateLocalWasNull = false
        var periodType: PeriodType? = null
        var periodTypeWasNull = false
        var periodValue: Int? = null
        var periodValueWasNull = false
        var subjectType: SubjectType? = null
        var subjectTypeWasNull = false
        var subjectValue: List<String>? = null
        var subjectValueWasNull = false
        var goalType: GoalType? = null
        var goalTypeWasNull = false
        var goalValue: Int? = null
        var goalValueWasNull = false
        var visibility: Visibility? = null
        var visibilityWasNull = false

        // A null value does not end the loop, so every later key is still read and its problems
        // are added to the same set.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleWasNull = true
                    } else {
                        title = result
                    }
                }
                1 -> {
                    val result = localDateAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("startDateLocal", "start_date_local", reader, errors)
                        startDateLocalWasNull = true
                    } else {
                        startDateLocal = result
                    }
                }
                2 -> {
                    val result = localDateAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("endDateLocal", "end_date_local", reader, errors)
                        endDateLocalWasNull = true
                    } else {
                        endDateLocal = result
                    }
                }
                3 -> {
                    val result = periodTypeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("periodType", "period_type", reader, errors)
                        periodTypeWasNull = true
                    } else {
                        periodType = result
                    }
                }
                4 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("periodValue", "period_value", reader, errors)
                        periodValueWasNull = true
                    } else {
                        periodValue = result
                    }
                }
                5 -> {
                    val result = subjectTypeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("subjectType", "subject_type", reader, errors)
                        subjectTypeWasNull = true
                    } else {
                        subjectType = result
                    }
                }
                6 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("subjectValue", "subject_value", reader, errors)
                        subjectValueWasNull = true
                    } else {
                        subjectValue = result
                    }
                }
                7 -> {
                    val result = goalTypeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("goalType", "goal_type", reader, errors)
                        goalTypeWasNull = true
                    } else {
                        goalType = result
                    }
                }
                8 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("goalValue", "goal_value", reader, errors)
                        goalValueWasNull = true
                    } else {
                        goalValue = result
                    }
                }
                9 -> {
                    val result = visibilityAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("visibility", "visibility", reader, errors)
                        visibilityWasNull = true
                    } else {
                        visibility = result
                    }
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped before the next iteration.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A WasNull flag stops a key already reported as null from also being reported as missing.
        // These checks run after endObject, so a key anywhere in the object counts as present.
        if (!titleWasNull && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!startDateLocalWasNull && startDateLocal == null) {
            errors = JsonErrorCollector.missingProperty("startDateLocal", "start_date_local", reader, errors)
        }
        if (!endDateLocalWasNull && endDateLocal == null) {
            errors = JsonErrorCollector.missingProperty("endDateLocal", "end_date_local", reader, errors)
        }
        if (!periodTypeWasNull && periodType == null) {
            errors = JsonErrorCollector.missingProperty("periodType", "period_type", reader, errors)
        }
        if (!periodValueWasNull && periodValue == null) {
            errors = JsonErrorCollector.missingProperty("periodValue", "period_value", reader, errors)
        }
        if (!subjectTypeWasNull && subjectType == null) {
            errors = JsonErrorCollector.missingProperty("subjectType", "subject_type", reader, errors)
        }
        if (!subjectValueWasNull && subjectValue == null) {
            errors = JsonErrorCollector.missingProperty("subjectValue", "subject_value", reader, errors)
        }
        if (!goalTypeWasNull && goalType == null) {
            errors = JsonErrorCollector.missingProperty("goalType", "goal_type", reader, errors)
        }
        if (!goalValueWasNull && goalValue == null) {
            errors = JsonErrorCollector.missingProperty("goalValue", "goal_value", reader, errors)
        }
        if (!visibilityWasNull && visibility == null) {
            errors = JsonErrorCollector.missingProperty("visibility", "visibility", reader, errors)
        }

        // Gathering first and throwing once lets a caller see every bad key in one message instead
        // of only the first.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Each assertion rests on the checks above: a field still null here would have put an
        // error in the set and thrown before this point.
        return IndividualPeriodicChallengeCreate(title = title!!,
                startDateLocal = startDateLocal!!, endDateLocal = endDateLocal!!, periodType =
                periodType!!, periodValue = periodValue!!, subjectType = subjectType!!,
                subjectValue = subjectValue!!, goalType = goalType!!, goalValue = goalValue!!,
                visibility = visibility!!,)
    }

    public override fun toJson(writer: JsonWriter, value: IndividualPeriodicChallengeCreate?):
            Unit {
        // The signature allows null, but this adapter throws on it; wrapping with nullSafe() is
        // the way to write a nullable value.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names written here must stay identical to those in options, or output from toJson will
        // not read back through fromJson.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("start_date_local")
        localDateAdapter.toJson(writer, value.startDateLocal)
        writer.name("end_date_local")
        localDateAdapter.toJson(writer, value.endDateLocal)
        writer.name("period_type")
        periodTypeAdapter.toJson(writer, value.periodType)
        writer.name("period_value")
        intAdapter.toJson(writer, value.periodValue)
        writer.name("subject_type")
        subjectTypeAdapter.toJson(writer, value.subjectType)
        writer.name("subject_value")
        listOfNullableEAdapter.toJson(writer, value.subjectValue)
        writer.name("goal_type")
        goalTypeAdapter.toJson(writer, value.goalType)
        writer.name("goal_value")
        intAdapter.toJson(writer, value.goalValue)
        writer.name("visibility")
        visibilityAdapter.toJson(writer, value.visibility)
        writer.endObject()
    }
}

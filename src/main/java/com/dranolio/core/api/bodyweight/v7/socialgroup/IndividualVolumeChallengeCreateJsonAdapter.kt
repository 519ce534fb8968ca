/*
 * Converts IndividualVolumeChallengeCreate to and from a JSON object with eight snake_case keys,
 * handing each value to a Moshi adapter looked up once in the constructor. fromJson reads the keys
 * in any order into nullable locals. Every null value and every absent key goes through
 * JsonErrorCollector, and all collected problems are thrown together as one JsonDataException
 * instead of failing at the first one. The object is built only when nothing was collected. toJson
 * writes all eight keys in a fixed order and rejects a null value.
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

/**
 * Holds no mutable fields, because each read keeps its state in locals, so the adapter lookups
 * made here are shared by every call on this instance.
 */
class IndividualVolumeChallengeCreateJsonAdapter(moshi: Moshi) : JsonAdapter<IndividualVolumeChallengeCreate>() {
    /**
     * The index of each name here is the branch number in fromJson's when, from title at 0 to
     * visibility at 7, so inserting or reordering a name shifts every branch after it.
     */
    private val options =
        JsonReader.Options.of(
            "title",
            "start_date_local",
            "end_date_local",
            "subject_type",
            "subject_value",
            "goal_type",
            "goal_value",
            "visibility",
        )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    /**
     * Shared by start_date_local and end_date_local. Moshi has no built-in LocalDate adapter, so
     * the Moshi passed in must supply one or this lookup fails at construction.
     */
    private val localDateAdapter =
        moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "startDateLocal")
    private val subjectTypeAdapter = moshi.adapter<SubjectType>(SubjectType::class.java, emptySet(), "subjectType")
    /**
     * Built as a parameterized List<String> type so that Moshi picks a collection adapter whose
     * elements are read as strings.
     */
    private val listOfStringAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "subjectValue",
        )
    private val goalTypeAdapter = moshi.adapter<GoalType>(GoalType::class.java, emptySet(), "goalType")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "goalValue")
    private val visibilityAdapter = moshi.adapter<Visibility>(Visibility::class.java, emptySet(), "visibility")

    override fun toString(): String = "GeneratedJsonAdapter(IndividualVolumeChallengeCreate)"

    /**
     * Returns the request only when all eight keys were present with non-null values. Otherwise it
     * throws a JsonDataException whose message joins every collected error with newlines, so a
     * payload with several bad fields reports all of them at once.
     */
    override fun fromJson(reader: JsonReader): IndividualVolumeChallengeCreate {
        // Each collector call returns the set that replaces this one, and because it is a set,
        // identical messages are kept once.
        var errors = emptySet<String>()
        var title: String? = null
        var startDateLocal: LocalDate? = null
        var endDateLocal: LocalDate? = null
        var subjectType: SubjectType? = null
        var subjectValue: List<String>? = null
        var goalType: GoalType? = null
        var goalValue: Int? = null
        var visibility: Visibility? = null

        // Cleared once an explicit null was reported, so the field is not also reported as missing.
        var title__set = true
        var startDateLocal__set = true
        var endDateLocal__set = true
        var subjectType__set = true
        var subjectValue__set = true
        var goalType__set = true
        var goalValue__set = true
        var visibility__set = true

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options; a name that is not listed is left
            // unconsumed, which is why the -1 branch has to skip both the name and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped silently, so extra fields in the payload never
                    // cause an error.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value. If a later occurrence is null, the
                // error is still recorded while the earlier value stays, so the field is not
                // reported missing but parsing fails anyway.
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) {
                        title = value
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        title__set = false
                    }
                }

                1 -> {
                    val value = localDateAdapter.fromJson(reader)
                    if (value != null) {
                        startDateLocal = value
                    } else {
                        errors =
                            JsonErrorCollector.unexpectedNull(
                                "startDateLocal",
                                "start_date_local",
                                reader,
                                errors,
                            )
                        startDateLocal__set = false
                    }
                }

                2 -> {
                    val value = localDateAdapter.fromJson(reader)
                    if (value != null) {
                        endDateLocal = value
                    } else {
                        errors =
                            JsonErrorCollector.unexpectedNull(
                                "endDateLocal",
                                "end_date_local",
                                reader,
                                errors,
                            )
                        endDateLocal__set = false
                    }
                }

                3 -> {
                    val value = subjectTypeAdapter.fromJson(reader)
                    if (value != null) {
                        subjectType = value
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("subjectType", "subject_type", reader, errors)
                        subjectType__set = false
                    }
                }

                4 -> {
                    val value = listOfStringAdapter.fromJson(reader)
                    if (value != null) {
                        subjectValue = value
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("subjectValue", "subject_value", reader, errors)
                        subjectValue__set = false
                    }
                }

                5 -> {
                    val value = goalTypeAdapter.fromJson(reader)
                    if (value != null) {
                        goalType = value
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("goalType", "goal_type", reader, errors)
                        goalType__set = false
                    }
                }

                6 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value != null) {
                        goalValue = value
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("goalValue", "goal_value", reader, errors)
                        goalValue__set = false
                    }
                }

                7 -> {
                    val value = visibilityAdapter.fromJson(reader)
                    if (value != null) {
                        visibility = value
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("visibility", "visibility", reader, errors)
                        visibility__set = false
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"title": null} with no other keys gives one unexpected-null entry for title,
        // which skips this check, plus seven missing-property entries from the checks below, all
        // thrown together.
        if (title == null && title__set) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (startDateLocal == null && startDateLocal__set) {
            errors = JsonErrorCollector.missingProperty("startDateLocal", "start_date_local", reader, errors)
        }
        if (endDateLocal == null && endDateLocal__set) {
            errors = JsonErrorCollector.missingProperty("endDateLocal", "end_date_local", reader, errors)
        }
        if (subjectType == null && subjectType__set) {
            errors = JsonErrorCollector.missingProperty("subjectType", "subject_type", reader, errors)
        }
        if (subjectValue == null && subjectValue__set) {
            errors = JsonErrorCollector.missingProperty("subjectValue", "subject_value", reader, errors)
        }
        if (goalType == null && goalType__set) {
            errors = JsonErrorCollector.missingProperty("goalType", "goal_type", reader, errors)
        }
        if (goalValue == null && goalValue__set) {
            errors = JsonErrorCollector.missingProperty("goalValue", "goal_value", reader, errors)
        }
        if (visibility == null && visibility__set) {
            errors = JsonErrorCollector.missingProperty("visibility", "visibility", reader, errors)
        }
        // Checked only after all eight fields so that the exception message covers every problem,
        // one per line.
        if (errors.isEmpty().not()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // Each field that is still null at this point went through unexpectedNull or
        // missingProperty, so these assertions rely on those calls having left errors non-empty.
        return IndividualVolumeChallengeCreate(
            title = title!!,
            startDateLocal = startDateLocal!!,
            endDateLocal = endDateLocal!!,
            subjectType = subjectType!!,
            subjectValue = subjectValue!!,
            goalType = goalType!!,
            goalValue = goalValue!!,
            visibility = visibility!!,
        )
    }

    /**
     * Writes the same snake_case names that options reads, so output can be parsed back by
     * fromJson. Every key is always written because the properties are non-null. A null value
     * throws unless the adapter is wrapped with nullSafe(), which handles null before this method
     * runs.
     */
    override fun toJson(writer: JsonWriter, value: IndividualVolumeChallengeCreate?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("start_date_local")
        localDateAdapter.toJson(writer, value.startDateLocal)

        writer.name("end_date_local")
        localDateAdapter.toJson(writer, value.endDateLocal)

        writer.name("subject_type")
        subjectTypeAdapter.toJson(writer, value.subjectType)

        writer.name("subject_value")
        listOfStringAdapter.toJson(writer, value.subjectValue)

        writer.name("goal_type")
        goalTypeAdapter.toJson(writer, value.goalType)

        writer.name("goal_value")
        intAdapter.toJson(writer, value.goalValue)

        writer.name("visibility")
        visibilityAdapter.toJson(writer, value.visibility)
        writer.endObject()
    }
}

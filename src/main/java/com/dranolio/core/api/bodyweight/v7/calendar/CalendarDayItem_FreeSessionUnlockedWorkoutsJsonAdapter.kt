/*
 * Converts JSON to CalendarDayItem.FreeSessionUnlockedWorkouts and back; the type has eight
 * required fields, all of them non-null. fromJson walks the object once. It matches each key to an
 * index in options and decodes the value with one of four adapters. It keeps a value slot and a
 * seen-as-null flag per field, then checks for missing keys after the object is closed. All
 * problems are joined into one JsonDataException, so a caller sees every bad field at once instead
 * of only the first. toJson writes all eight keys in a fixed order, and these are the same names
 * the reader accepts.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CalendarDayItem_FreeSessionUnlockedWorkoutsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.FreeSessionUnlockedWorkouts>() {
    /**
     * The position of each name is the index that selectName returns in fromJson. Reordering this
     * list without renumbering the when branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "see_all_title",
        "category_title",
        "time_title",
        "show_result_cta",
        "category",
        "duration",
        "workout_items",
    )

    /**
     * One String adapter serves all five text fields: title, see_all_title, category_title,
     * time_title and show_result_cta. The "title" argument is used only as the name passed to
     * moshi.adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    private
       val categoryAdapter: JsonAdapter<List<FreeSessionUnlockedWorkoutsCategory>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
        FreeSessionUnlockedWorkoutsCategory::class.java),
            emptySet(),
            "category",
        )

    private
       val freeSessionUnlockedWorkoutsDurationAdapter:
        JsonAdapter<FreeSessionUnlockedWorkoutsDuration> = moshi.adapter(
            FreeSessionUnlockedWorkoutsDuration::class.java,
            emptySet(),
            "duration",
        )

    private
       val workoutItemsAdapter:
        JsonAdapter<List<FreeSessionUnlockedWorkoutsItems>>
        = moshi.adapter(
            Types.newParameterizedType(List::class.java,
        FreeSessionUnlockedWorkoutsItems::class.java),
            emptySet(),
            "workoutItems",
        )


    /**
     * Each field has a nullable slot, which is null until the key is read, and a setN flag. The
     * flag is raised only when the key arrived with a JSON null, so a null key is reported once as
     * unexpected and not again as missing.
     */
    override fun fromJson(reader: JsonReader):
        CalendarDayItem.FreeSessionUnlockedWorkouts {
        var titleValue: String? = null
        var set0 = false
        var seeAllTitleValue: String? = null
        var set1 = false
        var categoryTitleValue: String? = null
        var set2 = false
        var timeTitleValue: String? = null
        var set3 = false
        var showResultCtaValue: String? = null
        var set4 = false
        var categoryValue: List<FreeSessionUnlockedWorkoutsCategory>? =
            null
        var set5 = false
        var durationValue:
            FreeSessionUnlockedWorkoutsDuration? = null
        var set6 = false
        var workoutItemsValue:
            List<FreeSessionUnlockedWorkoutsItems>?
            = null
        var set7 = false

        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the key is not among the eight names. If a key is repeated, the
            // last non-null value wins. However, an earlier null has already been recorded in
            // errors, so that error remains.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("title",
                            "title", reader, errors)
                        // After a null title, titleValue stays null and set0 becomes true. The
                        // title missing check below then skips this field, and the only report is
                        // the unexpected-null one.
                        set0 = true
                    } else {
                        titleValue = value
                    }
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("seeAllTitle",
                            "see_all_title", reader, errors)
                        set1 = true
                    } else {
                        seeAllTitleValue = value
                    }
                }

                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("categoryTitle",
                            "category_title", reader, errors)
                        set2 = true
                    } else {
                        categoryTitleValue = value
                    }
                }

                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("timeTitle",
                            "time_title", reader, errors)
                        set3 = true
                    } else {
                        timeTitleValue = value
                    }
                }

                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("showResultCta",
                            "show_result_cta", reader, errors)
                        set4 = true
                    } else {
                        showResultCtaValue = value
                    }
                }

                5 -> {
                    val value = categoryAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("category",
                            "category", reader, errors)
                        set5 = true
                    } else {
                        categoryValue = value
                    }
                }

                6 -> {
                    // The duration object is decoded by whatever adapter Moshi supplies for
                    // FreeSessionUnlockedWorkoutsDuration. Any exception it throws ends fromJson
                    // without reaching the combined error report.
                    val value =
                        freeSessionUnlockedWorkoutsDurationAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("duration",
                            "duration", reader, errors)
                        set6 = true
                    } else {
                        durationValue = value
                    }
                }

                7 -> {
                    val value = workoutItemsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("workoutItems",
                            "workout_items", reader, errors)
                        set7 = true
                    } else {
                        workoutItemsValue = value
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing checks must come after endObject, because a key counts as absent only once
        // the whole object has been read.
        reader.endObject()

        // For example, if {"title": "A"} is the only key present, each of the other seven checks
        // below adds a missing report. All seven then appear in one exception message, separated
        // by newlines.
        if ((titleValue == null) and !set0) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if ((seeAllTitleValue == null) and !set1) {
            errors =
                JsonErrorCollector.missingProperty("seeAllTitle", "see_all_title", reader, errors)
        }
        if ((categoryTitleValue == null) and !set2) {
            errors =
                JsonErrorCollector.missingProperty("categoryTitle", "category_title", reader, errors)
        }
        if ((timeTitleValue == null) and !set3) {
            errors =
                JsonErrorCollector.missingProperty("timeTitle", "time_title", reader, errors)
        }
        if ((showResultCtaValue == null) and !set4) {
            errors =
                JsonErrorCollector.missingProperty("showResultCta", "show_result_cta", reader, errors)
        }
        if ((categoryValue == null) and !set5) {
            errors = JsonErrorCollector.missingProperty("category", "category", reader, errors)
        }
        if ((durationValue == null) and !set6) {
            errors = JsonErrorCollector.missingProperty("duration", "duration", reader, errors)
        }
        if ((workoutItemsValue == null) and !set7) {
            errors =
                JsonErrorCollector.missingProperty("workoutItems", "workout_items", reader, errors)
        }


        // The constructor is reached only when errors is empty. This means every slot was filled
        // with a non-null value, provided the reports above always leave errors non-empty, so none
        // of the !! can throw.
        val result = if (errors.isEmpty()) {
            CalendarDayItem.FreeSessionUnlockedWorkouts(
                title = titleValue!!,
                seeAllTitle = seeAllTitleValue!!,
                categoryTitle = categoryTitleValue!!,
                timeTitle = timeTitleValue!!,
                showResultCta = showResultCtaValue!!,
                category = categoryValue!!,
                duration = durationValue!!,
                workoutItems = workoutItemsValue!!,
            )
        } else {
            // The messages are joined with newlines in the set's iteration order. The order in
            // which the reports were made decides what the caller reads first.
            throw JsonDataException(errors.joinToString("\n"))
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: CalendarDayItem.FreeSessionUnlockedWorkouts?) {
        if (value == null) {
            // Writing null is refused. A caller that needs to write null wraps this adapter with
            // nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output uses the same snake_case names as options, so fromJson can read back whatever
        // toJson writes.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("see_all_title")
        stringAdapter.toJson(writer, value.seeAllTitle)
        writer.name("category_title")
        stringAdapter.toJson(writer, value.categoryTitle)
        writer.name("time_title")
        stringAdapter.toJson(writer, value.timeTitle)
        writer.name("show_result_cta")
        stringAdapter.toJson(writer, value.showResultCta)
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("duration")
        freeSessionUnlockedWorkoutsDurationAdapter.toJson(writer, value.duration)
        writer.name("workout_items")
        workoutItemsAdapter.toJson(writer, value.workoutItems)
        writer.endObject()
    }

    /**
     * The number is an initial capacity for the builder, and the builder grows if the text is
     * longer.
     */
    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(")
            append("CalendarDayItem.FreeSessionUnlockedWorkouts")
            append(')')
        }
}

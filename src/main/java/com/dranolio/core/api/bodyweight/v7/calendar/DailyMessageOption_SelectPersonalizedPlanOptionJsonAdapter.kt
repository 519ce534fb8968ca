/*
 * Reads and writes a SelectPersonalizedPlanOption as a JSON object with five required, non-null
 * keys: slug, title, button_theme, show_athlete_assessment and show_full_catalog. fromJson reads
 * the object in one pass, sending each key through an options table to a numbered branch that
 * stores the value in a local. Every null and every absent key becomes an entry in one error set,
 * which is checked only after the object closes, so a single JsonDataException reports all of them
 * at once. toJson writes the five keys in the same order they are listed for reading. The three
 * value adapters are looked up from Moshi once, at construction, and then shared by every call.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DailyMessageOption_SelectPersonalizedPlanOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DailyMessageOption.SelectPersonalizedPlanOption>() {
    /**
     * selectName returns the position of the key in this list, 0 to 4, and the when branches in
     * fromJson depend on that numbering; a new or reordered key needs its branch and its
     * missing-key check changed with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "slug",
        "title",
        "button_theme",
        "show_athlete_assessment",
        "show_full_catalog",
    )

    /**
     * Shared by slug and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "slug",
    )

    private val dailyMessageOptionButtonThemeAdapter: JsonAdapter<DailyMessageOptionButtonTheme> =
        moshi.adapter(DailyMessageOptionButtonTheme::class.java, emptySet(), "buttonTheme")

    /**
     * Shared by show_athlete_assessment and show_full_catalog; both flags go through this one
     * instance when reading and when writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "showAthleteAssessment",
    )

    /**
     * Example: an object holding only slug and title ends with missing entries for button_theme,
     * show_athlete_assessment and show_full_catalog, and the call throws with those three lines.
     */
    override fun fromJson(reader: JsonReader): DailyMessageOption.SelectPersonalizedPlanOption {
        var errors: Set<String> = emptySet()
        // A field that came as null is reported once as unexpected null, not again as missing.
        var slug: String? = null
        var slugWasNull = false
        var title: String? = null
        var titleWasNull = false
        var buttonTheme: DailyMessageOptionButtonTheme? = null
        var buttonThemeWasNull = false
        var showAthleteAssessment: Boolean? = null
        var showAthleteAssessmentWasNull = false
        var showFullCatalog: Boolean? = null
        var showFullCatalogWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in the options table return -1; a key seen twice is read again and its
            // later value replaces the earlier one.
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    when {
                        _value == null -> {
                            errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                            slugWasNull = true
                        }
                        else -> slug = _value
                    }
                }

                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    when {
                        _value == null -> {
                            errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                            titleWasNull = true
                        }
                        else -> title = _value
                    }
                }

                2 -> {
                    val _value = dailyMessageOptionButtonThemeAdapter.fromJson(reader)
                    when {
                        _value == null -> {
                            errors = JsonErrorCollector.unexpectedNull("buttonTheme", "button_theme", reader, errors)
                            buttonThemeWasNull = true
                        }
                        else -> buttonTheme = _value
                    }
                }

                // If the boolean adapter returns null, the key is flagged as having been null so
                // the checks after the loop do not report it a second time as missing.
                3 -> {
                    val _value = booleanAdapter.fromJson(reader)
                    when {
                        _value == null -> {
                            errors = JsonErrorCollector.unexpectedNull(
                                "showAthleteAssessment",
                                "show_athlete_assessment",
                                reader,
                                errors,
                            )
                            showAthleteAssessmentWasNull = true
                        }
                        else -> showAthleteAssessment = _value
                    }
                }

                4 -> {
                    val _value = booleanAdapter.fromJson(reader)
                    when {
                        _value == null -> {
                            errors = JsonErrorCollector.unexpectedNull(
                                "showFullCatalog",
                                "show_full_catalog",
                                reader,
                                errors,
                            )
                            showFullCatalogWasNull = true
                        }
                        else -> showFullCatalog = _value
                    }
                }
            }
        }
        reader.endObject()

        // Record the required fields that never appeared.
        errors = when {
            slugWasNull -> errors
            slug != null -> errors
            else -> JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        errors = when {
            titleWasNull -> errors
            title != null -> errors
            else -> JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        errors = when {
            buttonThemeWasNull -> errors
            buttonTheme != null -> errors
            else -> JsonErrorCollector.missingProperty("buttonTheme", "button_theme", reader, errors)
        }
        // Each check gives one of three outcomes: the key was null and already reported, the key
        // was read and needs no entry, or the key never appeared and gets a missing entry.
        errors = when {
            showAthleteAssessmentWasNull -> errors
            showAthleteAssessment != null -> errors
            else -> JsonErrorCollector.missingProperty(
                "showAthleteAssessment",
                "show_athlete_assessment",
                reader,
                errors,
            )
        }
        errors = when {
            showFullCatalogWasNull -> errors
            showFullCatalog != null -> errors
            else -> JsonErrorCollector.missingProperty(
                "showFullCatalog",
                "show_full_catalog",
                reader,
                errors,
            )
        }

        // All entries collected above go into one exception, one per line; an empty set means
        // every required key arrived with a value.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Reached only when no errors were recorded; the !! assertions rely on every null or
        // absent key having added an entry to the set.
        return DailyMessageOption.SelectPersonalizedPlanOption(
            slug!!,
            title!!,
            buttonTheme!!,
            showAthleteAssessment!!,
            showFullCatalog!!,
        )
    }

    /**
     * A null value throws at once; to write a nullable option the adapter has to be wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: DailyMessageOption.SelectPersonalizedPlanOption?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("button_theme")
        dailyMessageOptionButtonThemeAdapter.toJson(writer, value.buttonTheme)
        // Both flags are always written, including a false value.
        writer.name("show_athlete_assessment")
        booleanAdapter.toJson(writer, value.showAthleteAssessment)
        writer.name("show_full_catalog")
        booleanAdapter.toJson(writer, value.showFullCatalog)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type, used when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(DailyMessageOption.SelectPersonalizedPlanOption)"
    }
}

/*
 * Converts a CalendarDayItem.FreeSessionPaywall to and from a JSON object with three required
 * strings (title, subtitle and goal) plus a nested cta object. fromJson reads keys in any order
 * and dispatches each by its position in options. Explicit nulls and absent keys are recorded in
 * one error set, which is thrown as a single JsonDataException once the object is closed. toJson
 * writes the four keys in the order options lists them.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class CalendarDayItem_FreeSessionPaywallJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.FreeSessionPaywall>() {
    /**
     * Positions 0 to 3 here are the when cases in fromJson, so any change to this list must be
     * mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "goal",
            "cta")

    /**
     * One string adapter reads and writes title, subtitle and goal alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val freeSessionPaywallCtaAdapter: JsonAdapter<FreeSessionPaywallCta> =
            moshi.adapter(FreeSessionPaywallCta::class.java, emptySet(), "cta")

    public override fun fromJson(reader: JsonReader): CalendarDayItem.FreeSessionPaywall {
        var title: String? = null
        var subtitle: String? = null
        var goal: String? = null
        var cta: FreeSessionPaywallCta? = null
        // Set when a key held JSON null, so the check after the loop reports that key once, as
        // unexpected null, and not also as missing.
        var titleWasNull = false
        var subtitleWasNull = false
        var goalWasNull = false
        var ctaWasNull = false
        var errors = emptySet<String>()


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
                        subtitleWasNull = true
                    } else {
                        subtitle = value
                    }
                }
                2 -> {
                    // If goal appears twice, the last non-null value wins, and a null in either
                    // occurrence still leaves an error that fails the read.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("goal", "goal", reader, errors)
                        goalWasNull = true
                    } else {
                        goal = value
                    }
                }
                3 -> {
                    val value = freeSessionPaywallCtaAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("cta", "cta", reader, errors)
                        ctaWasNull = true
                    } else {
                        cta = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Report required properties that were absent
        if (!titleWasNull && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!subtitleWasNull && subtitle == null) {
            errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
        }
        // For example, an object with title, subtitle and cta but no goal leaves goalWasNull false
        // and goal null, adding one missing-property entry.
        if (!goalWasNull && goal == null) {
            errors = JsonErrorCollector.missingProperty("goal", "goal", reader, errors)
        }
        if (!ctaWasNull && cta == null) {
            errors = JsonErrorCollector.missingProperty("cta", "cta", reader, errors)
        }

        // Fail with all collected errors at once
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        
        // Reached only when no errors were collected, which the non-null assertions depend on.
        return CalendarDayItem.FreeSessionPaywall(title!!, subtitle!!, goal!!, cta!!)
    }

    public override fun toJson(writer: JsonWriter,
            value: CalendarDayItem.FreeSessionPaywall?) {
        // A null paywall cannot be written directly; callers wrap the adapter with nullSafe to
        // allow it.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is written on each call, matching fromJson's need for all four on the way
        // back.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("goal")
        stringAdapter.toJson(writer, value.goal)
        writer.name("cta")
        freeSessionPaywallCtaAdapter.toJson(writer, value.cta)
        writer.endObject()
    }

    public override fun toString(): String = ("GeneratedJsonAdapter(" +
            "CalendarDayItem.FreeSessionPaywall)")
}

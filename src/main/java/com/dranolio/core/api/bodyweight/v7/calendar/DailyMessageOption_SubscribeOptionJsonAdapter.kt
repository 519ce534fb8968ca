/*
 * Converts a daily message's subscribe option between a JSON object and
 * DailyMessageOption.SubscribeOption. fromJson reads the object in one pass and stores each known
 * key in a local. Explicit nulls are recorded in one error set as they appear, and absent keys are
 * added after the object closes. It then either throws a single JsonDataException or builds the
 * object. toJson writes the four properties back under the same snake_case names. One string
 * adapter serves slug, title and paywall_context, and the button theme goes through the adapter
 * Moshi supplies for that type.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class DailyMessageOption_SubscribeOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DailyMessageOption.SubscribeOption>() {

    /**
     * selectName returns a name's position in this list, so the when branches 0 to 3 in fromJson
     * depend on this order. Reordering the names without the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "slug",
        "title",
        "button_theme",
        "paywall_context",
    )

    /**
     * Shared by all three string properties, not only slug.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "slug",
    )

    private val dailyMessageOptionButtonThemeAdapter: JsonAdapter<DailyMessageOptionButtonTheme> =
        moshi.adapter(DailyMessageOptionButtonTheme::class.java, emptySet(), "buttonTheme")

    override fun fromJson(reader: JsonReader): DailyMessageOption.SubscribeOption {
        // All problems are collected first and reported together.
        var errors: Set<String> = emptySet()
        // Each local stays null until a non-null value is read, which is how absent keys are found
        // after the loop. A repeated key with a non-null value overwrites the earlier one.
        var slug: String? = null
        var title: String? = null
        var buttonTheme: DailyMessageOptionButtonTheme? = null
        var paywallContext: String? = null
        // Set once an explicit null was reported, so it is not reported as missing as well.
        var slugNullReported = false
        var titleNullReported = false
        var buttonThemeNullReported = false
        var paywallContextNullReported = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    // A null for a required field is recorded, but reading goes on, so the
                    // remaining fields are still checked in the same pass.
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                        slugNullReported = true
                    } else {
                        slug = result
                    }
                }

                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleNullReported = true
                    } else {
                        title = result
                    }
                }

                2 -> {
                    val result = dailyMessageOptionButtonThemeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("buttonTheme", "button_theme", reader, errors)
                        buttonThemeNullReported = true
                    } else {
                        buttonTheme = result
                    }
                }

                3 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("paywallContext", "paywall_context", reader, errors)
                        paywallContextNullReported = true
                    } else {
                        paywallContext = result
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so the name is skipped first
                    // and then its whole value, however deeply nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"slug":"a","title":null} reports title once as null here, and button_theme and
        // paywall_context as missing, which gives three messages.
        if (!slugNullReported && slug == null) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (!titleNullReported && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!buttonThemeNullReported && buttonTheme == null) {
            errors = JsonErrorCollector.missingProperty("buttonTheme", "button_theme", reader, errors)
        }
        if (!paywallContextNullReported && paywallContext == null) {
            errors = JsonErrorCollector.missingProperty("paywallContext", "paywall_context", reader, errors)
        }
        // All collected messages go into one exception, one per line.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching this point means every local was assigned, because each null or absent field
        // added an error above, so the !! assertions hold.
        return DailyMessageOption.SubscribeOption(
            slug = slug!!,
            title = title!!,
            buttonTheme = buttonTheme!!,
            paywallContext = paywallContext!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: DailyMessageOption.SubscribeOption?) {
        // A null value is rejected rather than written as JSON null; callers that need null output
        // must use a nullSafe wrapper.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four names are written in a fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("button_theme")
        dailyMessageOptionButtonThemeAdapter.toJson(writer, value.buttonTheme)

        writer.name("paywall_context")
        stringAdapter.toJson(writer, value.paywallContext)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DailyMessageOption.SubscribeOption)"
}

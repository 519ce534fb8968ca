/*
 * Reads and writes QuickAdaptMultipleChoiceLimit as a JSON object with an integer "max" and three
 * string keys for dialog text. fromJson matches names against options in one pass. It sends max to
 * the Int adapter and the other three keys to a single shared String adapter, and tracks a
 * nullable holder and a set-to-null flag per field. Once the object is closed, keys that never
 * appeared are added to the collected problems, and any problem aborts with one JsonDataException
 * listing them all. toJson emits the four keys in the order of options.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class QuickAdaptMultipleChoiceLimitJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuickAdaptMultipleChoiceLimit>() {
    /**
     * The positions here fix the when branches below: 0 is max, 1 is dialog_title, 2 is
     * dialog_body and 3 is dialog_cta.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max", "dialog_title", "dialog_body",
            "dialog_cta")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "max")

    /**
     * This one adapter is shared by all three dialog strings, despite the single property name
     * given when it is created.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "dialogTitle")

    override fun fromJson(reader: JsonReader): QuickAdaptMultipleChoiceLimit {
        var errors: Set<String> = emptySet()

        reader.beginObject()
        // max is held as Int? so that a missing key can be told apart from a real 0 before the
        // constructor needs a plain Int.
        var max: Int? = null
        var maxSetToNull = false
        var dialogTitle: String? = null
        var dialogTitleSetToNull = false
        var dialogBody: String? = null
        var dialogBodySetToNull = false
        var dialogCta: String? = null
        var dialogCtaSetToNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("max", "max", reader, errors)
                        maxSetToNull = true
                    } else {
                        max = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("dialogTitle", "dialog_title", reader, errors)
                        dialogTitleSetToNull = true
                    } else {
                        dialogTitle = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("dialogBody", "dialog_body", reader, errors)
                        dialogBodySetToNull = true
                    } else {
                        dialogBody = result
                    }
                }
                3 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("dialogCta", "dialog_cta", reader, errors)
                        dialogCtaSetToNull = true
                    } else {
                        dialogCta = result
                    }
                }
            }
        }
        reader.endObject()

        // A body of only {"max": 0} passes this check, since 0 is a real value, but fails the next
        // three checks with three missing-property lines.
        if (!maxSetToNull && max == null) {
            errors = JsonErrorCollector.missingProperty("max", "max", reader, errors)
        }
        if (!dialogTitleSetToNull && dialogTitle == null) {
            errors = JsonErrorCollector.missingProperty("dialogTitle", "dialog_title", reader, errors)
        }
        if (!dialogBodySetToNull && dialogBody == null) {
            errors = JsonErrorCollector.missingProperty("dialogBody", "dialog_body", reader, errors)
        }
        if (!dialogCtaSetToNull && dialogCta == null) {
            errors = JsonErrorCollector.missingProperty("dialogCta", "dialog_cta", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // With no errors, every holder is non-null, so the casts unbox max and pass the strings
        // straight to the constructor.
        @Suppress("UNCHECKED_CAST")
        return QuickAdaptMultipleChoiceLimit(max as Int, dialogTitle as String,
                dialogBody as String, dialogCta as String)
    }

    override fun toJson(writer: JsonWriter, limit: QuickAdaptMultipleChoiceLimit?) {
        // limit must not be null here; callers that may pass null need this adapter wrapped with
        // Moshi's nullSafe(), as the message says.
        if (limit == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("max")
        intAdapter.toJson(writer, limit.max)
        writer.name("dialog_title")
        stringAdapter.toJson(writer, limit.dialogTitle)
        writer.name("dialog_body")
        stringAdapter.toJson(writer, limit.dialogBody)
        writer.name("dialog_cta")
        stringAdapter.toJson(writer, limit.dialogCta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuickAdaptMultipleChoiceLimit)"
}

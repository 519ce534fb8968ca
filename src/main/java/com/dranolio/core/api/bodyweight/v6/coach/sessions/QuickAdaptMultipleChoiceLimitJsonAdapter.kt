/*
 * Reads and writes QuickAdaptMultipleChoiceLimit as a JSON object with the keys max, dialog_title,
 * dialog_body and dialog_cta. fromJson walks the object once and matches each name against a
 * precomputed options table. It collects every problem, whether a null value or a missing key,
 * instead of stopping at the first one, then either throws one JsonDataException listing them all
 * or builds the object. toJson writes all four fields in a fixed order. The Int adapter and the
 * String adapter are both taken from the Moshi instance at construction and shared by every field
 * of their type.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.KotlinNullPointerException

internal class QuickAdaptMultipleChoiceLimitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuickAdaptMultipleChoiceLimit>() {

    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for max
     * through 3 for dialog_cta, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "max", "dialog_title", "dialog_body", "dialog_cta")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "max")

    /**
     * This adapter is used for dialog_title, dialog_body and dialog_cta, though only dialogTitle
     * is named when it is looked up.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "dialogTitle")

    override fun fromJson(reader: JsonReader): QuickAdaptMultipleChoiceLimit {
        var max: Int? = null
        var dialogTitle: String? = null
        var dialogBody: String? = null
        var dialogCta: String? = null
        // Errors go into a set, so identical messages appear once, and reading continues past a
        // bad field so later problems are reported too.
        var errors: kotlin.collections.Set<String> = emptySet()
        // Each flag becomes true only when its key was present with a null value, so the check
        // after the loop does not also report that key as missing.
        var maxSet = false
        var dialogTitleSet = false
        var dialogBodySet = false
        var dialogCtaSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        // The error is recorded, not thrown, and max stays null.
                        errors = errors + unexpectedNull("max", "max", reader).message.orEmpty()
                        maxSet = true
                    } else {
                        // If the key repeats, the last non-null value wins, but an earlier null
                        // has already added its error.
                        max = result
                    }
                }

                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + unexpectedNull("dialogTitle", "dialog_title", reader).message.orEmpty()
                        dialogTitleSet = true
                    } else {
                        dialogTitle = result
                    }
                }

                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + unexpectedNull("dialogBody", "dialog_body", reader).message.orEmpty()
                        dialogBodySet = true
                    } else {
                        dialogBody = result
                    }
                }

                3 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + unexpectedNull("dialogCta", "dialog_cta", reader).message.orEmpty()
                        dialogCtaSet = true
                    } else {
                        dialogCta = result
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unrecognised name and its whole value, nested or not, are consumed
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"max":3,"dialog_title":null} yields a null error for dialog_title plus missing
        // errors for dialog_body and dialog_cta, so the exception has three lines.
        if (!maxSet && max == null) {
            errors = errors + missingProperty("max", "max", reader).message.orEmpty()
        }
        if (!dialogTitleSet && dialogTitle == null) {
            errors = errors + missingProperty("dialogTitle", "dialog_title", reader).message.orEmpty()
        }
        if (!dialogBodySet && dialogBody == null) {
            errors = errors + missingProperty("dialogBody", "dialog_body", reader).message.orEmpty()
        }
        if (!dialogCtaSet && dialogCta == null) {
            errors = errors + missingProperty("dialogCta", "dialog_cta", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These !! cannot fail: a field that is still null has added an error above, and any error
        // has already thrown.
        return QuickAdaptMultipleChoiceLimit(
            max = max!!,
            dialogTitle = dialogTitle!!,
            dialogBody = dialogBody!!,
            dialogCta = dialogCta!!
        )
    }

    override fun toJson(writer: JsonWriter, `value`: QuickAdaptMultipleChoiceLimit?) {
        // Null is rejected before anything is written, so the writer never receives a partial
        // object.
        if (`value` == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, in the same order as the options table, since none is
        // optional.
        writer.beginObject()
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("dialog_title")
        stringAdapter.toJson(writer, value.dialogTitle)
        writer.name("dialog_body")
        stringAdapter.toJson(writer, value.dialogBody)
        writer.name("dialog_cta")
        stringAdapter.toJson(writer, value.dialogCta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuickAdaptMultipleChoiceLimit)"
}

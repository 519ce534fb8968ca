/*
 * Reads and writes WeightBlockFeedback JSON, collecting every field problem before failing.
 * fromJson walks the object once and keeps each recognised value in a local nullable. It records
 * an explicit null in a required field as an error, and once the object is closed it adds a
 * missing-property error for each required field that never appeared, then throws all messages as
 * one JsonDataException. A bit mask records whether the optional repetitions_text key was seen,
 * which picks the constructor call. toJson writes the seven properties in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class BlockFeedback_WeightBlockFeedbackJsonAdapter(moshi: Moshi) :
    JsonAdapter<BlockFeedback.WeightBlockFeedback>() {

    /**
     * selectName returns the index into this list, and the when branches below depend on that
     * order (title is 0, toast_text is 6), so reordering here requires renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "weight_text",
        "repetitions_text",
        "show_repetitions",
        "cta",
        "toast_text",
    )

    /**
     * Shared by the five required String fields, each of which checks its own result for null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * Used only for repetitions_text, where a JSON null is a legal value and is stored as it is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "repetitionsText",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "showRepetitions",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(BlockFeedback.WeightBlockFeedback)"

    override fun fromJson(reader: JsonReader): BlockFeedback.WeightBlockFeedback {
        var title: String? = null
        var subtitle: String? = null
        var weightText: String? = null
        var repetitionsText: String? = null
        var showRepetitions: Boolean? = null
        var cta: String? = null
        var toastText: String? = null

        // Starts with every bit set; reading repetitions_text clears bit 0x8, turning -1 into -9,
        // which later tells whether that key was present, even with a null value.
        var mask0 = -1
        reader.beginObject()
        // Messages accumulate here across all fields instead of failing on the first bad one; each
        // collector call returns the set to keep.
        var errors = setOf<String>()
        // These flags mark required fields that appeared as explicit null, so the missing-property
        // pass below does not report them a second time.
        var hasTitleError = false
        var hasSubtitleError = false
        var hasWeightTextError = false
        var hasShowRepetitionsError = false
        var hasCtaError = false
        var hasToastTextError = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    // title
                    if (stringAdapter.fromJson(reader).also { title = it } == null) {
                        // A null title is recorded, not thrown, so the loop keeps reading and can
                        // report the other fields' problems as well; each required field follows
                        // the same pattern.
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        hasTitleError = true
                    }

                1 ->
                    // subtitle
                    if (stringAdapter.fromJson(reader).also { subtitle = it } == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
                        hasSubtitleError = true
                    }

                2 ->
                    // weightText
                    if (stringAdapter.fromJson(reader).also { weightText = it } == null) {
                        errors = JsonErrorCollector.unexpectedNull("weightText", "weight_text", reader, errors)
                        hasWeightTextError = true
                    }

                3 -> {
                    // repetitionsText
                    repetitionsText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 ->
                    // showRepetitions
                    if (booleanAdapter.fromJson(reader).also { showRepetitions = it } == null) {
                        errors = JsonErrorCollector.unexpectedNull("showRepetitions", "show_repetitions", reader, errors)
                        hasShowRepetitionsError = true
                    }

                5 ->
                    // cta
                    if (stringAdapter.fromJson(reader).also { cta = it } == null) {
                        errors = JsonErrorCollector.unexpectedNull("cta", "cta", reader, errors)
                        hasCtaError = true
                    }

                6 ->
                    // toastText
                    if (stringAdapter.fromJson(reader).also { toastText = it } == null) {
                        errors = JsonErrorCollector.unexpectedNull("toastText", "toast_text", reader, errors)
                        hasToastTextError = true
                    }

                -1 -> {
                    // Keys not in the options list come back as -1 and are dropped together with
                    // their values, so extra fields cause no error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that is still null and has no error flag never appeared in the JSON; for
        // example, an otherwise complete object that lacks cta ends with exactly one message, the
        // missing cta.
        if (!hasTitleError && title == null) {
            errors =
                JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!hasSubtitleError && subtitle == null) {
            errors =
                JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
        }
        if (!hasWeightTextError && weightText == null) {
            errors =
                JsonErrorCollector.missingProperty("weightText", "weight_text", reader, errors)
        }
        if (!hasShowRepetitionsError && showRepetitions == null) {
            errors =
                JsonErrorCollector.missingProperty("showRepetitions", "show_repetitions", reader, errors)
        }
        if (!hasCtaError && cta == null) {
            errors =
                JsonErrorCollector.missingProperty("cta", "cta", reader, errors)
        }
        if (!hasToastTextError && toastText == null) {
            errors =
                JsonErrorCollector.missingProperty("toastText", "toast_text", reader, errors)
        }

        // With several problems, such as a null title and a missing cta, both messages are joined
        // by newlines into a single exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -9 means the repetitions_text key was read, so its value, possibly null, is passed
        // directly; the required variables are non-null here, because any null among them would
        // have thrown above.
        if (mask0 == -9) {
            return BlockFeedback.WeightBlockFeedback(
                title = title as String,
                subtitle = subtitle as String,
                weightText = weightText as String,
                repetitionsText = repetitionsText,
                showRepetitions = showRepetitions as Boolean,
                cta = cta as String,
                toastText = toastText as String,
            )
        }
        // repetitionsText was absent, so the constructor default applies
        return BlockFeedback.WeightBlockFeedback(
            title = title as String,
            subtitle = subtitle as String,
            weightText = weightText as String,
            showRepetitions = showRepetitions as Boolean,
            cta = cta as String,
            toastText = toastText as String,
        )
    }

    /**
     * Always names repetitions_text and passes its value, null included, to the nullable adapter;
     * a null feedback itself is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BlockFeedback.WeightBlockFeedback?) {
        if (value == null) throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("weight_text")
        stringAdapter.toJson(writer, value.weightText)
        writer.name("repetitions_text")
        nullableStringAdapter.toJson(writer, value.repetitionsText)
        writer.name("show_repetitions")
        booleanAdapter.toJson(writer, value.showRepetitions)
        writer.name("cta")
        stringAdapter.toJson(writer, value.cta)
        writer.name("toast_text")
        stringAdapter.toJson(writer, value.toastText)
        writer.endObject()
    }
}

/*
 * Reads and writes a challenges entry-point item: a JSON object with four required string fields,
 * headline, title, subtitle and cta. Reading matches keys by index, keeps a value and a "seen"
 * flag for each field, and skips unknown keys. After the object closes, it gathers any nulls and
 * missing fields into one JsonDataException. Writing puts out all four keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class CalendarDayItem_ChallengesEntryPointItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.ChallengesEntryPointItem>() {
    /**
     * Positions here must match the indexes in the when branches below: 0 headline, 1 title, 2
     * subtitle, 3 cta.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("headline", "title", "subtitle", "cta")

    /**
     * One String adapter serves all four fields. The "headline" argument only names the property
     * in Moshi's lookup messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "headline")

    override fun toString(): String =
        "GeneratedJsonAdapter(CalendarDayItem.ChallengesEntryPointItem)"

    /**
     * For example, {"headline":"H","title":null,"cta":"C"} ends with two errors, an unexpected
     * null for title and a missing subtitle, joined by a newline into one exception.
     */
    public override fun fromJson(reader: JsonReader): CalendarDayItem.ChallengesEntryPointItem {
        var errors = emptySet<Throwable>()
        reader.beginObject()
        var headline: String? = null
        var title: String? = null
        var subtitle: String? = null
        var cta: String? = null
        // The flags are set even when the value read was null, so a field sent as an explicit null
        // is reported once, as an unexpected null, and never also as missing.
        var headlineSet = false
        var titleSet = false
        var subtitleSet = false
        var ctaSet = false
        while (reader.hasNext()) {
            // Keys may come in any order. If a key is repeated, its last non-null value wins.
            when (reader.selectName(options)) {
                0 -> {
                    val headlineInitiatorResult = stringAdapter.fromJson(reader)
                    if (headlineInitiatorResult == null)
                        errors = errors + Util.unexpectedNull("headline", "headline", reader)
                    else headline = headlineInitiatorResult
                    headlineSet = true
                }
                1 -> {
                    val titleInitiatorResult = stringAdapter.fromJson(reader)
                    if (titleInitiatorResult == null)
                        errors = errors + Util.unexpectedNull("title", "title", reader)
                    else title = titleInitiatorResult
                    titleSet = true
                }
                2 -> {
                    val subtitleInitiatorResult = stringAdapter.fromJson(reader)
                    if (subtitleInitiatorResult == null)
                        errors = errors + Util.unexpectedNull("subtitle", "subtitle", reader)
                    else subtitle = subtitleInitiatorResult
                    subtitleSet = true
                }
                3 -> {
                    val ctaInitiatorResult = stringAdapter.fromJson(reader)
                    if (ctaInitiatorResult == null)
                        errors = errors + Util.unexpectedNull("cta", "cta", reader)
                    else cta = ctaInitiatorResult
                    ctaSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so the joined message lists problems as headline, title,
        // subtitle, cta.
        if ((headline == null) and !headlineSet) {
            errors = errors + Util.missingProperty("headline", "headline", reader)
        }

        if ((title == null) and !titleSet) {
            errors = errors + Util.missingProperty("title", "title", reader)
        }

        if ((subtitle == null) and !subtitleSet) {
            errors = errors + Util.missingProperty("subtitle", "subtitle", reader)
        }

        if ((cta == null) and !ctaSet) {
            errors = errors + Util.missingProperty("cta", "cta", reader)
        }

        // Reaching the constructor means every field was read as non-null, which makes each `!!`
        // below safe to evaluate.
        if (errors.size != 0)
            throw JsonDataException(errors.joinToString("\n"))
        return CalendarDayItem.ChallengesEntryPointItem(
            headline = headline!!,
            title = title!!,
            subtitle = subtitle!!,
            cta = cta!!,
        )
    }

    /**
     * A null argument throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CalendarDayItem.ChallengesEntryPointItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is non-null, so all four keys are always written and reading them back needs
        // no missing-field handling.
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("cta")
        stringAdapter.toJson(writer, value.cta)
        writer.endObject()
    }
}

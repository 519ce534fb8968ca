/*
 * Converts RequestedRepsInReserveFeedback to and from a JSON object with the keys title, subtitle,
 * cta and blocks. The three string fields share one string adapter, and blocks uses a list
 * adapter; both are obtained from Moshi at construction. fromJson reads keys in any order and
 * skips unknown ones. It collects every null value and every absent key into one error set and
 * throws a single JsonDataException if the set is not empty. toJson writes all four keys in a
 * fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

class RequestedRepsInReserveFeedbackJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestedRepsInReserveFeedback>() {
    /**
     * selectName yields indexes 0 to 3 in this order, which the when branches in fromJson rely on;
     * unmatched keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "cta",
        "blocks")

    /**
     * Reused for title, subtitle and cta, since all three are plain strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * The parameterized List type lets Moshi resolve an adapter for the RepsInReserveBlock
     * elements.
     */
    private val listOfNullableEAdapter = moshi.adapter<List<RepsInReserveBlock>>(
        Types.newParameterizedType(List::class.java, RepsInReserveBlock::class.java),
        emptySet(), "blocks")

    override fun fromJson(reader: JsonReader): RequestedRepsInReserveFeedback {
        var title: String? = null
        var subtitle: String? = null
        var cta: String? = null
        var blocks: List<RepsInReserveBlock>? = null
        // Messages of all binding failures, reported together at the end.
        var errors: Set<String> = emptySet()

        // Each flag marks a key that arrived with a null value and already logged an error, so the
        // missing-property pass below skips it.
        var missingTitle = false
        var missingSubtitle = false
        var missingCta = false
        var missingBlocks = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        missingTitle = true
                    } else {
                        title = result
                    }
                }
                1 -> {
                    // A repeated subtitle key overwrites the earlier value, but a later null still
                    // records an error even after an earlier value was stored.
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
                        missingSubtitle = true
                    } else {
                        subtitle = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("cta", "cta", reader, errors)
                        missingCta = true
                    } else {
                        cta = result
                    }
                }
                3 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("blocks", "blocks", reader, errors)
                        missingBlocks = true
                    } else {
                        blocks = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"title": null, "cta": "Go", "blocks": []} yields a null error for title and a
        // missing error for subtitle, and the throw below reports both.
        if (!missingTitle && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!missingSubtitle && subtitle == null) {
            errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
        }
        if (!missingCta && cta == null) {
            errors = JsonErrorCollector.missingProperty("cta", "cta", reader, errors)
        }
        if (!missingBlocks && blocks == null) {
            errors = JsonErrorCollector.missingProperty("blocks", "blocks", reader, errors)
        }

        // Throws one exception listing all messages separated by newlines; otherwise the !! calls
        // rely on every null field having added an error.
        return if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            return RequestedRepsInReserveFeedback(
                title = title!!,
                subtitle = subtitle!!,
                cta = cta!!,
                blocks = blocks!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RequestedRepsInReserveFeedback?) {
        if (value == null) {
            // A null value is rejected, and the message points callers to nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)

        writer.name("cta")
        stringAdapter.toJson(writer, value.cta)

        writer.name("blocks")
        listOfNullableEAdapter.toJson(writer, value.blocks)

        writer.endObject()
    }

    /**
     * The capacity of 58 is a size hint for the 52-character result.
     */
    override fun toString(): String {
        return buildString(58) {
            append("GeneratedJsonAdapter(").append("RequestedRepsInReserveFeedback").append(')')
        }
    }
}

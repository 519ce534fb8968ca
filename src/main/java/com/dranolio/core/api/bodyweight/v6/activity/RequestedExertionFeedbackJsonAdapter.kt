/*
 * Converts RequestedExertionFeedback to and from a JSON object with the keys title, default_value
 * and answers. Each value goes to an adapter obtained from the Moshi instance at construction.
 * fromJson reads keys in any order and skips unknown ones. It gathers every null value and every
 * absent key into one set, so a single JsonDataException reports them all. toJson writes the three
 * keys in a fixed order and refuses a null value.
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

class RequestedExertionFeedbackJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestedExertionFeedback>() {
    /**
     * selectName returns a key's index in this list, so this order must match the 0, 1 and 2
     * branches in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "default_value", "answers")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Looked up with the primitive int class, matching the non-null Int property it fills.
     */
    private val intAdapter =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "defaultValue")

    /**
     * Built from a parameterized List type so Moshi can resolve an adapter for the
     * ExertionFeedbackAnswer elements.
     */
    private val listOfNullableEAdapter = moshi.adapter<List<ExertionFeedbackAnswer>>(
        Types.newParameterizedType(List::class.java, ExertionFeedbackAnswer::class.java),
        emptySet(), "answers")

    override fun fromJson(reader: JsonReader): RequestedExertionFeedback {
        var title: String? = null
        var defaultValue: Int? = null
        var answers: List<ExertionFeedbackAnswer>? = null
        // Messages of all binding failures, reported together at the end.
        var errors: Set<String> = emptySet()

        // Set when a key is present with a null value, so the absence check after the loop does
        // not add a second error for the same property.
        var missingTitle = false
        var missingDefaultValue = false
        var missingAnswers = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // The returned set replaces errors, and parsing continues so later
                        // problems are collected too.
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        missingTitle = true
                    } else {
                        title = result
                    }
                }
                1 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("defaultValue", "default_value", reader, errors)
                        missingDefaultValue = true
                    } else {
                        defaultValue = result
                    }
                }
                2 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("answers", "answers", reader, errors)
                        missingAnswers = true
                    } else {
                        answers = result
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

        // Runs only after the whole object is consumed: a property that is still null and was
        // never flagged as an explicit null is reported as missing.
        if (!missingTitle && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!missingDefaultValue && defaultValue == null) {
            errors = JsonErrorCollector.missingProperty("defaultValue", "default_value", reader, errors)
        }
        if (!missingAnswers && answers == null) {
            errors = JsonErrorCollector.missingProperty("answers", "answers", reader, errors)
        }

        // Any collected message aborts parsing with one exception whose text joins the messages
        // with newlines; otherwise the !! assertions rely on each null field having added an error
        // above.
        return if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            return RequestedExertionFeedback(
                title = title!!,
                defaultValue = defaultValue!!,
                answers = answers!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RequestedExertionFeedback?) {
        if (value == null) {
            // Null values are not written here; as the message says, callers wrap this adapter
            // with nullSafe() for that.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("default_value")
        intAdapter.toJson(writer, value.defaultValue)

        writer.name("answers")
        listOfNullableEAdapter.toJson(writer, value.answers)

        writer.endObject()
    }

    /**
     * The capacity of 50 is only a size hint; the resulting text is 47 characters.
     */
    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("RequestedExertionFeedback").append(')')
        }
    }
}

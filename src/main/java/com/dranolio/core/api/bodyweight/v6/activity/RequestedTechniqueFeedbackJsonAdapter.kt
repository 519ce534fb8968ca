/*
 * Reads and writes RequestedTechniqueFeedback as a JSON object with Moshi. fromJson reads keys in
 * any order and hands each value to a child adapter. It gathers every explicitly null or absent
 * required field into one error set, so a single JsonDataException lists them all. A bit mask
 * records whether struggled_movements appeared. If it did, the primary constructor is called;
 * otherwise a cached reflective constructor lets Kotlin apply the default. toJson writes all four
 * keys back.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RequestedTechniqueFeedbackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestedTechniqueFeedback>() {
    /**
     * Order matters: selectName returns the index of the matched name in this list, and the when
     * branches in fromJson match those indexes, 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "default_value", "answers",
            "struggled_movements")

    /**
     * Shared by title and default_value, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * The element type is nullable because the JSON array may hold nulls; fromJson later casts to
     * the non-null element type without checking the entries.
     */
    private val listOfNullableEAdapter:
            JsonAdapter<List<TechniqueFeedbackAnswer?>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TechniqueFeedbackAnswer::class.java), emptySet(), "answers")

    private val nullableStruggledMovementsAdapter: JsonAdapter<StruggledMovements?> =
            moshi.adapter(StruggledMovements::class.java, emptySet(), "struggledMovements")

    /**
     * Cached synthetic constructor for the defaults path. Concurrent first calls may each look it
     * up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<RequestedTechniqueFeedback>? = null

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("RequestedTechniqueFeedback")
            append(')') }

    public override fun fromJson(reader: JsonReader): RequestedTechniqueFeedback {
        var errors: Set<String> = emptySet()
        var title: String? = null
        var defaultValue: String? = null
        var answers: List<TechniqueFeedbackAnswer?>? = null
        var struggledMovements: StruggledMovements? = null
        // Every bit starts set, and a set bit at a parameter's position tells the synthetic
        // constructor to use that parameter's default. Bit 3 (value 8) is cleared once
        // struggled_movements is read.
        var mask0 = -1
        var missing_title = false
        var missing_defaultValue = false
        var missing_answers = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val tmp_title = stringAdapter.fromJson(reader)
                    if (tmp_title == null) {
                        // Collects an error for an explicit null value.
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        // Marks the error as already reported, so the absent-field check after the
                        // loop does not add a second error for title.
                        missing_title = true
                    } else {
                        title = tmp_title
                    }
                }
                1 -> {
                    val tmp_defaultValue = stringAdapter.fromJson(reader)
                    if (tmp_defaultValue == null) {
                        errors = JsonErrorCollector.unexpectedNull("defaultValue", "default_value", reader, errors)
                        missing_defaultValue = true
                    } else {
                        defaultValue = tmp_defaultValue
                    }
                }
                2 -> {
                    val tmp_answers = listOfNullableEAdapter.fromJson(reader)
                    if (tmp_answers == null) {
                        errors = JsonErrorCollector.unexpectedNull("answers", "answers", reader, errors)
                        missing_answers = true
                    } else {
                        answers = tmp_answers
                    }
                }
                3 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // reaches the constructor instead of the default.
                    struggledMovements = nullableStruggledMovementsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Collects an error for each required property that was absent.
        if (!missing_title && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!missing_defaultValue && defaultValue == null) {
            errors = JsonErrorCollector.missingProperty("defaultValue", "default_value", reader, errors)
        }
        if (!missing_answers && answers == null) {
            errors = JsonErrorCollector.missingProperty("answers", "answers", reader, errors)
        }
        // Errors are joined one per line. A body lacking title and holding answers: null therefore
        // reports both problems at once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -1 with bit 3 cleared equals 0xFFFFFFF7, which is reached only when struggled_movements
        // was present; in that case the primary constructor takes every value directly.
        if (mask0 == 0xFFFFFFF7.toInt()) {
            // The non-null assertions cannot fail, because any null required value already added
            // an error and led to the throw above.
            @Suppress("UNCHECKED_CAST")
            return RequestedTechniqueFeedback(
                title = title!!,
                defaultValue = defaultValue!!,
                answers = answers as List<TechniqueFeedbackAnswer>,
                struggledMovements = struggledMovements
            )
        } else {
            // The synthetic constructor takes the four properties, the int mask and a marker
            // argument, which is passed as null below.
            val localConstructor: Constructor<RequestedTechniqueFeedback> = this.constructorRef ?:
                    RequestedTechniqueFeedback::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, StruggledMovements::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                title,
                defaultValue,
                answers,
                struggledMovements,
                mask0,
                null)
        }
    }

    /**
     * Writes every property, struggled_movements included, in the same key names the reader
     * accepts; a null value itself is refused.
     */
    public override fun toJson(writer: JsonWriter, value_: RequestedTechniqueFeedback?): Unit {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("default_value")
        stringAdapter.toJson(writer, value_.defaultValue)

        writer.name("answers")
        listOfNullableEAdapter.toJson(writer, value_.answers)

        writer.name("struggled_movements")
        nullableStruggledMovementsAdapter.toJson(writer, value_.struggledMovements)

        writer.endObject()
    }
}

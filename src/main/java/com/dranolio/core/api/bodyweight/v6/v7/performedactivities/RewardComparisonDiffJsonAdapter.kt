/*
 * Converts RewardComparisonDiff to and from a JSON object holding type and value. type goes
 * through a Moshi adapter for ComparisonDiff and value through a string adapter, both built in the
 * constructor. Reading stores non-null results and collects a message for each JSON null or absent
 * key. If any message was collected it throws one JsonDataException; otherwise it builds the data
 * class. Writing rejects a null instance and emits type before value.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dranolio.core.json.JsonErrorCollector
import kotlin.KotlinNullPointerException

public class RewardComparisonDiffJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardComparisonDiff>() {
    /**
     * Index 0 is type and 1 is value; the when branches in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val comparisonDiffAdapter: JsonAdapter<ComparisonDiff> =
            moshi.adapter(ComparisonDiff::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "value")

    override fun toString(): String = "GeneratedJsonAdapter(${"RewardComparisonDiff"})"

    override fun fromJson(reader: JsonReader): RewardComparisonDiff {
        // Both holders stay null until their key is read with a non-null result, which is what the
        // checks after endObject look for.
        var type: ComparisonDiff? = null
        var value_: String? = null
        // A property that was explicitly null is not reported again as missing.
        var typeWasNull = false
        var valueWasNull = false
        // Messages pile up here, so a single read can report a null type and a missing value
        // together.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // When type is JSON null, the ComparisonDiff adapter returns null and the
                    // property is marked as explicitly null.
                    val typeResult = comparisonDiffAdapter.fromJson(reader)
                    if (typeResult == null) {
                        errors = JsonErrorCollector.unexpectedNull("type", "type", reader, errors)
                        typeWasNull = true
                    } else {
                        type = typeResult
                    }
                }

                1 -> {
                    val value_Result = stringAdapter.fromJson(reader)
                    if (value_Result == null) {
                        errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
                        valueWasNull = true
                    } else {
                        value_ = value_Result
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
        // Example: {"value": "3"} has no type key, so typeWasNull is still false and type is null;
        // a missing-property message is added and the read throws.
        if (!typeWasNull && type == null) {
            errors = JsonErrorCollector.missingProperty("type", "type", reader, errors)
        }
        if (!valueWasNull && value_ == null) {
            errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
        }
        if (errors.isNotEmpty()) {
            // The messages are joined with newlines into a single exception, so no partial
            // RewardComparisonDiff is ever returned.
            throw com.squareup.moshi.JsonDataException(errors.joinToString("\n"))
        }
        // Both holders are non-null at this point, since any null one produced a message and threw
        // above.
        return RewardComparisonDiff(
                type = type!!,
                value = value_!!
                )
    }

    override fun toJson(writer: JsonWriter, value_: RewardComparisonDiff?) {
        // A null instance throws; wrap the adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        comparisonDiffAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

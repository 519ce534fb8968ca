/*
 * Converts CreateMatchPerformanceRequest to and from JSON, passing the nested execution object to
 * an Execution adapter taken from Moshi at construction. Reading stores the execution value in a
 * local and checks whether it was absent only after endObject, so a JSON null and a missing key
 * produce different errors. Any recorded error ends in one JsonDataException. Writing emits the
 * single execution key.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dranolio.core.json.JsonErrorCollector

internal class CreateMatchPerformanceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateMatchPerformanceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("execution")

    private val executionAdapter: JsonAdapter<Execution> = moshi.adapter(Execution::class.java,
        emptySet(), "execution")

    public override fun fromJson(reader: JsonReader): CreateMatchPerformanceRequest {
        // All problems are collected and reported together after the object has been read.
        var errors: Set<String> = emptySet()
        var _mutable_execution: Execution? = null
        // Set when execution was present but null, so the missing-property check below does not
        // report the same key a second time.
        var _invalidExecution: Boolean = false

        // Required properties that have a main constructor parameter: execution.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val fromJson = executionAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("execution", "execution", reader, errors)
                        _invalidExecution = true
                    } else {
                        _mutable_execution = fromJson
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
        // Example: {} records a missing-property error, while {"execution": null} records only the
        // null error. With duplicate keys, a later valid value cannot clear an error recorded for
        // an earlier null.
        if (!_invalidExecution && _mutable_execution == null) {
            errors = JsonErrorCollector.missingProperty("execution", "execution", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The cast relies on the checks above having recorded an error whenever the value is still
        // null.
        return CreateMatchPerformanceRequest(
            execution = _mutable_execution as Execution
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CreateMatchPerformanceRequest?): Unit {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("execution")
        executionAdapter.toJson(writer, value_.execution)
        writer.endObject()
    }

    public override fun toString(): String = buildString(78) {
        append("GeneratedJsonAdapter").append('(').append("CreateMatchPerformanceRequest").append(')')
    }
}

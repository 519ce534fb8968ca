/*
 * Maps Execution.Legacy to and from a JSON object with the single key training_id. fromJson
 * records a null or absent key in an error set and throws it as a JsonDataException once the
 * object is closed. toJson writes the key through the same int delegate.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class Execution_LegacyJsonAdapter(moshi: Moshi) :
    JsonAdapter<Execution.Legacy>() {
    private val options: JsonReader.Options = JsonReader.Options.of("training_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "trainingId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Execution.Legacy)"

    override fun fromJson(reader: JsonReader): Execution.Legacy {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var trainingId: Int? = null
        // This flag is set only when training_id was present with a null value. It keeps the
        // missing-property check below from firing a second time.
        var trainingIdSetToNull = false
        while (reader.hasNext()) {
            // Only index 0 (training_id) or -1 can come back from a one-entry options table.
            when (reader.selectName(options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("trainingId", "training_id", reader, errors)
                        trainingIdSetToNull = true
                    } else {
                        trainingId = result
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
        // An absent (not explicitly null) property is reported as missing
        if (trainingId == null && !trainingIdSetToNull) {
            errors = JsonErrorCollector.missingProperty("trainingId", "training_id", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! is reached only with no errors recorded, which leaves trainingId assigned.
        return Execution.Legacy(trainingId!!)
    }

    override fun toJson(writer: JsonWriter, value: Execution.Legacy?) {
        // Null values are refused; nullSafe() is the way to write JSON null.
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("training_id")
        intAdapter.toJson(writer, value.trainingId)
        writer.endObject()
    }
}

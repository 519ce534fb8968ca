/*
 * Reads and writes LastPersonalBest with the same collect-then-throw pattern. A null or missing
 * value or star each adds a message, and only an empty set yields the object. Writing emits value
 * then star, and it refuses a null model.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dranolio.core.json.JsonErrorCollector

class LastPersonalBestJsonAdapter(moshi: Moshi) : JsonAdapter<LastPersonalBest>() {
    /**
     * Index 0 is value and index 1 is star in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "star")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * javaPrimitiveType gives the primitive boolean type rather than the boxed Boolean; the !!
     * holds because Kotlin's Boolean always has a primitive counterpart.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "star")

    override fun fromJson(reader: JsonReader): LastPersonalBest {
        var set: Set<String> = emptySet()
        // i and i2 record a reported null so that the later missing checks skip that field. For
        // example, {"star": true} on its own leaves str null with i at 0, which gives one
        // missing-property message for value_ and a thrown exception.
        var i = 0
        var i2 = 0
        reader.beginObject()
        var str: String? = null
        var bool: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped whole, so extra keys in the object do not fail the
                    // read.
                    reader.skipValue()
                }

                0 -> {
                    val r1 = stringAdapter.fromJson(reader)
                    if (r1 == null) {
                        set = JsonErrorCollector.unexpectedNull("value_", "value", reader, set)
                        i = 1
                    } else {
                        str = r1
                    }
                }

                1 -> {
                    val r12 = booleanAdapter.fromJson(reader)
                    if (r12 == null) {
                        set = JsonErrorCollector.unexpectedNull("star", "star", reader, set)
                        i2 = 1
                    } else {
                        bool = r12
                    }
                }
            }
        }
        reader.endObject()
        if (i == 0 && str == null) {
            set = JsonErrorCollector.missingProperty("value_", "value", reader, set)
        }
        if (bool == null && i2 == 0) {
            set = JsonErrorCollector.missingProperty("star", "star", reader, set)
        }
        if (set.size == 0) {
            return LastPersonalBest(str!!, bool!!)
        }
        throw JsonDataException(set.joinToString("\n"))
    }

    override fun toJson(jsonWriter: JsonWriter, lastPersonalBest: LastPersonalBest?) {
        val lastPersonalBest2 = lastPersonalBest
            ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        jsonWriter.beginObject()
        jsonWriter.name("value")
        stringAdapter.toJson(jsonWriter, lastPersonalBest2.value)
        jsonWriter.name("star")
        booleanAdapter.toJson(jsonWriter, lastPersonalBest2.star)
        jsonWriter.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LastPersonalBest)"
    }
}

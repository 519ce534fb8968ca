/*
 * Reads and writes Profile as a JSON object with one required key, training_unit, whose value is
 * converted by the WeightUnit adapter taken from Moshi. Unknown keys are skipped. A null or absent
 * training_unit produces a single message and a JsonDataException once the whole object has been
 * read. toJson writes just that key and rejects a null Profile.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.json.JsonErrorCollector
import com.dranolio.core.WeightUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Profile>() {
    /**
     * Only one name, so selectName returns 0 for training_unit and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("training_unit")

    private val weightUnitAdapter: JsonAdapter<WeightUnit> =
        moshi.adapter(WeightUnit::class.java, emptySet(), "trainingUnit")

    override fun fromJson(reader: JsonReader): Profile {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String> = emptySet()
        var trainingUnit: WeightUnit? = null
        var trainingUnitNullReported = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = weightUnitAdapter.fromJson(reader)
                    if (value == null) {
                        // The error names both the property trainingUnit and the JSON key
                        // training_unit, which differ here.
                        errors = JsonErrorCollector.unexpectedNull("trainingUnit", "training_unit", reader, errors)
                        trainingUnitNullReported = true
                    } else {
                        trainingUnit = value
                    }
                }
            }
        }
        reader.endObject()
        // For {} or {"other":1} this adds the missing-property message; for {"training_unit":null}
        // the flag prevents a second message.
        if (trainingUnit == null && !trainingUnitNullReported) {
            errors = JsonErrorCollector.missingProperty("trainingUnit", "training_unit", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with trainingUnit set, since any problem threw above.
        return Profile(
                trainingUnit = trainingUnit as WeightUnit
        )
    }

    override fun toJson(writer: JsonWriter, value_: Profile?) {
        if (value_ == null) {
            throw KotlinNullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("training_unit")
        weightUnitAdapter.toJson(writer, value_.trainingUnit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Profile)"
}

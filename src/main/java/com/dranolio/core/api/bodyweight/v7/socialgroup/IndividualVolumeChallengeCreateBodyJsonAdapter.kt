/*
 * Reads and writes the JSON envelope for creating an individual volume challenge: one key,
 * individual_volume_challenge, whose value goes to the adapter Moshi supplies for
 * IndividualVolumeChallengeCreate, looked up once in the constructor. fromJson gathers null and
 * missing errors and throws them together after endObject. toJson rejects a null body and writes
 * the single key.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class IndividualVolumeChallengeCreateBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IndividualVolumeChallengeCreateBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("individual_volume_challenge")

    private val individualVolumeChallengeCreateAdapter:
            JsonAdapter<IndividualVolumeChallengeCreate> =
            moshi.adapter<IndividualVolumeChallengeCreate>(IndividualVolumeChallengeCreate::class.java,
            emptySet(), "individualVolumeChallenge")

    public override fun toString(): String =
        "GeneratedJsonAdapter(${"IndividualVolumeChallengeCreateBody"})"

    public override fun fromJson(reader: JsonReader): IndividualVolumeChallengeCreateBody {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var individualVolumeChallenge: IndividualVolumeChallengeCreate? = null
        // Set once the value was read as null; its error is then already recorded.
        var individualVolumeChallengeWasNull = false

        while (reader.hasNext()) {
            // Index 0 matches the only name in options. -1 means an unknown key, which is skipped
            // whole, so extra keys are tolerated.
            when (reader.selectName(options)) {
                0 -> {
                    val result = individualVolumeChallengeCreateAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("individualVolumeChallenge", "individual_volume_challenge",
                                reader, errors)
                        individualVolumeChallengeWasNull = true
                    } else {
                        individualVolumeChallenge = result
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Checked after the loop so that a key anywhere in the object counts; the flag stops an
        // explicit null from also counting as missing.
        if (individualVolumeChallenge == null && !individualVolumeChallengeWasNull) {
            errors = JsonErrorCollector.missingProperty("individualVolumeChallenge", "individual_volume_challenge", reader, errors)
        }

        // Messages are joined with newlines; for example, a null value and an empty object each
        // lead to a single recorded error.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return IndividualVolumeChallengeCreateBody(
            individualVolumeChallenge = individualVolumeChallenge!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: IndividualVolumeChallengeCreateBody?):
            Unit {
        // The signature allows null, but a null body throws here; wrap with nullSafe() to write
        // one as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("individual_volume_challenge")
        individualVolumeChallengeCreateAdapter.toJson(writer, value.individualVolumeChallenge)
        writer.endObject()
    }
}

/*
 * Converts between JSON and IndividualPeriodicChallengeCreateBody, an object with the single key
 * individual_periodic_challenge whose value the nested adapter reads and writes. fromJson consumes
 * the whole object and gathers null and missing errors in a set. It throws one JsonDataException
 * only after endObject. toJson always writes the one key.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class IndividualPeriodicChallengeCreateBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IndividualPeriodicChallengeCreateBody>() {
    /**
     * Index 0 here is the 0 branch in fromJson; selectName returns -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("individual_periodic_challenge")

    private val individualPeriodicChallengeCreateAdapter:
            JsonAdapter<IndividualPeriodicChallengeCreate> =
            moshi.adapter<IndividualPeriodicChallengeCreate>(IndividualPeriodicChallengeCreate::class.java,
            emptySet(), "individualPeriodicChallenge")

    public override fun toString(): String =
        "GeneratedJsonAdapter(${"IndividualPeriodicChallengeCreateBody"})"

    public override fun fromJson(reader: JsonReader): IndividualPeriodicChallengeCreateBody {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var individualPeriodicChallenge: IndividualPeriodicChallengeCreate? = null
        // Set once the value was read as null; its error is then already recorded.
        var individualPeriodicChallengeWasNull = false

        // Unknown keys are skipped. If a key repeats, a later non-null value overwrites an earlier
        // one, while any null among them still fails the read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = individualPeriodicChallengeCreateAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("individualPeriodicChallenge", "individual_periodic_challenge",
                                reader, errors)
                        individualPeriodicChallengeWasNull = true
                    } else {
                        individualPeriodicChallenge = result
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: {} gets a missing-property error, while {"individual_periodic_challenge": null}
        // gets only the null error recorded in the loop.
        if (individualPeriodicChallenge == null && !individualPeriodicChallengeWasNull) {
            errors = JsonErrorCollector.missingProperty("individualPeriodicChallenge", "individual_periodic_challenge", reader, errors)
        }

        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // With the set empty, the value was read non-null, so the assertion does not throw.
        return IndividualPeriodicChallengeCreateBody(
            individualPeriodicChallenge = individualPeriodicChallenge!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: IndividualPeriodicChallengeCreateBody?):
            Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("individual_periodic_challenge")
        individualPeriodicChallengeCreateAdapter.toJson(writer, value.individualPeriodicChallenge)
        writer.endObject()
    }
}

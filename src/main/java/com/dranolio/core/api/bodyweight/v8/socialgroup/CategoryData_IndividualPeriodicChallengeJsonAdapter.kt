/*
 * Reads and writes the IndividualPeriodicChallenge variant as a flat JSON object with four
 * snake_case keys. fromJson walks the object once, matching each key against a fixed option table
 * and decoding its value with a delegate adapter built up front from the shared Moshi instance.
 * Problems are collected instead of thrown at once, so a single JsonDataException lists every null
 * and missing property. toJson writes the same four keys back in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.dranolio.core.api.bodyweight.v8.socialgroup.CategoryData.IndividualPeriodicChallenge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.LocalDate

public class CategoryData_IndividualPeriodicChallengeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IndividualPeriodicChallenge>() {

    /**
     * Order matters here: selectName returns the position in this list, which the when branches in
     * fromJson match as 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "start_date_local",
        "end_date_local",
        "progress",
        "start_training_ctas",
    )

    /**
     * One LocalDate adapter serves both date keys, and the last argument is the property name
     * Moshi reports in lookup errors.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "startDateLocal",
    )

    private val individualPeriodicChallengeProgressAdapter:
        JsonAdapter<IndividualPeriodicChallengeProgress> = moshi.adapter(
            IndividualPeriodicChallengeProgress::class.java,
            emptySet(),
            "progress",
        )

    /**
     * Built from the raw List type with the element class, since a Java type cannot carry the
     * Kotlin nullability of the elements.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<StartTrainingCta?>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StartTrainingCta::class.java),
        emptySet(),
        "startTrainingCtas",
    )

    /**
     * Returns a fully built object or throws, and it never returns null.
     */
    public override fun fromJson(reader: JsonReader): IndividualPeriodicChallenge? {
        var startDateLocal: LocalDate? = null
        var endDateLocal: LocalDate? = null
        var progress: IndividualPeriodicChallengeProgress? = null
        var startTrainingCtas: List<StartTrainingCta?>? = null
        // A property that was present but null is already reported and not reported again as missing
        var startDateLocalWasNull = false
        var endDateLocalWasNull = false
        var progressWasNull = false
        var startTrainingCtasWasNull = false
        var errors = emptySet<JsonDataException>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here records an error, sets the flag and keeps any value read
                    // from an earlier duplicate key, so a later null never clears that value,
                    // though parsing still fails.
                    startDateLocal = localDateAdapter.fromJson(reader) ?: run {
                        errors += unexpectedNull("startDateLocal", "start_date_local", reader)
                        startDateLocalWasNull = true
                        startDateLocal
                    }
                }
                1 -> {
                    endDateLocal = localDateAdapter.fromJson(reader) ?: run {
                        errors += unexpectedNull("endDateLocal", "end_date_local", reader)
                        endDateLocalWasNull = true
                        endDateLocal
                    }
                }
                2 -> {
                    progress = individualPeriodicChallengeProgressAdapter.fromJson(reader) ?: run {
                        errors += unexpectedNull("progress", "progress", reader)
                        progressWasNull = true
                        progress
                    }
                }
                3 -> {
                    startTrainingCtas = listOfNullableEAdapter.fromJson(reader) ?: run {
                        errors += unexpectedNull(
                            "startTrainingCtas",
                            "start_training_ctas",
                            reader,
                        )
                        startTrainingCtasWasNull = true
                        startTrainingCtas
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched key unread when it returns -1, so both the
                    // name and its value are skipped to ignore unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs after the whole object is read, so a key seen anywhere in it counts. For example,
        // {"progress": null} on its own yields one null error for progress and three missing
        // errors for the other keys.
        if (!startDateLocalWasNull && startDateLocal == null) {
            errors += missingProperty("startDateLocal", "start_date_local", reader)
        }
        if (!endDateLocalWasNull && endDateLocal == null) {
            errors += missingProperty("endDateLocal", "end_date_local", reader)
        }
        if (!progressWasNull && progress == null) {
            errors += missingProperty("progress", "progress", reader)
        }
        if (!startTrainingCtasWasNull && startTrainingCtas == null) {
            errors += missingProperty("startTrainingCtas", "start_training_ctas", reader)
        }

        // Each !! holds here because any property still null has added an error by now.
        return if (errors.isEmpty()) {
            IndividualPeriodicChallenge(
                startDateLocal = startDateLocal!!,
                endDateLocal = endDateLocal!!,
                progress = progress!!,
                startTrainingCtas = startTrainingCtas!!,
            )
        } else {
            // Messages are joined one per line in the order they were added.
            throw JsonDataException(errors.joinToString("\n"))
        }
    }

    public override fun toJson(writer: JsonWriter, value: IndividualPeriodicChallenge?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in declaration order, each through the same delegate used to
        // read it, and all four are written since none can be null.
        writer.beginObject()

        writer.name("start_date_local")
        localDateAdapter.toJson(
            writer,
            value.startDateLocal,
        )

        writer.name("end_date_local")
        localDateAdapter.toJson(
            writer,
            value.endDateLocal,
        )

        writer.name("progress")
        individualPeriodicChallengeProgressAdapter.toJson(
            writer,
            value.progress,
        )

        writer.name("start_training_ctas")
        listOfNullableEAdapter.toJson(
            writer,
            value.startTrainingCtas,
        )

        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(CategoryData.IndividualPeriodicChallenge)"
}

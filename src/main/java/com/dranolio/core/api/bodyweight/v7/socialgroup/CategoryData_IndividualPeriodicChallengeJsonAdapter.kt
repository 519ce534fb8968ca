/*
 * Reads and writes IndividualPeriodicChallenge with Moshi, using one typed adapter per field type,
 * all built in the constructor. fromJson reads the object in one pass. It keeps each value in a
 * nullable local and sets a flag when a key arrives holding an explicit null. After endObject it
 * checks each field for absence and throws one JsonDataException that covers every problem. Only
 * then does it build the object with !!. toJson writes the four fields under the same names that
 * fromJson accepts.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate

public class CategoryData_IndividualPeriodicChallengeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryData.IndividualPeriodicChallenge>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches 0 to 3
     * depend on this order; reordering the list alone would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start_date_local",
        "end_date_local", "progress", "start_training_ctas")

    /**
     * One adapter serves both dates. Moshi has no built-in LocalDate support, so the Moshi
     * instance must already have one registered or this lookup fails when the adapter is
     * constructed.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter<LocalDate>(LocalDate::class.java,
            emptySet(), "startDateLocal")

    private val personalProgressAdapter: JsonAdapter<PersonalProgress> =
            moshi.adapter<PersonalProgress>(PersonalProgress::class.java, emptySet(), "progress")

    private val startTrainingCtasAdapter: JsonAdapter<List<StartTrainingCta>> =
            moshi.adapter<List<StartTrainingCta>>(Types.newParameterizedType(List::class.java,
            StartTrainingCta::class.java), emptySet(), "startTrainingCtas")

    override fun fromJson(reader: JsonReader): CategoryData.IndividualPeriodicChallenge {
        var startDateLocal: LocalDate? = null
        var endDateLocal: LocalDate? = null
        var progress: PersonalProgress? = null
        var startTrainingCtas: List<StartTrainingCta>? = null
        var missingProperty: Set<String> = emptySet()
        // These flags are set only when a key arrives with an explicit null, which keeps the
        // post-loop absence checks from reporting the same field a second time.
        var isMissing_startDateLocal = false
        var isMissing_endDateLocal = false
        var isMissing_progress = false
        var isMissing_startTrainingCtas = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A null result is recorded but reading continues, so every bad field is collected in
            // one pass rather than just the first.
            when (reader.selectName(options)) {
                0 -> {
                    val _value = localDateAdapter.fromJson(reader)
                    if (_value == null) {
                        isMissing_startDateLocal = true
                        // Records an explicit null for a non-null property.
                        missingProperty =
                                JsonErrorCollector.unexpectedNull("startDateLocal", "start_date_local", reader,
                                missingProperty)
                    } else {
                        startDateLocal = _value
                    }
                }
                1 -> {
                    val _value = localDateAdapter.fromJson(reader)
                    if (_value == null) {
                        isMissing_endDateLocal = true
                        missingProperty =
                                JsonErrorCollector.unexpectedNull("endDateLocal", "end_date_local", reader,
                                missingProperty)
                    } else {
                        endDateLocal = _value
                    }
                }
                2 -> {
                    val _value = personalProgressAdapter.fromJson(reader)
                    if (_value == null) {
                        isMissing_progress = true
                        missingProperty =
                                JsonErrorCollector.unexpectedNull("progress", "progress", reader, missingProperty)
                    } else {
                        progress = _value
                    }
                }
                3 -> {
                    val _value = startTrainingCtasAdapter.fromJson(reader)
                    if (_value == null) {
                        isMissing_startTrainingCtas = true
                        missingProperty =
                                JsonErrorCollector.unexpectedNull("startTrainingCtas", "start_training_ctas", reader,
                                missingProperty)
                    } else {
                        startTrainingCtas = _value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so skipName must run before
                    // skipValue. The "type" label that CategoryDataJsonAdapter dispatches on also
                    // lands here, because the polymorphic adapter passes the whole object through.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The four checks run in field order and do not stop early; for example, {"progress":
        // null} with no other keys calls missingProperty for both dates and the list, and skips
        // progress because it already went to unexpectedNull.
        missingProperty = if ((isMissing_startDateLocal xor true) && startDateLocal == null) {
            JsonErrorCollector.missingProperty("startDateLocal", "start_date_local", reader, missingProperty)
        } else {
            missingProperty
        }
        missingProperty = if ((isMissing_endDateLocal xor true) && endDateLocal == null) {
            JsonErrorCollector.missingProperty("endDateLocal", "end_date_local", reader, missingProperty)
        } else {
            missingProperty
        }
        missingProperty = if ((isMissing_progress xor true) && progress == null) {
            JsonErrorCollector.missingProperty("progress", "progress", reader, missingProperty)
        } else {
            missingProperty
        }
        missingProperty = if ((isMissing_startTrainingCtas xor true) && startTrainingCtas ==
                null) {
            JsonErrorCollector.missingProperty("startTrainingCtas", "start_training_ctas", reader, missingProperty)
        } else {
            missingProperty
        }
        // Throwing only here, after endObject, means the reader is already past the whole object;
        // the !! calls below rely on these checks to catch any field still null.
        if (missingProperty.size != 0) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

        return CategoryData.IndividualPeriodicChallenge(startDateLocal!!, endDateLocal!!,
                progress!!, startTrainingCtas!!)
    }

    override fun toJson(writer: JsonWriter, value: CategoryData.IndividualPeriodicChallenge?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in declaration order under the same names as options, so the output can
        // be read back by fromJson with every field filled.
        writer.beginObject()
        writer.name("start_date_local")
        localDateAdapter.toJson(writer, value.startDateLocal)
        writer.name("end_date_local")
        localDateAdapter.toJson(writer, value.endDateLocal)
        writer.name("progress")
        personalProgressAdapter.toJson(writer, value.progress)
        writer.name("start_training_ctas")
        startTrainingCtasAdapter.toJson(writer, value.startTrainingCtas)
        writer.endObject()
    }

    override fun toString(): String = buildString(66) {
            append("GeneratedJsonAdapter(").append("CategoryData.IndividualPeriodicChallenge")
            .append(')') }
}

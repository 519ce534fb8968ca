/*
 * Converts a CompetitionSelection to and from a JSON object with one required "selected_mode"
 * field, and delegates the value to the SelectedCompetitionMode adapter obtained from Moshi.
 * Reading gathers problems into a set and throws only after the object is closed, so a null field
 * and a missing field both end as a JsonDataException.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MatchSetup_CompetitionSelectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<MatchSetup.CompetitionSelection>() {
    /**
     * Lets selectName match the field in one step: it returns index 0 for "selected_mode" and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selected_mode")

    private val selectedCompetitionModeAdapter: JsonAdapter<SelectedCompetitionMode> =
        moshi.adapter(SelectedCompetitionMode::class.java, emptySet(), "selectedMode")

    override fun fromJson(reader: JsonReader): MatchSetup.CompetitionSelection {
        var errors: Set<String> = emptySet()
        var selectedMode: SelectedCompetitionMode? = null
        var selectedModeWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName does not consume a name it fails to match, which is why the -1 branch
            // must skip the name before skipping its value.
            when (reader.selectName(options)) {
                0 -> {
                    val result = selectedCompetitionModeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "selectedMode", "selected_mode",
                            reader, errors
                        )
                        selectedModeWasNull = true
                    } else {
                        selectedMode = result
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
        // A property that was explicitly null is already reported and is not reported again as missing.
        if (selectedMode == null && !selectedModeWasNull) {
            errors = JsonErrorCollector.missingProperty("selectedMode", "selected_mode", reader, errors)
        }
        // selectedMode is known to be non-null only when no error was recorded, and the !! below
        // relies on that.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return MatchSetup.CompetitionSelection(
            selectedMode = selectedMode!!
        )
    }

    override fun toJson(writer: JsonWriter, value: MatchSetup.CompetitionSelection?) {
        // Writing null is refused; callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selected_mode")
        selectedCompetitionModeAdapter.toJson(writer, value.selectedMode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MatchSetup.CompetitionSelection)"
}

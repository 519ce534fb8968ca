/*
 * Converts a competition selection to and from a JSON object with the keys "selected_mode" and
 * "modes". The adapter for each field is resolved from Moshi once, at construction. Reading walks
 * the object once, keeps each recognised value and skips unknown keys. It gathers every problem
 * into one set, so a single exception can report a null field and an absent field together.
 * Writing emits both keys in a fixed order.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DuplicatedCode")
class MatchSetup_CompetitionSelectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchSetup.CompetitionSelection>() {

    override fun toString(): String = "GeneratedJsonAdapter(MatchSetup.CompetitionSelection)"

    /**
     * Index order here fixes the when branches below: 0 is selected_mode and 1 is modes, while
     * selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selected_mode", "modes")

    private val selectedModeAdapter: JsonAdapter<SelectedMode> = moshi.adapter(SelectedMode::class.java, emptySet(), "selectedMode")

    private val modesAdapter: JsonAdapter<List<Mode>> = moshi.adapter(Types.newParameterizedType(List::class.java, Mode::class.java), emptySet(), "modes")

    public override fun fromJson(reader: JsonReader): MatchSetup.CompetitionSelection {
        var selectedMode: SelectedMode? = null
        var modes: List<Mode>? = null

        // These flags mark a field that arrived as an explicit null, so the absence check after
        // the loop adds no second message for it.
        var selectedModeSet = false
        var modesSet = false

        // Errors are collected and reported together after the whole object was read
        var missingProperties: Set<String> = emptySet()

        reader.beginObject()

        // If a key repeats, the later non-null value replaces the earlier one, but an earlier null
        // still leaves its message in the set and the read fails.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = selectedModeAdapter.fromJson(reader)
                    // For example, {"selected_mode": null} adds the unexpected-null message here.
                    // Since modes never appears, the check after the loop adds a missing message,
                    // and both are thrown together, joined by a newline.
                    if (value == null) {
                        missingProperties = missingProperties + Util.unexpectedNull("selectedMode", "selected_mode", reader).message.orEmpty()
                        selectedModeSet = true
                    } else {
                        selectedMode = value
                    }
                }
                1 -> {
                    val value = modesAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperties = missingProperties + Util.unexpectedNull("modes", "modes", reader).message.orEmpty()
                        modesSet = true
                    } else {
                        modes = value
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (!selectedModeSet && selectedMode == null) {
            missingProperties = missingProperties + Util.missingProperty("selectedMode", "selected_mode", reader).message.orEmpty()
        }
        val result: Set<String> = if (!modesSet && modes == null) {
            missingProperties + Util.missingProperty("modes", "modes", reader).message.orEmpty()
        } else {
            missingProperties
        }

        if (result.isNotEmpty()) {
            throw JsonDataException(result.joinToString("\n"))
        }

        // Reaching this point means result was empty, so neither field took a null or absent path
        // and both variables hold values.
        return MatchSetup.CompetitionSelection(
            selectedMode = selectedMode!!,
            modes = modes!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: MatchSetup.CompetitionSelection?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("selected_mode")
        selectedModeAdapter.toJson(writer, value.selectedMode)
        writer.name("modes")
        modesAdapter.toJson(writer, value.modes)
        writer.endObject()
    }
}

/*
 * Converts a weight selection to and from a JSON object with the keys "profile_training_unit" and
 * "selected_weights". It uses a weight-unit adapter and a list adapter, both fetched from Moshi
 * once at construction. Reading consumes the whole object, ignores keys it does not know and
 * records each null or absent field as a message. It then throws one JsonDataException listing all
 * of them, or builds the value if there are none. Writing rejects null and emits the two keys in
 * the same order they are read.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.WeightUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DuplicatedCode")
class MatchSetup_WeightSelectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchSetup.WeightSelection>() {

    override fun toString(): String = "GeneratedJsonAdapter(MatchSetup.WeightSelection)"

    /**
     * Position in this list is what selectName returns: 0 for profile_training_unit and 1 for
     * selected_weights.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profile_training_unit", "selected_weights")

    private val weightUnitAdapter: JsonAdapter<WeightUnit> = moshi.adapter(WeightUnit::class.java, emptySet(), "profileTrainingUnit")

    private val selectedWeightsAdapter: JsonAdapter<List<SelectedWeight>> = moshi.adapter(Types.newParameterizedType(List::class.java, SelectedWeight::class.java), emptySet(), "selectedWeights")

    public override fun fromJson(reader: JsonReader): MatchSetup.WeightSelection {
        var profileTrainingUnit: WeightUnit? = null
        var selectedWeights: List<SelectedWeight>? = null

        var profileTrainingUnitSet = false
        // A true flag means the key was present but null, so only its unexpected-null message is
        // kept. Because messages live in a Set, the same null key seen twice still yields one
        // message.
        var selectedWeightsSet = false

        // Errors are collected and reported together after the whole object was read
        var missingProperties: Set<String> = emptySet()

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = weightUnitAdapter.fromJson(reader)
                    // For example, {"profile_training_unit": null, "selected_weights": []} records
                    // one message here, sets the flag and leaves selectedWeights as an empty list,
                    // so the read ends in an exception with that single line.
                    if (value == null) {
                        missingProperties = missingProperties + Util.unexpectedNull("profileTrainingUnit", "profile_training_unit", reader).message.orEmpty()
                        profileTrainingUnitSet = true
                    } else {
                        profileTrainingUnit = value
                    }
                }
                1 -> {
                    val value = selectedWeightsAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperties = missingProperties + Util.unexpectedNull("selectedWeights", "selected_weights", reader).message.orEmpty()
                        selectedWeightsSet = true
                    } else {
                        selectedWeights = value
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it must be skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only a key that never appeared reaches this branch; a key that was present but null was
        // already reported through its flag.
        if (!profileTrainingUnitSet && profileTrainingUnit == null) {
            missingProperties = missingProperties + Util.missingProperty("profileTrainingUnit", "profile_training_unit", reader).message.orEmpty()
        }
        val result: Set<String> = if (!selectedWeightsSet && selectedWeights == null) {
            missingProperties + Util.missingProperty("selectedWeights", "selected_weights", reader).message.orEmpty()
        } else {
            missingProperties
        }

        if (result.isNotEmpty()) {
            throw JsonDataException(result.joinToString("\n"))
        }

        // Any null or absent field put a message into result and threw above, so both variables
        // are non-null here.
        return MatchSetup.WeightSelection(
            profileTrainingUnit = profileTrainingUnit!!,
            selectedWeights = selectedWeights!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: MatchSetup.WeightSelection?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, since neither field can be null on a constructed value.
        writer.beginObject()
        writer.name("profile_training_unit")
        weightUnitAdapter.toJson(writer, value.profileTrainingUnit)
        writer.name("selected_weights")
        selectedWeightsAdapter.toJson(writer, value.selectedWeights)
        writer.endObject()
    }
}

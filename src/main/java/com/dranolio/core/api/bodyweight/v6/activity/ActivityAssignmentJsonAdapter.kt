/*
 * Decodes and encodes ActivityAssignment by forwarding every call to one Moshi polymorphic adapter
 * that reads the "type" label of each JSON object. That adapter is built once per instance from
 * the given Moshi, which also supplies the generated adapters for each registered subtype.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class ActivityAssignmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivityAssignment>() {

    /**
     * For example, "type": "amrap" decodes through the AsManyRoundsAsPossible adapter. A label
     * other than "amrap", "rounds" or "legacy" yields UnknownActivityAssignment instead of an
     * error. The cast is needed because create returns an adapter typed with a wildcard.
     */
    private val runtimeAdapter: JsonAdapter<ActivityAssignment> = PolymorphicJsonAdapterFactory
        .of(ActivityAssignment::class.java, "type")
        .withSubtype(ActivityAssignment.AsManyRoundsAsPossible::class.java, "amrap")
        .withSubtype(ActivityAssignment.FixedRounds::class.java, "rounds")
        .withSubtype(ActivityAssignment.LegacyWorkout::class.java, "legacy")
        .withDefaultValue(ActivityAssignment.UnknownActivityAssignment)
        .create(ActivityAssignment::class.java, emptySet(), moshi) as JsonAdapter<ActivityAssignment>

    override fun fromJson(reader: JsonReader): ActivityAssignment? {
        return runtimeAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: ActivityAssignment?) {
        return runtimeAdapter.toJson(writer, value)
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(ActivityAssignment)"
}

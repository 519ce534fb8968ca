/*
 * Converts ActivityAssignment values by sending both fromJson and toJson through one adapter,
 * built once from Moshi's PolymorphicJsonAdapterFactory. The fields of each subtype are handled by
 * whichever adapters Moshi supplies for AmrapRandomized and Rounds.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ActivityAssignmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityAssignment>() {
    // Picks the subtype by the "type" label and falls back to UnknownActivityAssignment
    private val runtimeAdapter: JsonAdapter<ActivityAssignment> = PolymorphicJsonAdapterFactory.of(ActivityAssignment::class.java,
        "type").withSubtype(ActivityAssignment.AmrapRandomized::class.java, "amrap_randomized").withSubtype(ActivityAssignment.Rounds::class.java,
        "rounds").withDefaultValue(ActivityAssignment.UnknownActivityAssignment).create(ActivityAssignment::class.java, emptySet(), moshi) as JsonAdapter<ActivityAssignment>

    public override fun toString(): String = buildString(62) {
            append("GeneratedSealedJsonAdapter(").append("ActivityAssignment")
                    .append(')')
        }

    public override fun fromJson(reader: JsonReader): ActivityAssignment? = runtimeAdapter.fromJson(reader)

    public override fun toJson(writer: JsonWriter, value: ActivityAssignment?): Unit {
        runtimeAdapter.toJson(writer, value)
    }
}

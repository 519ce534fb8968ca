/*
 * Reads and writes any WorkoutFilter by delegating both directions to one Moshi polymorphic
 * adapter built at construction. The "target" label "duration", "focus" or "intensity" selects the
 * matching variant's adapter. For example, {"target":"focus","options":[]} yields
 * WorkoutFilter.Focus.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    names = ["DEPRECATION", "NOTHING_TO_INLINE", "unused", "USELESS_CAST", "UNUSED_PARAMETER",
        "UNCHECKED_CAST", "RemoveEmptyPrimaryConstructor", "RedundantExplicitType", "REDUNDANT_PROJECTION"],
)
internal class WorkoutFilterJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutFilter>() {
    // Polymorphic adapter keyed on "target", falling back to UnknownWorkoutFilter
    private val runtimeAdapter: JsonAdapter<WorkoutFilter> =
        PolymorphicJsonAdapterFactory.of(WorkoutFilter::class.java, "target").withSubtype(WorkoutFilter.Duration::class.java, "duration").withSubtype(WorkoutFilter.Focus::class.java, "focus").withSubtype(WorkoutFilter.Intensity::class.java, "intensity").withDefaultValue(WorkoutFilter.UnknownWorkoutFilter)
            .create(WorkoutFilter::class.java, emptySet(), moshi) as JsonAdapter<WorkoutFilter>

    public override fun toString(): String = "GeneratedSealedJsonAdapter(WorkoutFilter)"

    public override fun fromJson(reader: JsonReader): WorkoutFilter? = runtimeAdapter.fromJson(reader)

    public override fun toJson(writer: JsonWriter, `value`: WorkoutFilter?) {
        runtimeAdapter.toJson(writer, value)
    }
}

package com.dranolio.core.api.arena.v1.game

import android.support.v4.media.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    names = ["DEPRECATION", "NOTHING_TO_INLINE", "unused", "USELESS_CAST", "UNUSED_PARAMETER",
        "UNCHECKED_CAST", "RemoveEmptyPrimaryConstructor", "RedundantExplicitType", "REDUNDANT_PROJECTION"],
)
/**
 * Thin wrapper: both directions delegate to runtimeAdapter, so labels registered there apply to
 * reads and writes alike.
 */
internal class WorkoutFilterJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutFilter>() {
    // Polymorphic adapter keyed on "target", falling back to UnknownWorkoutFilter
    private val runtimeAdapter: JsonAdapter<WorkoutFilter> =
        a_2.r(WorkoutFilter::class.java, "target", WorkoutFilter.Duration::class.java, "duration", WorkoutFilter.Focus::class.java, "focus").d(WorkoutFilter.Intensity::class.java, "intensity").c(WorkoutFilter.UnknownWorkoutFilter)
            .a(WorkoutFilter::class.java, emptySet(), moshi) as JsonAdapter<WorkoutFilter>

    public override fun toString(): String = "GeneratedSealedJsonAdapter(WorkoutFilter)"

    /**
     * A null result from runtimeAdapter is passed through unchanged, with no extra null check
     * here.
     */
    public override fun fromJson(reader: JsonReader): WorkoutFilter? = runtimeAdapter.fromJson(reader)

    public override fun toJson(writer: JsonWriter, `value`: WorkoutFilter?) {
        runtimeAdapter.toJson(writer, value)
    }
}

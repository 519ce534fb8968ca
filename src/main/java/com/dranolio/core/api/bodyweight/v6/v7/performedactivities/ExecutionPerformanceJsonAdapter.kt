/*
 * Reads and writes ExecutionPerformance by forwarding to a polymorphic Moshi adapter that uses the
 * "type" property to choose between the two round-based variants, so
 * {"type":"rounds","performed_time":300,"rounds_performance":[]} becomes a FixedRoundsPerformance.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ExecutionPerformanceJsonAdapter(moshi: Moshi) : JsonAdapter<ExecutionPerformance>() {
    /**
     * Each label is distinct, so the order of these calls does not matter; any label other than
     * "amrap" or "rounds" reads as UnknownExecutionPerformance rather than throwing.
     */
    private val runtimeAdapter = PolymorphicJsonAdapterFactory.of(ExecutionPerformance::class.java, "type")
        .withSubtype(ExecutionPerformance.AsManyRoundsAsPossiblePerformance::class.java, "amrap")
        .withSubtype(ExecutionPerformance.FixedRoundsPerformance::class.java, "rounds")
        .withDefaultValue(ExecutionPerformance.UnknownExecutionPerformance)
        .create(ExecutionPerformance::class.java, emptySet(), moshi) as JsonAdapter<ExecutionPerformance>
    override fun fromJson(reader: JsonReader): ExecutionPerformance? {
        return runtimeAdapter.fromJson(reader)
    }
    override fun toJson(writer: JsonWriter, value: ExecutionPerformance?) {
        runtimeAdapter.toJson(writer, value)
    }
    override fun toString(): String {
        return "GeneratedSealedJsonAdapter(ExecutionPerformance)"
    }
}

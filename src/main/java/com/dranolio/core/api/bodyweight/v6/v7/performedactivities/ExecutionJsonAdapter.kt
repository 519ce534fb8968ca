/*
 * Reads and writes Execution by passing every call to a polymorphic Moshi adapter keyed on the
 * "type" property, so each variant appears as one flat JSON object whose "type" names the
 * subclass.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ExecutionJsonAdapter(moshi: Moshi) : JsonAdapter<Execution>() {
    /**
     * The accepted labels are "amrap", "rounds" and "legacy"; any other label reads as the
     * UnknownExecution singleton instead of failing, e.g. {"type":"circuit"} gives
     * UnknownExecution.
     */
    private val runtimeAdapter = PolymorphicJsonAdapterFactory.of(Execution::class.java, "type")
        .withSubtype(Execution.AsManyRoundsAsPossible::class.java, "amrap")
        .withSubtype(Execution.FixedRounds::class.java, "rounds")
        .withSubtype(Execution.Legacy::class.java, "legacy")
        .withDefaultValue(Execution.UnknownExecution)
        .create(Execution::class.java, emptySet(), moshi) as JsonAdapter<Execution>
    override fun fromJson(reader: JsonReader): Execution? {
        return runtimeAdapter.fromJson(reader)
    }
    override fun toJson(writer: JsonWriter, value: Execution?) {
        runtimeAdapter.toJson(writer, value)
    }
    override fun toString(): String {
        return "GeneratedSealedJsonAdapter(Execution)"
    }
}

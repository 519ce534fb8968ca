/*
 * Reads and writes any PerformedBlock by its "type" label, handing all work to one polymorphic
 * adapter that is built once, at construction, from the given Moshi. fromJson and toJson only
 * forward to it, so supporting another subtype means registering one more withSubtype label here.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PerformedBlockJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerformedBlock>() {
    // Subtypes are chosen by the "type" label; UnknownPerformedBlock is the fallback value.
    private val runtimeAdapter: JsonAdapter<PerformedBlock> =
        PolymorphicJsonAdapterFactory.of(PerformedBlock::class.java, "type").withSubtype(
            PerformedBlock.PerformedGuidedMovementTime::class.java, "guided_movement_time").withSubtype(
            PerformedBlock.PerformedOrbitalsBlock::class.java, "orbitals_block")
            .withSubtype(PerformedBlock.PerformedRest::class.java, "rest")
            .withDefaultValue(PerformedBlock.UnknownPerformedBlock)
            .create(PerformedBlock::class.java, emptySet(), moshi) as JsonAdapter<PerformedBlock>

    /**
     * The "type" label picks the subtype, and the rest of the object is read by the adapter Moshi
     * provides for that class.
     */
    public override fun fromJson(reader: JsonReader): PerformedBlock? {
        return runtimeAdapter.fromJson(reader)
    }

    /**
     * The label written comes from the value's class, so only classes registered with withSubtype
     * above can be written, and UnknownPerformedBlock is not among them.
     */
    public override fun toJson(writer: JsonWriter, value: PerformedBlock?) {
        runtimeAdapter.toJson(writer, value)
    }

    public override fun toString(): String = "GeneratedSealedJsonAdapter(PerformedBlock)"
}

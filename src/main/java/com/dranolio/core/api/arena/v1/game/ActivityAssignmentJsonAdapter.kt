/*
 * Decodes ActivityAssignment polymorphically with Moshi's PolymorphicJsonAdapterFactory, keyed on
 * the JSON "type" field, and exposes the result as a JsonAdapter<Any> that forwards both reading
 * and writing.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class ActivityAssignmentJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * The label "amrap_randomized" maps to AmrapRandomized and "rounds" maps to Rounds; any other
     * label yields UnknownActivityAssignment instead of an error.
     */
    private val runtimeAdapter = PolymorphicJsonAdapterFactory.of(
        ActivityAssignment::class.java,
        "type").withSubtype(
        ActivityAssignment.AmrapRandomized::class.java,
            "amrap_randomized").withSubtype(
        ActivityAssignment.Rounds::class.java,
            "rounds"
        ).withDefaultValue(ActivityAssignment.UnknownActivityAssignment)
        .create(ActivityAssignment::class.java, emptySet(), moshi) as JsonAdapter<ActivityAssignment>

    override fun fromJson(reader: JsonReader): Any? = runtimeAdapter.fromJson(reader)

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: Any?) =
        (runtimeAdapter as JsonAdapter<Any?>).toJson(writer, value)

    override fun toString() = "GeneratedSealedJsonAdapter(ActivityAssignment)"
}

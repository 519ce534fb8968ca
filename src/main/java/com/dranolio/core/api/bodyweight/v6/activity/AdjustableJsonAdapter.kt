/*
 * Builds a polymorphic Moshi adapter once, at construction, and forwards all reading and writing
 * of Adjustable values to it, so callers see one adapter for the whole sealed type.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

// Dispatches on the "type" label; unrecognised labels fall back to UnknownAdjustable.
class AdjustableJsonAdapter(moshi: Moshi) : JsonAdapter<Adjustable>() {

    /**
     * The factory's create returns JsonAdapter<*>, hence the unchecked cast; a JSON object whose
     * type is weights_input is decoded by the WeightsInput adapter Moshi supplies.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<Adjustable> = PolymorphicJsonAdapterFactory.of(
        Adjustable::class.java,
        "type"
    )
        .withSubtype(
            Adjustable.WeightsInput::class.java,
            "weights_input"
        )
        .withDefaultValue(
            Adjustable.UnknownAdjustable
        )
        .create(
            Adjustable::class.java,
            emptySet<Annotation>(),
            moshi
        ) as JsonAdapter<Adjustable>

    override fun fromJson(reader: JsonReader): Adjustable? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Adjustable?) =
        runtimeAdapter.toJson(writer, value)

    override fun toString() = "GeneratedSealedJsonAdapter(Adjustable)"
}

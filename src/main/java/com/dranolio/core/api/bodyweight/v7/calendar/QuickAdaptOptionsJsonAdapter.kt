/*
 * Delegates all reading and writing of QuickAdaptOptions to one polymorphic Moshi adapter, built
 * once per instance. That adapter reads the "type" property and hands the object to the adapter of
 * the matching subtype, taken from the given Moshi.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class QuickAdaptOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<QuickAdaptOptions>() {
    private val runtimeAdapter: JsonAdapter<QuickAdaptOptions> =
            PolymorphicJsonAdapterFactory.of(QuickAdaptOptions::class.java, "type")
                    .withSubtype(QuickAdaptOptions.QuickAdaptMultipleChoiceOption::class.java, "multiple_choice")
                    .withSubtype(QuickAdaptOptions.QuickAdaptOnOffOption::class.java, "on_off")
                    .withSubtype(QuickAdaptOptions.QuickAdaptSingleChoiceOption::class.java, "single_choice")
                    .withDefaultValue(QuickAdaptOptions.UnknownQuickAdaptOptions)
            .create(QuickAdaptOptions::class.java, emptySet(), moshi) as JsonAdapter<QuickAdaptOptions>

    override fun fromJson(reader: JsonReader) = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, `value`: QuickAdaptOptions?): Unit =
            runtimeAdapter.toJson(writer, value)

    public override fun toString(): String = "GeneratedSealedJsonAdapter(QuickAdaptOptions)"
}

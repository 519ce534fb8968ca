/*
 * Routes QuickAdaptOptions JSON to one of three subtype adapters, chosen by the string in the
 * "type" field. Values are written back through the same polymorphic adapter. fromJson and toJson
 * only delegate to runtimeAdapter, which is built once per instance from the given Moshi.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class QuickAdaptOptionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuickAdaptOptions>() {
  private val runtimeAdapter: JsonAdapter<QuickAdaptOptions> =
      PolymorphicJsonAdapterFactory.of(QuickAdaptOptions::class.java, "type")
      .withSubtype(QuickAdaptOptions.QuickAdaptMultipleChoiceOption::class.java, "multiple_choice")
      .withSubtype(QuickAdaptOptions.QuickAdaptOnOffOption::class.java, "on_off")
      .withSubtype(QuickAdaptOptions.QuickAdaptSingleChoiceOption::class.java, "single_choice")
      .withDefaultValue(QuickAdaptOptions.UnknownQuickAdaptOptions)
      .create(QuickAdaptOptions::class.java, emptySet(), moshi)
      as JsonAdapter<QuickAdaptOptions>

  public override fun fromJson(reader: JsonReader): QuickAdaptOptions? =
      runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter, `value`: QuickAdaptOptions?): Unit =
      runtimeAdapter.toJson(writer, value)

  public override fun toString(): String = "GeneratedSealedJsonAdapter(QuickAdaptOptions)"
}

/*
 * Decodes and encodes ActivityAssignment by its "type" field through one polymorphic Moshi adapter
 * built at construction. That adapter reads the label and hands the object to the matching
 * subtype's own adapter from the given Moshi instance. Both overrides only forward to it.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class ActivityAssignmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityAssignment>() {
  /**
   * An unrecognized label, such as "circuit", yields UnknownActivityAssignment instead of an
   * error.
   */
  private val runtimeAdapter: JsonAdapter<ActivityAssignment> =
      PolymorphicJsonAdapterFactory.of(ActivityAssignment::class.java, "type")
          .withSubtype(ActivityAssignment.AmrapRandomized::class.java, "amrap_randomized")
          .withSubtype(ActivityAssignment.Rounds::class.java, "rounds")
          .withDefaultValue(ActivityAssignment.UnknownActivityAssignment)
          .create(ActivityAssignment::class.java, emptySet(), moshi) as JsonAdapter<ActivityAssignment>

  override fun fromJson(reader: JsonReader): ActivityAssignment? = runtimeAdapter.fromJson(reader)

  override fun toJson(writer: JsonWriter, value: ActivityAssignment?) = runtimeAdapter.toJson(writer, value)

  override fun toString(): String =
      "GeneratedSealedJsonAdapter(ActivityAssignment)"
}

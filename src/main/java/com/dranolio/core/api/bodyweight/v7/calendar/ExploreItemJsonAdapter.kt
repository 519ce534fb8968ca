/*
 * Decodes and encodes any ExploreItem by delegating to a Moshi polymorphic adapter, which reads
 * the object's "type" field to choose a subtype adapter.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class ExploreItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExploreItem>() {
  /**
   * Maps the labels activity_collection, custom_workouts and explore_collection to their
   * subclasses; any other label yields UnknownExploreItem instead of an error. The chosen subtype
   * adapter then reads the whole object and skips the type key as an unknown name.
   */
  private val runtimeAdapter: JsonAdapter<ExploreItem> =
      PolymorphicJsonAdapterFactory.of(ExploreItem::class.java, "type")
        .withSubtype(ExploreItem.ActivityCollection::class.java, "activity_collection")
        .withSubtype(ExploreItem.CustomWorkouts::class.java, "custom_workouts")
        .withSubtype(ExploreItem.ExploreCollection::class.java, "explore_collection")
        .withDefaultValue(ExploreItem.UnknownExploreItem)
        .create(ExploreItem::class.java, emptySet(), moshi) as JsonAdapter<ExploreItem>

  public override fun fromJson(reader: JsonReader): ExploreItem? = runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter, `value`: ExploreItem?): Unit =
      runtimeAdapter.toJson(writer, value)

  public override fun toString(): String = buildString(38) { append("GeneratedSealedJsonAdapter(").append("ExploreItem").append(')') }
}

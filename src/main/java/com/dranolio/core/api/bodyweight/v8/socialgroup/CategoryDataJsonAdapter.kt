/*
 * Decodes and encodes CategoryData by handing the work to a polymorphic Moshi adapter. That
 * adapter reads the "type" key and passes the rest of the object to the chosen subtype's own
 * adapter. Moshi finds this class by name for the @JsonClass sealed parent, and the nested
 * subtypes resolve to their generated adapters the same way.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class CategoryDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryData>() {

    /**
     * A type value other than the two registered labels decodes to UnknownCategoryData instead of
     * failing. The cast is needed because create returns an untyped adapter.
     */
    private val runtimeAdapter: JsonAdapter<CategoryData> =
        PolymorphicJsonAdapterFactory.of(CategoryData::class.java, "type")
            .withSubtype(CategoryData.IndividualPeriodicChallenge::class.java, "individual_periodic_challenge")
            .withSubtype(CategoryData.IndividualVolumeChallenge::class.java, "individual_volume_challenge")
            .withDefaultValue(CategoryData.UnknownCategoryData)
            .create(CategoryData::class.java, emptySet(), moshi) as JsonAdapter<CategoryData>

    override fun fromJson(
        reader: JsonReader,
    ): CategoryData? = runtimeAdapter.fromJson(reader)

    override fun toJson(
        writer: JsonWriter,
        value: CategoryData?,
    ) {
        runtimeAdapter.toJson(writer, value)
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(CategoryData)"
}

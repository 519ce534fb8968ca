/*
 * Reads and writes the sealed CategoryData through a Moshi polymorphic adapter built once per
 * instance. That adapter reads the "type" key to pick a subtype, hands the whole object to the
 * subtype's own adapter, and yields UnknownCategoryData for an unrecognized label.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class CategoryDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryData>() {
    /**
     * Only "individual_periodic_challenge" is registered, so a new subclass needs its own
     * withSubtype call or its JSON decodes as UnknownCategoryData.
     */
    private val runtimeAdapter: JsonAdapter<CategoryData> =
            PolymorphicJsonAdapterFactory.of(CategoryData::class.java, "type")
            .withSubtype(CategoryData.IndividualPeriodicChallenge::class.java,
            "individual_periodic_challenge").withDefaultValue(CategoryData.UnknownCategoryData)
            .create(CategoryData::class.java, emptySet(), moshi) as JsonAdapter<CategoryData>

    override fun fromJson(reader: JsonReader): CategoryData? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: CategoryData?) {
        runtimeAdapter.toJson(writer, value)
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedSealedJsonAdapter(").append("CategoryData").append(')') }
}

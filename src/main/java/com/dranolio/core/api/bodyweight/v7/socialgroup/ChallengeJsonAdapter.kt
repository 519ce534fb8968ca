/*
 * Reads and writes the sealed Challenge type by delegating to Moshi's polymorphic adapter, which
 * uses the "type" field to choose between the two catalogue subtypes registered below.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ChallengeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Challenge>() {
    /**
     * An unrecognised "type" label decodes to Challenge.UnknownChallenge instead of failing; when
     * writing, the subtype's label is emitted as "type" alongside that subtype's own fields.
     */
    private val runtimeAdapter: JsonAdapter<Challenge> = PolymorphicJsonAdapterFactory.of(Challenge::class.java,
        "type").withSubtype(Challenge.IndividualPeriodicChallengeCatalogue::class.java,
        "individual_periodic_challenge_catalogue").withSubtype(Challenge.IndividualVolumeChallengeCatalogue::class.java,
        "individual_volume_challenge_catalogue").withDefaultValue(Challenge.UnknownChallenge).create(Challenge::class.java,
        emptySet(), moshi) as JsonAdapter<Challenge>

    public override fun fromJson(reader: JsonReader): Challenge? = runtimeAdapter.fromJson(reader)

    public override fun toJson(writer: JsonWriter, value: Challenge?) {
        runtimeAdapter.toJson(writer, value)
    }

    public override fun toString(): String = "GeneratedSealedJsonAdapter(Challenge)"
}

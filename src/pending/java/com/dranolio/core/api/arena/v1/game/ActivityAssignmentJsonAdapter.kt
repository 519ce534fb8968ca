package com.dranolio.core.api.arena.v1.game

import android.support.v4.media.a_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import collections.EmptySets

class ActivityAssignmentJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * Each subclass is paired with the label that follows it: AmrapRandomized with
     * "amrap_randomized", Rounds with "rounds", under the "type" key. UnknownActivityAssignment
     * has no label here.
     */
    private val runtimeAdapter = a_2.r(
        ActivityAssignment::class.java,
        "type",
        ActivityAssignment.AmrapRandomized::class.java,
            "amrap_randomized",
        ActivityAssignment.Rounds::class.java,
            "rounds",
        ).c(ActivityAssignment.UnknownActivityAssignment)
        .a(ActivityAssignment::class.java, EmptySets.INSTANCE, moshi) as JsonAdapter<ActivityAssignment>

    override fun fromJson(reader: JsonReader): Any? = runtimeAdapter.fromJson(reader)

    /**
     * The cast is unchecked; only ActivityAssignment values belong here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: Any?) =
        (runtimeAdapter as JsonAdapter<Any?>).toJson(writer, value)

    override fun toString() = "GeneratedSealedJsonAdapter(ActivityAssignment)"
}

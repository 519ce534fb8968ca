package com.dranolio.core.api.arena.v1.match

import android.support.v4.media.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.adapter.ObjectJsonAdapter

/**
 * Delegates all reading and writing to one runtime adapter that is keyed on the "type" field.
 */
internal class UnityUserInputEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnityUserInputEvent>() {
    private val runtimeAdapter: JsonAdapter<UnityUserInputEvent>

    init {
        // Each label maps one-to-one to a subclass. Labels must match the "type" strings exactly,
        // and any subclass left out here cannot be written by this adapter.
        val factory = a_2.r(UnityUserInputEvent::class.java, "type",
            UnityUserInputEvent.MovementTrackingNoRep::class.java, "movement_tracking_no_rep",
            UnityUserInputEvent.MovementTrackingRep::class.java, "movement_tracking_rep").d(
            UnityUserInputEvent.MovementTrackingUpdate::class.java, "movement_tracking_update").d(
            UnityUserInputEvent.PreviewTextureUpdate::class.java, "preview_texture_update").d(
            UnityUserInputEvent.SoundVolumeUpdate::class.java, "sound_volume_update").d(
            UnityUserInputEvent.StartGame::class.java, "start_game").d(
            UnityUserInputEvent.StopGame::class.java, "stop_game").d(
            UnityUserInputEvent.WeightsUpdated::class.java, "weights_updated").c(
            UnityUserInputEvent.UnknownUnityUserInputEvent)
        val annotations = emptySet<Annotation>()
        val builder = moshi.e()
        // Both payload-less objects lack @JsonClass(generateAdapter = true), so they get explicit
        // ObjectJsonAdapter instances for their classes.
        builder.c(ObjectJsonAdapter(UnityUserInputEvent.MovementTrackingNoRep),
            UnityUserInputEvent.MovementTrackingNoRep::class.java)
        builder.c(ObjectJsonAdapter(UnityUserInputEvent.StopGame),
            UnityUserInputEvent.StopGame::class.java)
        // The factory gets the extended Moshi from builder.d(), so the two object adapters are
        // visible to it.
        this@UnityUserInputEventJsonAdapter.runtimeAdapter = factory.a(
            UnityUserInputEvent::class.java, annotations, builder.d()) as JsonAdapter<UnityUserInputEvent>
    }

    /**
     * Null handling, unknown labels and errors all come from runtimeAdapter, not from this class.
     */
    override fun fromJson(reader: JsonReader): UnityUserInputEvent? {
        return this@UnityUserInputEventJsonAdapter.runtimeAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value0: UnityUserInputEvent?) {
        return this@UnityUserInputEventJsonAdapter.runtimeAdapter.toJson(writer, value0)
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(UnityUserInputEvent)"
}

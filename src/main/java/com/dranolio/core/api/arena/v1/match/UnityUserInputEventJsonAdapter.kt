/*
 * Handles the whole UnityUserInputEvent hierarchy by delegating to a Moshi polymorphic adapter
 * that picks the subtype from a "type" label in the JSON object. The delegate is assembled once in
 * init, and fromJson and toJson only forward to it. The label table there is therefore the single
 * place that maps JSON labels to Kotlin classes.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dranolio.core.json.ObjectJsonAdapter

internal class UnityUserInputEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnityUserInputEvent>() {
    /**
     * Set in init and never reassigned.
     */
    private val runtimeAdapter: JsonAdapter<UnityUserInputEvent>

    init {
        // Each withSubtype pairs a class with its label, e.g. "stop_game" reads as StopGame, and
        // on writing the matching label is emitted under "type"; an unlisted label on input yields
        // UnknownUnityUserInputEvent instead of failing.
        val factory = PolymorphicJsonAdapterFactory.of(UnityUserInputEvent::class.java, "type").withSubtype(
            UnityUserInputEvent.MovementTrackingNoRep::class.java, "movement_tracking_no_rep").withSubtype(
            UnityUserInputEvent.MovementTrackingRep::class.java, "movement_tracking_rep").withSubtype(
            UnityUserInputEvent.MovementTrackingUpdate::class.java, "movement_tracking_update").withSubtype(
            UnityUserInputEvent.PreviewTextureUpdate::class.java, "preview_texture_update").withSubtype(
            UnityUserInputEvent.SoundVolumeUpdate::class.java, "sound_volume_update").withSubtype(
            UnityUserInputEvent.StartGame::class.java, "start_game").withSubtype(
            UnityUserInputEvent.StopGame::class.java, "stop_game").withSubtype(
            UnityUserInputEvent.WeightsUpdated::class.java, "weights_updated").withDefaultValue(
            UnityUserInputEvent.UnknownUnityUserInputEvent)
        val annotations = emptySet<Annotation>()
        // newBuilder copies the supplied configuration, so these additions stay private to this
        // adapter and the caller's Moshi is left unchanged.
        val builder = moshi.newBuilder()
        builder.add(UnityUserInputEvent.MovementTrackingNoRep::class.java,
            ObjectJsonAdapter(UnityUserInputEvent.MovementTrackingNoRep))
        builder.add(UnityUserInputEvent.StopGame::class.java,
            ObjectJsonAdapter(UnityUserInputEvent.StopGame))
        // The factory gets the extended Moshi from builder.build(), so the two object adapters are
        // visible to it.
        this@UnityUserInputEventJsonAdapter.runtimeAdapter = factory.create(
            UnityUserInputEvent::class.java, annotations, builder.build()) as JsonAdapter<UnityUserInputEvent>
    }

    override fun fromJson(reader: JsonReader): UnityUserInputEvent? {
        return this@UnityUserInputEventJsonAdapter.runtimeAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value0: UnityUserInputEvent?) {
        return this@UnityUserInputEventJsonAdapter.runtimeAdapter.toJson(writer, value0)
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(UnityUserInputEvent)"
}

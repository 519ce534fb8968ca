/*
 * Reads and writes CameraState through one polymorphic adapter keyed on "type". It maps "enabled"
 * and "disabled" to their subtypes and unrecognized labels to UnknownCameraState.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.ObjectJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is needed because javaType on the result of typeOf is an experimental
 * standard-library API.
 */
@OptIn(ExperimentalStdlibApi::class)
public class CameraStateJsonAdapter(moshi: Moshi) : JsonAdapter<CameraState>() {
  // Picks the subtype from the "type" label; the Disabled object gets its own singleton adapter.
  private val runtimeAdapter: JsonAdapter<CameraState> = PolymorphicJsonAdapterFactory.of(CameraState::class.java, "type").withSubtype(CameraState.Disabled::class.java, "disabled").withSubtype(
          CameraState.Enabled::class.java, "enabled")
        .withDefaultValue(CameraState.UnknownCameraState)
        .create(CameraState::class.java, emptySet(), moshi.newBuilder().add(
              typeOf<CameraState.Disabled>().javaType,
              ObjectJsonAdapter(CameraState.Disabled)).build()) as JsonAdapter<CameraState>

  public override fun toString(): String = "GeneratedSealedJsonAdapter(CameraState)"

  public override fun fromJson(reader: JsonReader): CameraState? = runtimeAdapter.fromJson(reader)

  /**
   * No label is registered for UnknownCameraState, so the polymorphic adapter has none to write
   * for it.
   */
  public override fun toJson(writer: JsonWriter, value: CameraState?): Unit = runtimeAdapter.toJson(writer, value)
}

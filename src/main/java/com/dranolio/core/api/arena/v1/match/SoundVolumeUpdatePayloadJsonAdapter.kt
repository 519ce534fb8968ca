/*
 * Converts SoundVolumeUpdatePayload to and from a JSON object with two required floats,
 * "background_music_volume" and "sound_effects_volume". fromJson sends each known name to its
 * branch by option index, skips other names, and flags explicit nulls during the loop. Missing
 * fields are checked after endObject, and all messages go into one JsonDataException before any
 * value is built. toJson writes both fields in a fixed order with the same Float adapter.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SoundVolumeUpdatePayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SoundVolumeUpdatePayload>() {
  /**
   * Index 0 is the background music key and index 1 the sound effects key, matching the branches
   * in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("background_music_volume", "sound_effects_volume")

  /**
   * One Float adapter reads and writes both volume fields.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "backgroundMusicVolume")

  public override fun fromJson(reader: JsonReader): SoundVolumeUpdatePayload {
    var backgroundMusicVolume: Float? = null
    var backgroundMusicVolumeWasNull: Boolean = false
    var soundEffectsVolume: Float? = null
    var soundEffectsVolumeWasNull: Boolean = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // Input {"sound_effects_volume":0.4,"background_music_volume":0.8} takes branch 1 and then
      // branch 0 and builds the payload with volumes 0.8 and 0.4.
      when (reader.selectName(options)) {
        0 -> {
          backgroundMusicVolume = floatAdapter.fromJson(reader)
          if (backgroundMusicVolume == null) {
            errors = JsonErrorCollector.unexpectedNull("backgroundMusicVolume", "background_music_volume", reader, errors)
            // Setting this flag stops the later missing-property check from adding a second
            // message for the same key.
            backgroundMusicVolumeWasNull = true
          }
        }
        1 -> {
          soundEffectsVolume = floatAdapter.fromJson(reader)
          if (soundEffectsVolume == null) {
            errors = JsonErrorCollector.unexpectedNull("soundEffectsVolume", "sound_effects_volume", reader, errors)
            soundEffectsVolumeWasNull = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are absent both checks fire, and the exception lists two messages.
    if (backgroundMusicVolume == null && !backgroundMusicVolumeWasNull) {
      errors = JsonErrorCollector.missingProperty("backgroundMusicVolume", "background_music_volume", reader, errors)
    }
    if (soundEffectsVolume == null && !soundEffectsVolumeWasNull) {
      errors = JsonErrorCollector.missingProperty("soundEffectsVolume", "sound_effects_volume", reader, errors)
    }
    // Throwing here before the constructor means the !! calls below are reached only when no
    // message was collected.
    if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
    return SoundVolumeUpdatePayload(
        backgroundMusicVolume = backgroundMusicVolume!!,
        soundEffectsVolume = soundEffectsVolume!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SoundVolumeUpdatePayload?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background_music_volume")
    floatAdapter.toJson(writer, value_.backgroundMusicVolume)
    writer.name("sound_effects_volume")
    floatAdapter.toJson(writer, value_.soundEffectsVolume)
    writer.endObject()
  }

  /**
   * The number is only the builder's starting capacity; the text is complete either way.
   */
  public override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("SoundVolumeUpdatePayload").append(')')
  }
}

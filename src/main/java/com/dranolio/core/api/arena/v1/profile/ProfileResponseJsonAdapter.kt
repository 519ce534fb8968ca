/*
 * Reads and writes ProfileResponse as a JSON object with one required key, profile, and hands the
 * nested object to Moshi's Profile adapter. fromJson gathers every problem into a set of messages
 * and throws them together as one JsonDataException after the object is closed. toJson rejects a
 * null response.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class ProfileResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profile")

  private val profileAdapter: JsonAdapter<Profile> = moshi.adapter(Profile::class.java, emptySet(),
      "profile")

  public override fun fromJson(reader: JsonReader): ProfileResponse {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var profile: Profile? = null
    // Set when profile was present but null, so the end-of-object check does not also report it as
    // missing.
    var error_profile: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = profileAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("profile", "profile", reader, errors)
            error_profile = true
          }
          else {
            profile = result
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
    // Example: {} gives a missing-property error and {"profile": null} gives an unexpected-null
    // error, never both.
    if (profile == null && !error_profile) {
      errors = JsonErrorCollector.missingProperty("profile", "profile", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // This line is reached only when there are no errors, which means profile was set, so the
    // non-null assertion holds.
    return ProfileResponse(profile = profile!!)
  }

  public override fun toJson(writer: JsonWriter, value: ProfileResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    profileAdapter.toJson(writer, value.profile)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ProfileResponse").append(')')
  }
}

/*
 * Converts ProfileResponse to and from a JSON object with one required key, "user", and hands its
 * value to the Moshi adapter for User. fromJson skips every other key and records an explicit null
 * and an absent key as separate errors. It throws once, after the object closes. toJson rejects a
 * null ProfileResponse and writes only the user key.
 */
package com.dranolio.core.api.user.v2.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class ProfileResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

  public override fun fromJson(reader: JsonReader): ProfileResponse {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var user: User? = null
    // Set when "user" was present but null, so the absence check at the end does not also report
    // it as missing.
    var userNull: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = userAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("user", "user", reader).message
            userNull = true
          } else {
            user = value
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
    if (user == null && !userNull) {
      errors = errors + Util.missingProperty("user", "user", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // user is non-null here because every null path added an error and the method threw above.
    return ProfileResponse(
        user = user!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: ProfileResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProfileResponse").append(')') }
}

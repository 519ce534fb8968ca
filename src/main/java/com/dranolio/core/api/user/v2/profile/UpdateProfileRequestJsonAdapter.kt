/*
 * Serializes UpdateProfileRequest, the body that the update endpoints send, as a JSON object with
 * one required key "user" whose value goes through the UserUpdate adapter. Reading follows the
 * same steps as the other adapters: unknown keys are skipped, a null user and an absent user
 * produce distinct messages, and all errors are thrown together after endObject. Writing rejects a
 * null request instead of emitting JSON null.
 */
package com.dranolio.core.api.user.v2.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class UpdateProfileRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateProfileRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val userUpdateAdapter: JsonAdapter<UserUpdate> =
      moshi.adapter(UserUpdate::class.java, emptySet(), "user")

  public override fun fromJson(reader: JsonReader): UpdateProfileRequest {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var user: UserUpdate? = null
    // Tells "user": null apart from a missing user key, so each problem adds exactly one message.
    var userNull: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = userUpdateAdapter.fromJson(reader)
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
    return UpdateProfileRequest(
        user = user!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: UpdateProfileRequest?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userUpdateAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  /**
   * 41 is only the starting buffer size; the 42-character result
   * "GeneratedJsonAdapter(UpdateProfileRequest)" is still built in full because the builder grows.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UpdateProfileRequest").append(')') }
}

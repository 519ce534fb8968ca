/*
 * Reads and writes ChangeEmailRequest as a JSON object with a single "user" key, passing the
 * nested value to a User adapter taken from the given Moshi. fromJson scans the whole object,
 * gathers problems as a set of messages through JsonErrorCollector, and throws them joined by
 * newlines only after the object is closed.
 */
package com.dranolio.core.api.user.v1.profile

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChangeEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeEmailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

  override fun fromJson(reader: JsonReader): ChangeEmailRequest {
    // Errors are collected for all properties and reported together
    var errorKeys: Set<String> = emptySet()

    reader.beginObject()
    var user: User? = null
    // Marks that an explicit null "user" was already reported, so the missing-property check after
    // the loop does not add a second error for the same key.
    var user_Set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = userAdapter.fromJson(reader)
          if (result != null) {
            user = result
          } else {
            errorKeys = JsonErrorCollector.unexpectedNull("user", "user", reader, errorKeys)
            user_Set = true
          }
        }
        -1 -> {
          // Unknown names are skipped together with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (user == null && !user_Set) {
      errorKeys = JsonErrorCollector.missingProperty("user", "user", reader, errorKeys)
    }
    if (errorKeys.isNotEmpty()) throw JsonDataException(errorKeys.joinToString("\n"))
    // The non-null assertion cannot fail here, because every path that leaves user null adds an
    // error and throws above.
    return ChangeEmailRequest(
        user = user!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChangeEmailRequest?) {
    if (value_ == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    val value = value_ as ChangeEmailRequest
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  override fun toString(): String =
    "GeneratedJsonAdapter(ChangeEmailRequest)"
}

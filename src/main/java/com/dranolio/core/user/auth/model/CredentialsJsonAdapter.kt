/*
 * Reads and writes Credentials as a JSON object holding email and password strings, both through
 * one shared String adapter. fromJson requires both keys with non-null values and ignores unknown
 * keys. A repeated key overwrites the earlier value. toJson writes email, then password.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<Credentials>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Credentials").append(')')
  }

  override fun fromJson(reader: JsonReader): Credentials {
    var email: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null fails here with unexpectedNull; an absent key fails after the loop with
            // missingProperty.
            email = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("email", "email", reader)
        }
        1 -> {
            password = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("password", "password", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Credentials(
      email = email ?: throw Util.missingProperty("email", "email", reader),
      password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers that need null output wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Credentials?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)

    writer.name("password")
    stringAdapter.toJson(writer, value_.password)

    writer.endObject()
  }
}

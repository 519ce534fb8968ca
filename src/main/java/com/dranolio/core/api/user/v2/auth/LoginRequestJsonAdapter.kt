/*
 * Reads and writes LoginRequest as an object whose only key is the required "authentication",
 * handing the Credentials value to an adapter from Moshi. Unknown keys are skipped. A null value
 * and an absent key are each recorded as messages, which are thrown together as one
 * JsonDataException once the object has been closed.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class LoginRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("authentication")

  private val credentialsAdapter: JsonAdapter<Credentials> =
    moshi.adapter(Credentials::class.java, emptySet(), "authentication")

  override fun fromJson(reader: JsonReader): LoginRequest {
    var authentication: Credentials? = null
    var missing0: Set<String> = emptySet()
    var missingProperty = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _authentication = credentialsAdapter.fromJson(reader)
          if (_authentication == null) {
            missing0 = JsonErrorCollector.unexpectedNull("authentication", "authentication", reader, missing0)
            // The 0x1 bit marks "already reported as null", so the absent-key check below does not
            // add a second message.
            missingProperty = missingProperty or 0x1
          } else {
            authentication = _authentication
          }
        }
      }
    }
    reader.endObject()
    missing0 = when {
      authentication == null && (missingProperty and 0x1) == 0 ->
        JsonErrorCollector.missingProperty("authentication", "authentication", reader, missing0)
      else -> missing0
    }
    // For {} the set holds one missing-property message, which is thrown here; authentication!!
    // below runs only once a value has been read.
    if (missing0.size != 0) {
      throw JsonDataException(missing0.joinToString("\n"))
    }
    return LoginRequest(
      authentication = authentication!!,
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginRequest?) {
    // A null top-level value is rejected here; the message directs callers to wrap the adapter
    // with nullSafe() to write nulls.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authentication")
    credentialsAdapter.toJson(writer, value.authentication)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LoginRequest)"
}

/*
 * Moshi adapter that reads and writes UserResponse. fromJson walks the object once, matches each
 * key by index against options and hands the value to the User or Metadata adapter taken from the
 * given Moshi; unknown keys are skipped. Null or missing fields are not thrown one by one but
 * collected as messages through JsonErrorCollector, then reported together in one
 * JsonDataException after the object closes. toJson writes both fields in a fixed order and
 * rejects a null root.
 */
package com.dranolio.core.api.social.v1.user

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class UserResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserResponse>() {
  /**
   * Index order must match the when branches in fromJson: 0 is user and 1 is metadata.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "metadata")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(),
      "user")

  private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
      emptySet(), "metadata")

  public override fun fromJson(reader: JsonReader): UserResponse {
    var user: User? = null
    var metadata: Metadata? = null
    var userFound = false
    var metadataFound = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // For an unknown key, both the name and the value are consumed so the reader lands on
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val userValue: User? = userAdapter.fromJson(reader)
          if (userValue == null) {
              errors = JsonErrorCollector.unexpectedNull("user", "user", reader, errors)
            // Marking the key as found stops the missing-property check below from adding a second
            // message for the same explicit null.
            userFound = true
          } else {
            user = userValue
          }
        }
        1 -> {
          val metadataValue: Metadata? = metadataAdapter.fromJson(reader)
          if (metadataValue == null) {
              errors = JsonErrorCollector.unexpectedNull("metadata", "metadata", reader, errors)
            metadataFound = true
          } else {
            metadata = metadataValue
          }
        }
      }
    }
    reader.endObject()
    // Counts as missing only when the key never appeared; for example {"metadata":{...}} yields
    // exactly one missing "user" message.
    if (!userFound && user == null) {
        errors = JsonErrorCollector.missingProperty("user", "user", reader, errors)
    }
    if (!metadataFound && metadata == null) {
        errors = JsonErrorCollector.missingProperty("metadata", "metadata", reader, errors)
    }
    if (errors.size != 0) {
      // Every collected message goes out at once, one per line, so a body with both keys null
      // reports two lines.
      throw JsonDataException(errors.joinToString("\n"))
    }

    // These assertions cannot fail, because each path that leaves a field null added an error and
    // threw above.
    return UserResponse(
        user = user!!,
        metadata = metadata!!
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: UserResponse?) {
    if (`value` == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, `value`.user)
    writer.name("metadata")
    metadataAdapter.toJson(writer, `value`.metadata)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UserResponse)"
}

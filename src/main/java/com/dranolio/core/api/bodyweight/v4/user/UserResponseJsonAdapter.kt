/*
 * Converts a UserResponse to and from a JSON object whose "user" and "metadata" values are handled
 * by Moshi adapters for User and Metadata. fromJson reads the object in one pass, storing each
 * value, flagging explicit nulls and skipping unknown names. After the object closes, it checks
 * for missing keys. Every problem is gathered into one set and thrown as a single
 * JsonDataException. toJson writes both keys in a fixed order and rejects a null value.
 */
package com.dranolio.core.api.bodyweight.v4.user

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class UserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserResponse>() {
  /**
   * The order here sets the indexes that selectName returns: 0 for "user" and 1 for "metadata",
   * which the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "metadata")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(),
      "user")

  private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
      emptySet(), "metadata")

  public override fun fromJson(reader: JsonReader): UserResponse {
    // Collects every problem so that they can be reported together.
    var errors: Set<String> = emptySet()
    var user: User? = null
    var metadata: Metadata? = null
    // Separates "present but null" from "absent", so that a null value is reported as
    // unexpectedNull and not also as missingProperty.
    var userSetToNull = false
    var metadataSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _v = userAdapter.fromJson(reader)
          if (_v == null) {
            errors = JsonErrorCollector.unexpectedNull("user", "user", reader, errors)
            userSetToNull = true
          } else {
            user = _v
          }
        }
        1 -> {
          val _v = metadataAdapter.fromJson(reader)
          if (_v == null) {
            errors = JsonErrorCollector.unexpectedNull("metadata", "metadata", reader, errors)
            metadataSetToNull = true
          } else {
            metadata = _v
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
    // Example: for {"metadata": {...}} only a missing-user error is added, but for {"user": null,
    // "metadata": {...}} only the unexpected-null error from the loop remains.
    if (!userSetToNull && user == null) {
      errors = JsonErrorCollector.missingProperty("user", "user", reader, errors)
    }
    if (metadata == null && !metadataSetToNull) {
      errors = JsonErrorCollector.missingProperty("metadata", "metadata", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! operators rely on each unset field having added an error above, which throws before
    // this point.
    return UserResponse(
      user = user!!,
      metadata = metadata!!
    )
  }

  /**
   * A null value is rejected here and is not written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: UserResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UserResponse)"
}

package com.dranolio.core.api.social.v1.user

import androidx.appcompat.app.k_2
import androidx.concurrent.futures.a_2
import collections.CollectionJoiner
import collections.EmptySets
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
   * The order here fixes the selectName results: 0 is "user", 1 is "metadata".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "metadata")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, EmptySets.EMPTY,
      "user")

  private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
      EmptySets.EMPTY, "metadata")

  public override fun fromJson(reader: JsonReader): UserResponse {
    var user: User? = null
    var metadata: Metadata? = null
    var userFound = false
    var metadataFound = false
    var errors: Set<String> = EmptySets.EMPTY
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, so extra fields in the response don't fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val userValue: User? = userAdapter.fromJson(reader)
          if (userValue == null) {
              errors = k_2.m("user", "user", reader, errors)
            // Marking the key as seen keeps the absent-key check below from adding a second error
            // for it.
            userFound = true
          } else {
            user = userValue
          }
        }
        1 -> {
          val metadataValue: Metadata? = metadataAdapter.fromJson(reader)
          if (metadataValue == null) {
              errors = k_2.m("metadata", "metadata", reader, errors)
            metadataFound = true
          } else {
            metadata = metadataValue
          }
        }
      }
    }
    reader.endObject()
    if (!userFound && user == null) {
        errors = a_2.l("user", "user", reader, errors)
    }
    if (!metadataFound && metadata == null) {
        errors = a_2.l("metadata", "metadata", reader, errors)
    }
    // All problems are gathered first and thrown as one message, one per line.
    if (errors.size != 0) {
      throw JsonDataException(CollectionJoiner.join(errors, "\n", null, null, null, 62))
    }

    return UserResponse(
        user = user!!,
        metadata = metadata!!
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: UserResponse?) {
    if (`value` == null) {
      // Nulls are rejected; wrap this adapter in nullSafe() to write nullable values.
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

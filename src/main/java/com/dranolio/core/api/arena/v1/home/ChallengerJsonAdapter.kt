/*
 * Reads and writes the Challenger object nested in Challenge JSON, using the same scheme as
 * ChallengeJsonAdapter. One shared string adapter handles both fields, unknown keys are skipped,
 * and each null or absent field adds a message before a single JsonDataException is thrown.
 */
package com.dranolio.core.api.arena.v1.home

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ChallengerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Challenger>() {
  /**
   * Position 0 is firstname and 1 is avatar_url, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstname", "avatar_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstname")

  public override fun fromJson(reader: JsonReader): Challenger {
    var missingMessage: Set<String> = emptySet()
    reader.beginObject()
    var firstname: String? = null
    var avatarUrl: String? = null
    // Set when a property was present but null, so it is not also reported as missing
    var firstnameWasNull = false
    var avatarUrlWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unlisted keys are skipped whole, name then value, so extra fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // The flag keeps a present null from also being reported as missing after the loop.
            missingMessage = JsonErrorCollector.unexpectedNull("firstname", "firstname", reader, missingMessage)
            firstnameWasNull = true
          } else {
            firstname = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingMessage = JsonErrorCollector.unexpectedNull("avatarUrl", "avatar_url", reader, missingMessage)
            avatarUrlWasNull = true
          } else {
            avatarUrl = value
          }
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Example: {"avatar_url":null} yields an unexpected-null message for avatarUrl and a missing
    // message for firstname, both thrown together.
    if (!firstnameWasNull && firstname == null) {
      missingMessage = JsonErrorCollector.missingProperty("firstname", "firstname", reader, missingMessage)
    }
    if (!avatarUrlWasNull && avatarUrl == null) {
      missingMessage = JsonErrorCollector.missingProperty("avatarUrl", "avatar_url", reader, missingMessage)
    }
    if (missingMessage.isNotEmpty()) {
      throw JsonDataException(missingMessage.joinToString(separator = "\n"))
    }
    return Challenger(
        firstname = firstname!!,
        avatarUrl = avatarUrl!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: Challenger?) {
    // Null is refused here; nullable call sites need this adapter wrapped with nullSafe.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstname")
    stringAdapter.toJson(writer, value.firstname)
    writer.name("avatar_url")
    stringAdapter.toJson(writer, value.avatarUrl)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Challenger").append(')')
    }
}

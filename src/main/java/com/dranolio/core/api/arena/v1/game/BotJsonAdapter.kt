/*
 * Converts Bot to and from a JSON object with keys first_name and avatar_url, reading and writing
 * both through one shared String adapter taken from Moshi. fromJson walks the object once, storing
 * each value or noting that it was explicitly null. After endObject it checks for absent keys and
 * throws a single JsonDataException listing every problem before it builds the Bot. toJson writes
 * the two keys in a fixed order and rejects a null Bot outright.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UnusedImport",
)
public class BotJsonAdapter(moshi: Moshi) : JsonAdapter<Bot>() {
  /**
   * Index order here sets the branch numbers in fromJson: 0 is first_name and 1 is avatar_url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "avatar_url")
 

  private val string: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "firstName")
 

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Bot").append(')')
  }

  override fun fromJson(reader: JsonReader): Bot {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    var firstName: String? = null
    var avatarUrl: String? = null
    // These flags stop a key that was present but null from also being reported as missing after
    // the loop.
    var firstNameWasNull = false
    var avatarUrlWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             val value = string.fromJson(reader)
             if (value == null) {
               errors = JsonErrorCollector.unexpectedNull("firstName", "first_name", reader, errors)
               firstNameWasNull = true
             } else {
               // A repeated key overwrites the earlier value, while a later null keeps the earlier
               // value but still records an error.
               firstName = value
             }
        }
        1 -> {
             val value = string.fromJson(reader)
             if (value == null) {
               errors = JsonErrorCollector.unexpectedNull("avatarUrl", "avatar_url", reader, errors)
               avatarUrlWasNull = true
             } else {
               avatarUrl = value
             }
        }
        -1 -> {
             // Unknown keys are skipped along with their values, so extra fields in the payload
             // are ignored.
             reader.skipName()
             reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!firstNameWasNull && firstName == null) {
      errors = JsonErrorCollector.missingProperty("firstName", "first_name", reader, errors)
    }
    if (avatarUrl == null && !avatarUrlWasNull) {
      errors = JsonErrorCollector.missingProperty("avatarUrl", "avatar_url", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return Bot(
        firstName = firstName!!,
        avatarUrl = avatarUrl!!
    )
  }

  override fun toJson(writer: JsonWriter, value: Bot?): Unit {
    if (value == null)
    throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("first_name")
    string.toJson(writer, value.firstName)
    writer.name("avatar_url")
    string.toJson(writer, value.avatarUrl)
    writer.endObject()
  }
}

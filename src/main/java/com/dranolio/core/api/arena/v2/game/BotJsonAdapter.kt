/*
 * Converts Bot values to and from a JSON object whose required string keys are first_name and
 * avatar_url. fromJson accepts the keys in any order and collects every null or absent field
 * before failing, then throws one JsonDataException that lists them line by line; toJson writes
 * both keys in a fixed order.
 */
package com.dranolio.core.api.arena.v2.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport"
)
public class BotJsonAdapter(moshi: Moshi) : JsonAdapter<Bot>() {
  /**
   * selectName yields 0 for first_name, 1 for avatar_url and -1 for any other key, matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "avatar_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  public override fun fromJson(reader: JsonReader): Bot {
    var firstName: String? = null
    var avatarUrl: String? = null
    reader.beginObject()
    // These flags are set only when a JSON null was read, so the check after the loop adds no
    // second, missing-property error for that field.
    var _set__of_firstName: Boolean = false
    var _set__of_avatarUrl: Boolean = false
    var _errorCollector: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their whole value and never cause an error.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _value: String? = stringAdapter.fromJson(reader)
          if (_value == null) {
            _set__of_firstName = true
            // Records a null value read for a non-null property
            _errorCollector = JsonErrorCollector.unexpectedNull("firstName", "first_name", reader, _errorCollector)
            continue
          }
          firstName = _value
        }
        1 -> {
          val _value: String? = stringAdapter.fromJson(reader)
          if (_value == null) {
            _set__of_avatarUrl = true
            _errorCollector = JsonErrorCollector.unexpectedNull("avatarUrl", "avatar_url", reader, _errorCollector)
            continue
          }
          avatarUrl = _value
        }
      }
    }
    reader.endObject()
    // Records required properties that were absent
    if (!_set__of_firstName && firstName == null) {
      _errorCollector = JsonErrorCollector.missingProperty("firstName", "first_name", reader, _errorCollector)
    }
    if (!_set__of_avatarUrl && avatarUrl == null) {
      _errorCollector = JsonErrorCollector.missingProperty("avatarUrl", "avatar_url", reader, _errorCollector)
    }
    // Example: {"first_name": null} gives two errors, an unexpected null for firstName and a
    // missing avatarUrl, both in one message.
    if (_errorCollector.size != 0) {
      throw JsonDataException(_errorCollector.joinToString(separator = "\n"))
    }

    // The casts cannot fail here: any field still null would have added an error and thrown above.
    @Suppress("UNCHECKED_CAST")
    val _result: Bot = Bot(
        firstName = firstName as String,
        avatarUrl = avatarUrl as String
    )
    return _result
  }

  public override fun toJson(writer: JsonWriter, `value`: Bot?) {
    // A whole Bot is never written as JSON null; callers wanting that must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("avatar_url")
    stringAdapter.toJson(writer, value.avatarUrl)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Bot").append(')')
    }
}

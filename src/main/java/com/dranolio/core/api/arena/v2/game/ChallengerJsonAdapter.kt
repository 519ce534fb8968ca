/*
 * Converts Challenger values to and from a JSON object with the required string keys avatar_url
 * and firstname; the name key has no underscore, so a first_name key is ignored as unknown.
 * fromJson gathers all null and absent-field errors before throwing one JsonDataException, and
 * toJson writes the two keys in a fixed order through one shared String adapter.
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
public class ChallengerJsonAdapter(moshi: Moshi) : JsonAdapter<Challenger>() {
  /**
   * The key order fixes the indices selectName returns: 0 is avatar_url, 1 is firstname, and -1 is
   * anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar_url", "firstname")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatarUrl")

  public override fun fromJson(reader: JsonReader): Challenger {
    var avatarUrl: String? = null
    var firstname: String? = null
    reader.beginObject()
    var _set__of_avatarUrl: Boolean = false
    var _set__of_firstname: Boolean = false
    // Errors collect across the whole object instead of stopping at the first one, and because
    // this is a Set an identical message is kept only once.
    var _errorCollector: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _value: String? = stringAdapter.fromJson(reader)
          if (_value == null) {
            _set__of_avatarUrl = true
            // Records a null value read for a non-null property
            _errorCollector = JsonErrorCollector.unexpectedNull("avatarUrl", "avatar_url", reader, _errorCollector)
            // Skips the assignment; if the key occurs twice, an earlier non-null value stays, but
            // the recorded error still makes the call throw.
            continue
          }
          // When a key is duplicated, the last non-null value wins.
          avatarUrl = _value
        }
        1 -> {
          val _value: String? = stringAdapter.fromJson(reader)
          if (_value == null) {
            _set__of_firstname = true
            _errorCollector = JsonErrorCollector.unexpectedNull("firstname", "firstname", reader, _errorCollector)
            continue
          }
          firstname = _value
        }
      }
    }
    reader.endObject()
    // Records required properties that were absent
    if (!_set__of_avatarUrl && avatarUrl == null) {
      _errorCollector = JsonErrorCollector.missingProperty("avatarUrl", "avatar_url", reader, _errorCollector)
    }
    if (!_set__of_firstname && firstname == null) {
      _errorCollector = JsonErrorCollector.missingProperty("firstname", "firstname", reader, _errorCollector)
    }
    // Example: an empty object {} records a missing avatarUrl and a missing firstname, and the
    // exception message has those two lines.
    if (_errorCollector.size != 0) {
      throw JsonDataException(_errorCollector.joinToString(separator = "\n"))
    }

    @Suppress("UNCHECKED_CAST")
    val _result: Challenger = Challenger(
        avatarUrl = avatarUrl as String,
        firstname = firstname as String
    )
    return _result
  }

  public override fun toJson(writer: JsonWriter, `value`: Challenger?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar_url")
    stringAdapter.toJson(writer, value.avatarUrl)
    writer.name("firstname")
    stringAdapter.toJson(writer, value.firstname)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Challenger").append(')')
    }
}

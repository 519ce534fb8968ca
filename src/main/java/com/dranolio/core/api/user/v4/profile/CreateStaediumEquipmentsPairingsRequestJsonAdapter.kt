/*
 * Converts CreateStaediumEquipmentsPairingsRequest to and from JSON for Moshi. fromJson reads one
 * object and matches each name against the options table: index 0 means "content", and -1 means an
 * unknown key whose name and value are skipped. Null and missing-key problems go into a set
 * through JsonErrorCollector, and then a single JsonDataException is thrown with them joined by
 * newlines. toJson writes an object with one "content" field and rejects a null value.
 */
package com.dranolio.core.api.user.v4.profile

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

internal class CreateStaediumEquipmentsPairingsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateStaediumEquipmentsPairingsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CreateStaediumEquipmentsPairingsRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader): CreateStaediumEquipmentsPairingsRequest? {
    // Property errors are collected and reported together after reading the object.
    var errors: Set<String> = emptySet()
    var content: String? = null
    // Separates an explicit JSON null, which is already reported, from an absent key, so the
    // missing-property error is added only when the key never appeared.
    var contentWasNull: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("content", "content", reader, errors)
            contentWasNull = true
          } else {
            content = value
          }
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (content == null && !contentWasNull) {
      errors = JsonErrorCollector.missingProperty("content", "content", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reached only with no errors, so content is non-null here; for example,
    // {"content":"x","extra":1} yields content "x" after skipping extra.
    return CreateStaediumEquipmentsPairingsRequest(
        content = content!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateStaediumEquipmentsPairingsRequest?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}

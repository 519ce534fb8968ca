/*
 * Converts ThumbnailUrls to and from JSON, reading the two string keys into nullable locals and
 * building the object only if neither key was missing or null. Problems for both keys are gathered
 * first and thrown together as one JsonDataException.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


import kotlin.KotlinNullPointerException

public class ThumbnailUrlsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ThumbnailUrls>() {
  /**
   * Index 0 is small and 1 is large, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("small", "large")

  /**
   * One string adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "small")

  public override fun toString(): String = "GeneratedJsonAdapter(ThumbnailUrls)"

  public override fun fromJson(reader: JsonReader): ThumbnailUrls {
    var small: String? = null
    var large: String? = null
    reader.beginObject()
    var _errors = emptySet<String>()
    var __smallSet = false
    var __largeSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            _errors = JsonErrorCollector.unexpectedNull("small", "small", reader, _errors)
            // Marking the field set keeps the later missing check from adding a second error for
            // the same null.
            __smallSet = true
          } else {
            small = _v
          }
        }
        1 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            _errors = JsonErrorCollector.unexpectedNull("large", "large", reader, _errors)
            __largeSet = true
          } else {
            large = _v
          }
        }
        -1 -> {
          // Unknown keys yield -1 and are skipped with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!__smallSet && small == null) {
      _errors = JsonErrorCollector.missingProperty("small", "small", reader, _errors)
    }
    if (!__largeSet && large == null) {
      _errors = JsonErrorCollector.missingProperty("large", "large", reader, _errors)
    }
    // Example: an empty object {} adds a missing error for small and for large, and both are
    // thrown together, one per line.
    if (_errors.size != 0) throw JsonDataException(_errors.joinToString("\n"))
    return ThumbnailUrls(
        small = small!!,
        large = large!!
    )
  }

  /**
   * Null input throws at once; wrap with nullSafe() to write JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value: ThumbnailUrls?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("small")
    stringAdapter.toJson(writer, value.small)
    writer.name("large")
    stringAdapter.toJson(writer, value.large)
    writer.endObject()
  }
}

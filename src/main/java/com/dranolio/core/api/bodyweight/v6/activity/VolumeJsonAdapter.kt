/*
 * Converts Volume to and from JSON with Moshi: three string keys go through a shared string
 * adapter, and the variations array goes through a list adapter built from a parameterized type.
 * fromJson reads each known key into a nullable local and records null and missing keys as errors.
 * It throws them all at once before constructing Volume. toJson writes the four keys in a fixed
 * order.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types


import kotlin.KotlinNullPointerException

public class VolumeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Volume>() {
  /**
   * This order sets selectName's indexes 0 to 3 for title, volume, variations_headline and
   * variations.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "volume",
      "variations_headline", "variations")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The parameterized type List<VolumeVariation> lets Moshi look up a collection adapter for the
   * array; the field type keeps elements nullable.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<VolumeVariation?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VolumeVariation::class.java), emptySet(),
      "variations")

  public override fun toString(): String = "GeneratedJsonAdapter(Volume)"

  public override fun fromJson(reader: JsonReader): Volume {
    var title: String? = null
    var volume: String? = null
    var variationsHeadline: String? = null
    var variations: List<VolumeVariation?>? = null
    reader.beginObject()
    var _errors = emptySet<String>()
    var __titleSet = false
    var __volumeSet = false
    var __variationsHeadlineSet = false
    // As with the other fields, a set flag means the key came with JSON null and was already
    // reported.
    var __variationsSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            _errors = JsonErrorCollector.unexpectedNull("title", "title", reader, _errors)
            __titleSet = true
          } else {
            title = _v
          }
        }
        1 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            _errors = JsonErrorCollector.unexpectedNull("volume", "volume", reader, _errors)
            __volumeSet = true
          } else {
            volume = _v
          }
        }
        2 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            _errors = JsonErrorCollector.unexpectedNull("variationsHeadline", "variations_headline", reader,
                _errors)
            __variationsHeadlineSet = true
          } else {
            variationsHeadline = _v
          }
        }
        3 -> {
          // Only a null array is rejected here; elements inside it are left to the list adapter,
          // and an empty array is accepted as an empty list.
          val _v = listOfNullableEAdapter.fromJson(reader)
          if (_v == null) {
            _errors = JsonErrorCollector.unexpectedNull("variations", "variations", reader, _errors)
            __variationsSet = true
          } else {
            variations = _v
          }
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!__titleSet && title == null) {
      _errors = JsonErrorCollector.missingProperty("title", "title", reader, _errors)
    }
    if (!__volumeSet && volume == null) {
      _errors = JsonErrorCollector.missingProperty("volume", "volume", reader, _errors)
    }
    if (!__variationsHeadlineSet && variationsHeadline == null) {
      _errors = JsonErrorCollector.missingProperty("variationsHeadline", "variations_headline", reader, _errors)
    }
    // Example: {"title":"t","volume":"v","variations_headline":"h"} passes the three checks above
    // and fails only this one.
    if (!__variationsSet && variations == null) {
      _errors = JsonErrorCollector.missingProperty("variations", "variations", reader, _errors)
    }
    // Messages are joined one per line; the !! casts below are reached only when _errors is empty.
    if (_errors.size != 0) throw JsonDataException(_errors.joinToString("\n"))
    return Volume(
        title = title!!,
        volume = volume!!,
        variationsHeadline = variationsHeadline!!,
        variations = variations!!
    )
  }

  /**
   * Null input throws KotlinNullPointerException; nullSafe() wraps this adapter to write JSON null
   * instead.
   */
  public override fun toJson(writer: JsonWriter, value: Volume?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("volume")
    stringAdapter.toJson(writer, value.volume)
    writer.name("variations_headline")
    stringAdapter.toJson(writer, value.variationsHeadline)
    writer.name("variations")
    listOfNullableEAdapter.toJson(writer, value.variations)
    writer.endObject()
  }
}

/*
 * Decodes and encodes the on/off quick-adapt option as a JSON object with three required fields:
 * slug, name and selected. fromJson reads keys in any order, skips unknown ones and gathers every
 * null or missing field as a message. After the object ends it throws one JsonDataException with
 * all of them. toJson writes the three fields in a fixed order and rejects a null value.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class QuickAdaptOptions_QuickAdaptOnOffOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuickAdaptOptions.QuickAdaptOnOffOption>() {
  /**
   * Positions 0, 1 and 2 of these names select the matching branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug",
      "name", "selected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "selected")

  public override fun fromJson(reader: JsonReader): QuickAdaptOptions.QuickAdaptOnOffOption? {
    var errors: Set<String?> = emptySet()
    var slug: String? = null
    var name: String? = null
    var selected: Boolean? = null
    var slugMissing = false
    var nameMissing = false
    // Set when a key held JSON null, so the missing-property pass after endObject skips it and
    // each field yields only one message.
    var selectedMissing = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this@QuickAdaptOptions_QuickAdaptOnOffOptionJsonAdapter.options)) {
        0 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptOnOffOptionJsonAdapter.stringAdapter.fromJson(reader)
          if (__error != null) {
            slug = __error
          } else {
            // Example: {"slug":null,"name":"x"} adds an unexpected-null message for slug here and
            // a missing-property message for selected later, and both go into the one exception.
            errors = errors + Util.unexpectedNull("slug", "slug", reader).message
            slugMissing = true
          }
        }
        1 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptOnOffOptionJsonAdapter.stringAdapter.fromJson(reader)
          if (__error != null) {
            name = __error
          } else {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
            nameMissing = true
          }
        }
        2 -> {
          val __error = this@QuickAdaptOptions_QuickAdaptOnOffOptionJsonAdapter.booleanAdapter.fromJson(reader)
          if (__error != null) {
            selected = __error
          } else {
            errors = errors + Util.unexpectedNull("selected", "selected", reader).message
            selectedMissing = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (slug == null && !slugMissing) {
      errors = errors + Util.missingProperty("slug", "slug", reader).message
    }
    if (name == null && !nameMissing) {
      errors = errors + Util.missingProperty("name", "name", reader).message
    }
    if (selected == null && !selectedMissing) {
      errors = errors + Util.missingProperty("selected", "selected", reader).message
    }
    // From here all three locals are non-null, which the !! in the constructor call rely on.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return QuickAdaptOptions.QuickAdaptOnOffOption(
        slug = slug!!,
        name = name!!,
        selected = selected!!,
    )
  }

  public override fun toJson(writer: JsonWriter, value: QuickAdaptOptions.QuickAdaptOnOffOption?) {
    // Writing null needs a nullSafe() wrapper, because this adapter throws on it.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(QuickAdaptOptions.QuickAdaptOnOffOption)"
}

/*
 * Converts Feedback to and from a JSON object with the keys cta and slug. fromJson walks the
 * object once, matches keys through options, and reads both values with one shared String adapter.
 * A null value or an absent key adds a message to an error set instead of failing at once, so a
 * single JsonDataException lists every problem. toJson writes both keys in a fixed order and
 * throws for a null Feedback.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedbackJsonAdapter(moshi: Moshi) : JsonAdapter<Feedback>() {
  /**
   * The order of the keys here sets the indexes 0 and 1 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cta", "slug")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cta")

  override fun toString(): String = "GeneratedJsonAdapter(Feedback)"

  override fun fromJson(reader: JsonReader): Feedback {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var cta: String? = null
    var ctaWasNull = false
    var slug: String? = null
    var slugWasNull = false

    while (reader.hasNext()) {
      // A result of -1 means the key is not listed; selectName leaves that name unread, so
      // skipName has to come before skipValue.
      when (reader.selectName(options)) {
        0 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            // records an unexpected null value
            errors = JsonErrorCollector.unexpectedNull("cta", "cta", reader, errors)
            ctaWasNull = true
          } else {
            cta = parsed
          }
        }
        1 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
            slugWasNull = true
          } else {
            slug = parsed
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The WasNull flag keeps a key that held null from also being reported as missing.
    if (!ctaWasNull && cta == null) {
      // records a missing property
      errors = JsonErrorCollector.missingProperty("cta", "cta", reader, errors)
    }
    if (!slugWasNull && slug == null) {
      errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // This line is reached only with an empty error set, so the !! relies on every null or absent
    // field having added an error above.
    return Feedback(
      cta = cta!!,
      slug = slug!!,
    )
  }

  override fun toJson(writer: JsonWriter, value: Feedback?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("cta")
    stringAdapter.toJson(writer, value.cta)
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.endObject()
  }
}

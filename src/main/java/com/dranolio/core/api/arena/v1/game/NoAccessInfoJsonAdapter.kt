/*
 * Converts NoAccessInfo to and from a JSON object with five required string fields, mapping
 * confirmCta and cancelCta to the keys confirm_cta and cancel_cta. Reading matches each key
 * against a fixed option list and collects every problem found in one pass. It then throws them
 * together, so one bad payload reports all of its null or absent fields at once. Writing emits all
 * five keys in a fixed order through the one String adapter.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class NoAccessInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NoAccessInfo>() {
  /**
   * The position of each name here is the branch number used in fromJson, so reordering this list
   * without reordering the when branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "url",
      "confirm_cta", "cancel_cta")

  /**
   * One String adapter serves all five fields, since each is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): NoAccessInfo {
    // Starts empty; each failing field adds an entry, and nothing is thrown until the whole object
    // has been read.
    var errors: Set<JsonDataException> = emptySet()
    reader.beginObject()
    var title: String? = null
    var description: String? = null
    var url: String? = null
    var confirmCta: String? = null
    var cancelCta: String? = null
    // A Set flag records that a key was present with an explicit null; it suppresses the later
    // missing-value error, so that field is reported once, as null, and not also as missing.
    var titleSet = false
    var descriptionSet = false
    var urlSet = false
    var confirmCtaSet = false
    var cancelCtaSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            // If title appears twice, first null and then as text, the later text is kept but this
            // error remains, so the call still throws.
            errors = errors + JsonDataException(
                "Non-null value \'title\' was null at ${reader.path}.")
            titleSet = true
          } else {
            title = parsed
          }
        }

        1 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + JsonDataException(
                "Non-null value \'description\' was null at ${reader.path}.")
            descriptionSet = true
          } else {
            description = parsed
          }
        }

        2 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + JsonDataException("Non-null value \'url\' was null at ${reader.path}.")
            urlSet = true
          } else {
            url = parsed
          }
        }

        3 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + JsonDataException(
                "Non-null value \'confirmCta\' (JSON name \'confirm_cta\') was null at ${reader.path}.")
            confirmCtaSet = true
          } else {
            confirmCta = parsed
          }
        }

        4 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + JsonDataException(
                "Non-null value \'cancelCta\' (JSON name \'cancel_cta\') was null at ${reader.path}.")
            cancelCtaSet = true
          } else {
            cancelCta = parsed
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"A"} produces four missing-value errors, for description, url, confirm_cta
    // and cancel_cta, joined by newlines into one exception.
    if (!titleSet && title == null) {
      errors = errors + JsonDataException("Required value \'title\' missing at ${reader.path}.")
    }
    if (!descriptionSet && description == null) {
      errors = errors + JsonDataException(
          "Required value \'description\' missing at ${reader.path}.")
    }
    if (!urlSet && url == null) {
      errors = errors + JsonDataException("Required value \'url\' missing at ${reader.path}.")
    }
    if (!confirmCtaSet && confirmCta == null) {
      errors = errors + JsonDataException(
          "Required value \'confirmCta\' (JSON name \'confirm_cta\') missing at ${reader.path}.")
    }
    if (!cancelCtaSet && cancelCta == null) {
      errors = errors + JsonDataException(
          "Required value \'cancelCta\' (JSON name \'cancel_cta\') missing at ${reader.path}.")
    }
    if (errors.size > 0) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // These assertions cannot fail, because any field still null has already added an error and
    // triggered the throw above.
    return NoAccessInfo(
        title = title!!,
        description = description!!,
        url = url!!,
        confirmCta = confirmCta!!,
        cancelCta = cancelCta!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: NoAccessInfo?) {
    // A null value is rejected rather than written as JSON null; the message directs callers to
    // nullSafe() for nullable use.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)

    writer.name("description")
    stringAdapter.toJson(writer, value.description)

    writer.name("url")
    stringAdapter.toJson(writer, value.url)

    writer.name("confirm_cta")
    stringAdapter.toJson(writer, value.confirmCta)

    writer.name("cancel_cta")
    stringAdapter.toJson(writer, value.cancelCta)

    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NoAccessInfo)"
}

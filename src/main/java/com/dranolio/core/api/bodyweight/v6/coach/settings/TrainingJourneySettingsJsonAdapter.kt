/*
 * Converts JSON objects with the keys name, label and visibility to and from
 * TrainingJourneySettings using Moshi. fromJson reads known keys through adapters built in the
 * constructor and skips any other key. Nulls in name or visibility, and either key missing, are
 * gathered and thrown as one JsonDataException. label is optional, and a bit mask records whether
 * it appeared so that the right constructor call is chosen.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TrainingJourneySettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrainingJourneySettings>() {
  /**
   * Name indices 0 to 2 match the when branches; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "visibility")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * A JSON null label is accepted and stored without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "visibility")

  public override fun fromJson(reader: JsonReader): TrainingJourneySettings {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<String> = emptySet()
    var name: String? = null
    var label: String? = null
    var visibility: Boolean? = null
    reader.beginObject()

    var nameSet = false
    // label has no such flag, because an absent or null label is never an error.
    var visibilitySet = false
    // Bit 1 is cleared once label was read; otherwise the constructor default is used.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val setValue = stringAdapter.fromJson(reader)
          if (setValue == null) {
            errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
            nameSet = true
          } else {
            name = setValue
          }
        }

        1 -> {
          // An explicit null still marks label as present.
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          val setValue = booleanAdapter.fromJson(reader)
          if (setValue == null) {
            errors = JsonErrorCollector.unexpectedNull("visibility", "visibility", reader, errors)
            visibilitySet = true
          } else {
            visibility = setValue
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (!nameSet && name == null) {
      errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
    }
    // A key counts as missing only when it never appeared; a null was already reported above.
    if (!visibilitySet && visibility == null) {
      errors = JsonErrorCollector.missingProperty("visibility", "visibility", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // -3 means bit 1 was cleared, so label appeared and is passed even if it is null.
    if (mask0 == -3) {
      return TrainingJourneySettings(
          name = name!!,
          label = label,
          visibility = visibility!!
      )
    }
    // label was absent, so the constructor default applies; the !! cannot fail after the error
    // check.
    return TrainingJourneySettings(
        name = name!!,
        visibility = visibility!!
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: TrainingJourneySettings?) {
    if (`value` == null) {
      // Callers that need to write null must wrap this adapter with nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    // The label name is always written, whatever its value.
    writer.name("label")
    nullableStringAdapter.toJson(writer, `value`.label)
    writer.name("visibility")
    booleanAdapter.toJson(writer, `value`.visibility)
    writer.endObject()
  }

  /**
   * 46 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TrainingJourneySettings").append(')')
    }
}

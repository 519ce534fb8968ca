/*
 * Converts JSON objects with the keys name, title, subtitle, visibility and value to and from
 * TrainingDaySettings using Moshi. fromJson sends each known key to a string, boolean or
 * WeekDay-list adapter built in the constructor and skips any other key. Nulls and missing keys
 * are gathered through JsonErrorCollector and thrown together as one JsonDataException. No field
 * has a default, so one constructor call serves every successful read. toJson writes all five keys
 * in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TrainingDaySettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrainingDaySettings>() {
  /**
   * The indices 0 to 4 of these names match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "title", "subtitle",
      "visibility", "value")

  /**
   * One adapter serves name, title and subtitle.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "visibility")

  /**
   * Reads and writes a JSON array whose elements Moshi converts through the adapter it resolves
   * for WeekDay.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<WeekDay>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WeekDay::class.java), emptySet(),
      "value")

  public override fun fromJson(reader: JsonReader): TrainingDaySettings {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<String> = emptySet()
    var name: String? = null
    var title: String? = null
    var subtitle: String? = null
    var visibility: Boolean? = null
    var `value`: List<WeekDay>? = null
    reader.beginObject()

    // Each flag is set only when its key held a null, so that key gets one message rather than
    // both an unexpected-null and a missing-property message.
    var nameSet = false
    var titleSet = false
    var subtitleSet = false
    var visibilitySet = false
    var valueSet = false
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
          val setValue = stringAdapter.fromJson(reader)
          if (setValue == null) {
            errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
            titleSet = true
          } else {
            title = setValue
          }
        }

        2 -> {
          val setValue = stringAdapter.fromJson(reader)
          if (setValue == null) {
            errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
            subtitleSet = true
          } else {
            subtitle = setValue
          }
        }

        3 -> {
          // A null boolean is reported as an error rather than read as false.
          val setValue = booleanAdapter.fromJson(reader)
          if (setValue == null) {
            errors = JsonErrorCollector.unexpectedNull("visibility", "visibility", reader, errors)
            visibilitySet = true
          } else {
            visibility = setValue
          }
        }

        4 -> {
          val setValue = listOfNullableEAdapter.fromJson(reader)
          if (setValue == null) {
            // Here the two names passed to JsonErrorCollector differ, "value_" and "value", and
            // the missing-property check below uses the same pair.
            errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
            valueSet = true
          } else {
            `value` = setValue
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested content, so the next hasNext sees
          // the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A key counts as missing only when it never appeared; a later valid value after an earlier
    // null still leaves that error in place.
    if (!nameSet && name == null) {
      errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
    }
    if (!titleSet && title == null) {
      errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
    }
    if (!subtitleSet && subtitle == null) {
      errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
    }
    if (!visibilitySet && visibility == null) {
      errors = JsonErrorCollector.missingProperty("visibility", "visibility", reader, errors)
    }
    if (!valueSet && `value` == null) {
      errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
    }
    if (errors.size != 0) {
      // The messages are joined with newlines into one exception, and this happens only after
      // endObject has consumed the closing brace.
      throw JsonDataException(errors.joinToString("\n"))
    }

    // The !! cannot fail here, because any null or missing field already caused the throw above.
    return TrainingDaySettings(
        name = name!!,
        title = title!!,
        subtitle = subtitle!!,
        visibility = visibility!!,
        `value` = `value`!!
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: TrainingDaySettings?) {
    if (`value` == null) {
      // Callers that need to write null must wrap this adapter with nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written, always in this order.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.name("title")
    stringAdapter.toJson(writer, `value`.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, `value`.subtitle)
    writer.name("visibility")
    booleanAdapter.toJson(writer, `value`.visibility)
    writer.name("value")
    listOfNullableEAdapter.toJson(writer, `value`.`value`)
    writer.endObject()
  }

  /**
   * 42 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TrainingDaySettings").append(')')
    }
}

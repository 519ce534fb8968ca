/*
 * Converts CreateCustomActivityRequest to and from a JSON object whose only known key,
 * "custom_activity", holds the nested activity, which the CreateCustomActivity adapter from Moshi
 * reads and writes. Reading gathers each problem into a set of messages and throws them together
 * only after the object has closed, and writing requires a non-null value.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CreateCustomActivityRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateCustomActivityRequest>() {
  /**
   * selectName returns 0 for "custom_activity", the only entry here, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("custom_activity")

  private val createCustomActivityAdapter: JsonAdapter<CreateCustomActivity> = moshi.adapter(CreateCustomActivity::class.java, emptySet(), "customActivity")

  public override fun fromJson(reader: JsonReader): CreateCustomActivityRequest {
    var missingProperty: Set<String> = emptySet()
    var customActivity: CreateCustomActivity? = null
    var customActivitySet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // customActivity
          val _value = createCustomActivityAdapter.fromJson(reader)
          // An explicit null is recorded as an error and also marks the key as seen, so the check
          // after the loop does not add a second, missing-property message for it.
          if (_value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("customActivity", "custom_activity", reader, missingProperty)
            customActivitySet = true
          } else {
            // With a repeated key the last non-null value is kept, but a null seen earlier has
            // already left its message in the set, so the read still fails.
            customActivity = _value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader positioned at the next key, even when unknown
          // content is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (!customActivitySet && customActivity == null) {
      missingProperty = JsonErrorCollector.missingProperty("customActivity", "custom_activity", reader, missingProperty)
    }

    if (missingProperty.isNotEmpty()) {
      // All collected messages go into one exception, one per line.
      throw JsonDataException(missingProperty.joinToString("\n"))
    }

    return CreateCustomActivityRequest(
      customActivity = customActivity!!,
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateCustomActivityRequest?) {
    if (value == null) {
      // Writing null is refused here; a null-tolerant adapter comes from wrapping this one with
      // nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("custom_activity")
    createCustomActivityAdapter.toJson(writer, value.customActivity)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CreateCustomActivityRequest)"
}

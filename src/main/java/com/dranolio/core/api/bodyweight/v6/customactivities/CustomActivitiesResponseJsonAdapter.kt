/*
 * Converts CustomActivitiesResponse to and from a JSON object holding the list under
 * "custom_activities", with each element passed to the CustomActivityListItem adapter through a
 * list adapter from Moshi. Reading records problems in a set, finishes the object and only then
 * throws once for all of them; writing needs a non-null value.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CustomActivitiesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomActivitiesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("custom_activities")

  /**
   * Built from the parameterized type List<CustomActivityListItem>, so Moshi handles the array and
   * each element goes to the item adapter.
   */
  private val listAdapter: JsonAdapter<List<CustomActivityListItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, CustomActivityListItem::class.java), emptySet(), "customActivities")

  public override fun fromJson(reader: JsonReader): CustomActivitiesResponse {
    var missingProperty: Set<String> = emptySet()
    var customActivities: List<CustomActivityListItem>? = null
    var customActivitiesSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // customActivities
          val _value = listAdapter.fromJson(reader)
          // An empty array passes as an empty list; only null takes this path, which records the
          // error and marks the key as seen so it is not also reported missing.
          if (_value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("customActivities", "custom_activities", reader, missingProperty)
            customActivitiesSet = true
          } else {
            customActivities = _value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole values are skipped, so extra fields in the response do
          // not fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Reached only when "custom_activities" never appeared in the object.
    if (!customActivitiesSet && customActivities == null) {
      missingProperty = JsonErrorCollector.missingProperty("customActivities", "custom_activities", reader, missingProperty)
    }

    if (missingProperty.isNotEmpty()) {
      // For example, a body of {"custom_activities": null} leaves one message here and ends in
      // this exception.
      throw JsonDataException(missingProperty.joinToString("\n"))
    }

    return CustomActivitiesResponse(
      customActivities = customActivities!!,
    )
  }

  public override fun toJson(writer: JsonWriter, value: CustomActivitiesResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("custom_activities")
    listAdapter.toJson(writer, value.customActivities)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CustomActivitiesResponse)"
}

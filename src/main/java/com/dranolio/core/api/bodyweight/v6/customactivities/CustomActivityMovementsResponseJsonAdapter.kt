/*
 * Converts CustomActivityMovementsResponse to and from a JSON object holding a list under
 * "movements", with the list read and written by a Moshi list adapter for Movement. Reading
 * collects problems in a set, closes the object and only then throws once; writing needs a
 * non-null value.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CustomActivityMovementsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomActivityMovementsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("movements")

  /**
   * Built from the parameterized type List<Movement>, so Moshi handles the array and each element
   * goes to a Movement adapter.
   */
  private val listAdapter: JsonAdapter<List<Movement>> = moshi.adapter(Types.newParameterizedType(List::class.java, Movement::class.java), emptySet(), "movements")

  public override fun fromJson(reader: JsonReader): CustomActivityMovementsResponse {
    var missingProperty: Set<String> = emptySet()
    var movements: List<Movement>? = null
    var movementsSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // movements
          val _value = listAdapter.fromJson(reader)
          // An empty array is accepted as an empty list; a null records an error and marks the key
          // as seen, so no missing message is added later.
          if (_value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("movements", "movements", reader, missingProperty)
            movementsSet = true
          } else {
            movements = _value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (!movementsSet && movements == null) {
      // Reached only when "movements" never appeared in the object.
      missingProperty = JsonErrorCollector.missingProperty("movements", "movements", reader, missingProperty)
    }

    if (missingProperty.isNotEmpty()) {
      // For example, {} yields a single missing-property message and fails here.
      throw JsonDataException(missingProperty.joinToString("\n"))
    }

    return CustomActivityMovementsResponse(
      movements = movements!!,
    )
  }

  public override fun toJson(writer: JsonWriter, value: CustomActivityMovementsResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("movements")
    listAdapter.toJson(writer, value.movements)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CustomActivityMovementsResponse)"
}

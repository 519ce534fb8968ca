/*
 * Reads and writes CreateCustomActivity as a JSON object with required keys title and container.
 * The string is handled by Moshi's String adapter and the container by whatever adapter Moshi
 * resolves for Container, so that nested object is parsed in full before this loop resumes.
 * Reading tolerates extra keys, records each null or absent required key in one error set, and
 * throws a single JsonDataException after the object ends; writing emits title then container.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CreateCustomActivityJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCustomActivity>() {
  /**
   * Indexes follow this order: title is 0, container is 1; a key added here needs a matching when
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "container")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val containerAdapter: JsonAdapter<Container> = moshi.adapter(Container::class.java,
      emptySet(), "container")

  public override fun toString(): String = "GeneratedJsonAdapter(CreateCustomActivity)"

  public override fun fromJson(reader: JsonReader): CreateCustomActivity {
    var title: String? = null
    var container: Container? = null
    var titleWasNull = false
    var containerWasNull = false
    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("title", "title", reader, missingProperty)
            titleWasNull = true
          } else {
            title = _value
          }
        }
        1 -> {
          // Control passes to the Container adapter, which consumes the whole nested value; any
          // exception it throws propagates out without entering the error set.
          val _value = containerAdapter.fromJson(reader)
          if (_value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("container", "container", reader, missingProperty)
            containerWasNull = true
          } else {
            container = _value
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
    // Example: {"title": "Core"} with no container key records container as missing here, and the
    // throw below reports it.
    if (title == null && !titleWasNull) {
      missingProperty = JsonErrorCollector.missingProperty("title", "title", reader, missingProperty)
    }
    if (container == null && !containerWasNull) {
      missingProperty = JsonErrorCollector.missingProperty("container", "container", reader, missingProperty)
    }
    if (missingProperty.size != 0) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
    return CreateCustomActivity(
        title = title!!,
        container = container!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateCustomActivity?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("container")
    containerAdapter.toJson(writer, value.container)
    writer.endObject()
  }
}

/*
 * Converts PromptResponse to and from a JSON object with a single required "prompt" key, passing
 * its value to the SubmittedPrompt adapter. Unknown keys are skipped. An explicit null and a
 * missing key each add their own error, and all errors are thrown together as one
 * JsonDataException after the object ends.
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class PromptResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromptResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prompt")

  private val submittedPromptAdapter: JsonAdapter<SubmittedPrompt> =
      moshi.adapter(SubmittedPrompt::class.java, emptySet(), "prompt")

  public override fun fromJson(reader: JsonReader): PromptResponse {
    // Collects every problem so that they can be reported together.
    var errors: Set<String> = emptySet()
    var prompt: SubmittedPrompt? = null
    // Separates "present but null" from "absent", so that only one error is recorded for the key.
    var promptSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _v = submittedPromptAdapter.fromJson(reader)
          if (_v == null) {
            errors = JsonErrorCollector.unexpectedNull("prompt", "prompt", reader, errors)
            promptSetToNull = true
          } else {
            prompt = _v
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
    // Example: {} adds a missing-property error, while {"prompt": null} keeps only the
    // unexpected-null error added in the loop.
    if (prompt == null && !promptSetToNull) {
      errors = JsonErrorCollector.missingProperty("prompt", "prompt", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! operator relies on an unset prompt having added an error above, which throws before
    // this point.
    return PromptResponse(
      prompt = prompt!!
    )
  }

  /**
   * A null value is rejected here and is not written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: PromptResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prompt")
    submittedPromptAdapter.toJson(writer, value.prompt)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PromptResponse)"
}

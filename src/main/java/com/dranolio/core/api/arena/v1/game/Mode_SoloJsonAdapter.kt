/*
 * Reads and writes Mode.Solo as a JSON object with two required string keys, title and cta.
 * fromJson collects unexpected-null and missing-key messages into one set. If any exist, it throws
 * them together as a JsonDataException; otherwise it builds the value. toJson writes both keys in
 * order and rejects a null value.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class Mode_SoloJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Mode.Solo>() {
  /**
   * Index 0 is title and 1 is cta in the when of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "cta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): Mode.Solo {
    var errors: Set<String> = kotlin.collections.emptySet()
    reader.beginObject()
    var title: String? = null
    var titleSet = false
    var cta: String? = null
    var ctaSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys other than title and cta are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // For {"title": null, "cta": "Go"} this records one unexpectedNull message and sets
          // titleSet, so the later missing check for title is skipped.
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            errors = (
                JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
            )
            titleSet = true
          }
        }
        1 -> {
          cta = stringAdapter.fromJson(reader)
          if (cta == null) {
            errors = (
                JsonErrorCollector.unexpectedNull("cta", "cta", reader, errors)
            )
            ctaSet = true
          }
        }
        else -> Unit
      }
    }
    reader.endObject()
    // required properties that never appeared in the object
    if (!titleSet && title == null) {
      errors = (
          JsonErrorCollector.missingProperty("title", "title", reader, errors)
      )
    }
    // With {"title": "Play", "extra": 1}, only this cta check fires, so the thrown message has one
    // line.
    if (!ctaSet && cta == null) {
      errors = (
          JsonErrorCollector.missingProperty("cta", "cta", reader, errors)
      )
    }
    if (errors.size != 0) {
      // Messages are joined one per line.
      throw JsonDataException(errors.joinToString("\n"))
    } else
     {
      // Both !! assertions are backed by the empty error set, because each null field added a
      // message above.
      return Mode.Solo(
          title = title!!,
          cta = cta!!
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value: Mode.Solo?) {
    // A null value throws here; wrap the adapter with nullSafe to permit null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)

    writer.name("cta")
    stringAdapter.toJson(writer, value.cta)

    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Mode.Solo)"
}

/*
 * Converts a Movement to and from a JSON object with snake_case keys, and rejects input where any
 * of its six properties is absent or null. fromJson matches each key against options and reads the
 * value with the shared string or double adapter. It also keeps a per-property flag and a set of
 * error messages. Once the object closes, properties that are still unset add missing-property
 * messages, and any message at all aborts with one JsonDataException. toJson writes all six keys
 * in a fixed order and refuses a null Movement.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MovementJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Movement>() {
  /**
   * The key order here fixes the index that selectName returns, so it must stay aligned with the
   * numbered when branches in fromJson and with the names that toJson writes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "title",
      "thumbnail_url", "loop_video_url", "instruction_video_url", "score_factor")

  /**
   * One String adapter serves all five text properties, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "slug")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(),
      "scoreFactor")

  /**
   * The capacity of 40 is only an initial buffer size for the builder; the resulting text is
   * "GeneratedJsonAdapter(Movement)".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Movement").append(')') }

  public override fun fromJson(reader: JsonReader): Movement {
    var slug: String? = null
    var title: String? = null
    var thumbnailUrl: String? = null
    var loopVideoUrl: String? = null
    var instructionVideoUrl: String? = null
    var scoreFactor: Double? = null
    // Each flag marks a property whose JSON value was null, so the check after the loop skips the
    // missing-property message for it and reports it only once.
    var slug_set = false
    var title_set = false
    var thumbnail_url_set = false
    var loop_video_url_set = false
    var instruction_video_url_set = false
    var score_factor_set = false
    // Accumulates error messages; each JsonErrorCollector call returns the set to carry forward,
    // and a non-empty set at the end makes fromJson throw.
    var selectedName: Set<String> = emptySet<String>()
    reader.beginObject()
    // Null values are recorded as errors and reported together once the object has been read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so extra keys
          // never make parsing fail.
          reader.skipValue()
        }
        0 -> {
          val read = stringAdapter.fromJson(reader)
          if (read == null) {
            selectedName = JsonErrorCollector.unexpectedNull("slug", "slug", reader, selectedName)
            // If the key repeats, a later non-null value overwrites slug but does not undo what
            // unexpectedNull returned here; for example, {"slug":null,"slug":"a"} still carries
            // that earlier result into the final check.
            slug_set = true
          } else {
            slug = read
          }
        }
        1 -> {
          val read = stringAdapter.fromJson(reader)
          if (read == null) {
            selectedName = JsonErrorCollector.unexpectedNull("title", "title", reader, selectedName)
            title_set = true
          } else {
            title = read
          }
        }
        2 -> {
          val read = stringAdapter.fromJson(reader)
          if (read == null) {
            selectedName = JsonErrorCollector.unexpectedNull("thumbnailUrl", "thumbnail_url", reader, selectedName)
            thumbnail_url_set = true
          } else {
            thumbnailUrl = read
          }
        }
        3 -> {
          val read = stringAdapter.fromJson(reader)
          if (read == null) {
            selectedName = JsonErrorCollector.unexpectedNull("loopVideoUrl", "loop_video_url", reader, selectedName)
            loop_video_url_set = true
          } else {
            loopVideoUrl = read
          }
        }
        4 -> {
          val read = stringAdapter.fromJson(reader)
          if (read == null) {
            selectedName = JsonErrorCollector.unexpectedNull("instructionVideoUrl", "instruction_video_url", reader,
                selectedName)
            instruction_video_url_set = true
          } else {
            instructionVideoUrl = read
          }
        }
        5 -> {
          val read = doubleAdapter.fromJson(reader)
          if (read == null) {
            selectedName = JsonErrorCollector.unexpectedNull("scoreFactor", "score_factor", reader, selectedName)
            score_factor_set = true
          } else {
            scoreFactor = read
          }
        }
      }
    }
    reader.endObject()
    // A property counts as missing only when it was neither read nor flagged as null, so nulls and
    // absences all land in one set before anything is thrown.
    var result: Set<String> = selectedName
    if (!slug_set && slug == null) {
      result = JsonErrorCollector.missingProperty("slug", "slug", reader, result)
    }
    if (!title_set && title == null) {
      result = JsonErrorCollector.missingProperty("title", "title", reader, result)
    }
    if (!thumbnail_url_set && thumbnailUrl == null) {
      result = JsonErrorCollector.missingProperty("thumbnailUrl", "thumbnail_url", reader, result)
    }
    if (!loop_video_url_set && loopVideoUrl == null) {
      result = JsonErrorCollector.missingProperty("loopVideoUrl", "loop_video_url", reader, result)
    }
    if (!instruction_video_url_set && instructionVideoUrl == null) {
      result = JsonErrorCollector.missingProperty("instructionVideoUrl", "instruction_video_url", reader, result)
    }
    if (!score_factor_set && scoreFactor == null) {
      result = JsonErrorCollector.missingProperty("scoreFactor", "score_factor", reader, result)
    }
    if (result.isNotEmpty()) {
      // All collected messages go into a single exception, one per line, rather than failing on
      // the first bad property.
      throw JsonDataException(result.joinToString(separator = "\n"))
    }
    // The non-null assertions rely on the checks above having thrown for every property that is
    // still null.
    return Movement(
        slug = slug!!,
        title = title!!,
        thumbnailUrl = thumbnailUrl!!,
        loopVideoUrl = loopVideoUrl!!,
        instructionVideoUrl = instructionVideoUrl!!,
        scoreFactor = scoreFactor!!
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Movement?): Unit {
    if (value == null) {
      // A null Movement is refused outright; a caller that needs to write null must use the
      // nullSafe() wrapper named in the message.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("thumbnail_url")
    stringAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("loop_video_url")
    stringAdapter.toJson(writer, value.loopVideoUrl)
    writer.name("instruction_video_url")
    stringAdapter.toJson(writer, value.instructionVideoUrl)
    writer.name("score_factor")
    doubleAdapter.toJson(writer, value.scoreFactor)
    writer.endObject()
  }
}

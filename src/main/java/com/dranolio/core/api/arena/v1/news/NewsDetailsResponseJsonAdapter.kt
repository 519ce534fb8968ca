/*
 * Converts NewsDetailsResponse to and from JSON with Moshi, matching the five keys by position in
 * one options table and reading every value through one String adapter. fromJson fills a nullable
 * local per field and notes explicit nulls as it reads. Once the object closes, it checks for
 * fields that never appeared and throws one JsonDataException listing every problem before
 * building the response. toJson writes all five keys in a fixed order and rejects a null value.
 */
package com.dranolio.core.api.arena.v1.news

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NewsDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewsDetailsResponse>() {
  /**
   * selectName returns a position in this list, so the order must match the when branches in
   * fromJson: 0 is title and 4 is cta_seen.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "main_image_url", "info",
      "body", "cta_seen")

  /**
   * One adapter serves all five fields because each is a String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun toString(): String = "GeneratedJsonAdapter(NewsDetailsResponse)"

  public override fun fromJson(reader: JsonReader): NewsDetailsResponse {
    // Each local stays null until its key arrives with a non-null value, so null afterwards means
    // the key was absent or explicitly null.
    var title: String? = null
    var mainImageUrl: String? = null
    var info: String? = null
    var body: String? = null
    var ctaSeen: String? = null
    // Results of JsonErrorCollector.unexpectedNull and JsonErrorCollector.missingProperty build up here and are thrown together at the end, one per line,
    // rather than stopping at the first.
    var missingProperty: Set<String> = emptySet()
    // Properties already reported as null are not reported again as missing.
    var titleNull = false
    var mainImageUrlNull = false
    var infoNull = false
    var bodyNull = false
    var ctaSeenNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and the later non-null value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          val rhs = stringAdapter.fromJson(reader)
          // A JSON null is recorded and flagged, but reading goes on with the next key instead of
          // throwing here.
          if (rhs == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("title", "title", reader, missingProperty)
            titleNull = true
          } else {
            title = rhs
          }
        }
        1 -> {
          val rhs = stringAdapter.fromJson(reader)
          if (rhs == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("mainImageUrl", "main_image_url", reader, missingProperty)
            mainImageUrlNull = true
          } else {
            mainImageUrl = rhs
          }
        }
        2 -> {
          val rhs = stringAdapter.fromJson(reader)
          if (rhs == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("info", "info", reader, missingProperty)
            infoNull = true
          } else {
            info = rhs
          }
        }
        3 -> {
          val rhs = stringAdapter.fromJson(reader)
          if (rhs == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("body", "body", reader, missingProperty)
            bodyNull = true
          } else {
            body = rhs
          }
        }
        4 -> {
          val rhs = stringAdapter.fromJson(reader)
          if (rhs == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("ctaSeen", "cta_seen", reader, missingProperty)
            ctaSeenNull = true
          } else {
            ctaSeen = rhs
          }
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so the reader stays on the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field counts as missing only if it never got a non-null value and was not already flagged
    // as null.
    if (!titleNull && title == null) {
      missingProperty = JsonErrorCollector.missingProperty("title", "title", reader, missingProperty)
    }
    if (!mainImageUrlNull && mainImageUrl == null) {
      missingProperty = JsonErrorCollector.missingProperty("mainImageUrl", "main_image_url", reader, missingProperty)
    }
    if (!infoNull && info == null) {
      missingProperty = JsonErrorCollector.missingProperty("info", "info", reader, missingProperty)
    }
    if (!bodyNull && body == null) {
      missingProperty = JsonErrorCollector.missingProperty("body", "body", reader, missingProperty)
    }
    if (!ctaSeenNull && ctaSeen == null) {
      missingProperty = JsonErrorCollector.missingProperty("ctaSeen", "cta_seen", reader, missingProperty)
    }
    // For example, a null body and an absent info give two messages, joined by a newline in one
    // exception.
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
    // The casts cannot fail here, because getting past the check means every local holds a String.
    return NewsDetailsResponse(
        title = title as String,
        mainImageUrl = mainImageUrl as String,
        info = info as String,
        body = body as String,
        ctaSeen = ctaSeen as String
    )
  }

  public override fun toJson(writer: JsonWriter, value: NewsDetailsResponse?) {
    if (value == null) throw KotlinNullPointerException("value was null! " + "Wrap in .nullSafe() to write nullable values.")
    // Keys are written with the same spelling as the options table, so the output reads back
    // through fromJson.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("main_image_url")
    stringAdapter.toJson(writer, value.mainImageUrl)
    writer.name("info")
    stringAdapter.toJson(writer, value.info)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("cta_seen")
    stringAdapter.toJson(writer, value.ctaSeen)
    writer.endObject()
  }
}

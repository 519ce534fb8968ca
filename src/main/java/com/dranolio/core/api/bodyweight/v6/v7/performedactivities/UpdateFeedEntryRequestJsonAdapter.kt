/*
 * Converts UpdateFeedEntryRequest to and from a JSON object with a single feed_entry key, handing
 * the nested value to Moshi's adapter for FeedEntryRequest. fromJson skips unknown keys and
 * records an explicit null and an absent key as distinct errors. It throws them together as one
 * JsonDataException once the object is closed. toJson rejects a null request and writes feed_entry
 * inside a new object.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class UpdateFeedEntryRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateFeedEntryRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("feed_entry")

  private val feedEntryRequestAdapter: JsonAdapter<FeedEntryRequest> =
      moshi.adapter(FeedEntryRequest::class.java, emptySet(), "feedEntry")

  public override fun fromJson(reader: JsonReader): UpdateFeedEntryRequest {
    // All problems are collected and reported together at the end.
    var errors: Set<String> = emptySet()
    var feedEntry: FeedEntryRequest? = null
    // Set when feed_entry is present but null, so the missing-property check after endObject does
    // not add a second error for the same key.
    var feedEntryUnexpectedNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = feedEntryRequestAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("feedEntry", "feed_entry", reader, errors)
            feedEntryUnexpectedNull = true
          } else {
            feedEntry = result
          }
        }
      }
    }
    reader.endObject()
    if (feedEntry == null && !feedEntryUnexpectedNull) {
      errors = JsonErrorCollector.missingProperty("feedEntry", "feed_entry", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching this point means feedEntry was assigned, because a null or absent value leads
    // through a JsonErrorCollector call before the throw above.
    return UpdateFeedEntryRequest(
        feedEntry = feedEntry!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: UpdateFeedEntryRequest?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feed_entry")
    feedEntryRequestAdapter.toJson(writer, value.feedEntry)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UpdateFeedEntryRequest").append(')') }
}

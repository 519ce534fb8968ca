/*
 * Converts between an Essentials value and a JSON object with the keys picture_url, text and
 * cta_url, using one String adapter for all three fields. fromJson accepts the keys in any order
 * and skips unknown keys. It gathers a message for every field that is null or absent rather than
 * stopping at the first one, then throws a single JsonDataException that joins the messages with
 * newlines. toJson writes the three keys in a fixed order and refuses a null value.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EssentialsJsonAdapter(moshi: Moshi) : JsonAdapter<Essentials>() {
  /**
   * The position of each name sets the index that selectName returns, so reordering these names
   * would route values to the wrong branch of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("picture_url", "text", "cta_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "pictureUrl")

  override fun fromJson(reader: JsonReader): Essentials {
    var mutable_pictureUrl: String? = null
    var mutable_text: String? = null
    var mutable_ctaUrl: String? = null
    // Bits of properties that were present but explicitly null
    var mask0: Int = 0x0
    // Holds one message per bad field; each collector call returns the set to keep, so its result
    // is reassigned here.
    var mutable_CONSTRUCTOR_MISSING_PARAMETERS: Set<String> = emptySet()
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val temp_pictureUrl = stringAdapter.fromJson(reader)
          // Setting the bit stops the absent-field check after the loop from adding a second
          // message for the same key, so {"picture_url": null} yields only the unexpected-null
          // message.
          if(temp_pictureUrl == null) {
              // Records a property that was null in the JSON
              mutable_CONSTRUCTOR_MISSING_PARAMETERS = JsonErrorCollector.unexpectedNull("pictureUrl", "picture_url", reader, mutable_CONSTRUCTOR_MISSING_PARAMETERS)
              mask0 = mask0 or 0x1
          } else  {
              mutable_pictureUrl = temp_pictureUrl
          }
        }
        1 -> {
          val temp_text = stringAdapter.fromJson(reader)
          if(temp_text == null) {
              mutable_CONSTRUCTOR_MISSING_PARAMETERS = JsonErrorCollector.unexpectedNull("text", "text", reader, mutable_CONSTRUCTOR_MISSING_PARAMETERS)
              mask0 = mask0 or 0x2
          } else  {
              mutable_text = temp_text
          }
        }
        2 -> {
          val temp_ctaUrl = stringAdapter.fromJson(reader)
          if(temp_ctaUrl == null) {
              mutable_CONSTRUCTOR_MISSING_PARAMETERS = JsonErrorCollector.unexpectedNull("ctaUrl", "cta_url", reader, mutable_CONSTRUCTOR_MISSING_PARAMETERS)
              mask0 = mask0 or 0x4
          } else  {
              mutable_ctaUrl = temp_ctaUrl
          }
        }
        -1 -> {
          // selectName gives -1 for a key outside options; both the name and its value must be
          // skipped so the reader stays positioned for the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Records properties that were absent from the JSON
    if(mask0 and 0x1 == 0 && mutable_pictureUrl==null) {
        mutable_CONSTRUCTOR_MISSING_PARAMETERS = JsonErrorCollector.missingProperty("pictureUrl", "picture_url", reader, mutable_CONSTRUCTOR_MISSING_PARAMETERS)}
    if(mask0 and 0x2 == 0 && mutable_text==null) {
        mutable_CONSTRUCTOR_MISSING_PARAMETERS = JsonErrorCollector.missingProperty("text", "text", reader, mutable_CONSTRUCTOR_MISSING_PARAMETERS)}
    if(mask0 and 0x4 == 0 && mutable_ctaUrl==null) {
        mutable_CONSTRUCTOR_MISSING_PARAMETERS = JsonErrorCollector.missingProperty("ctaUrl", "cta_url", reader, mutable_CONSTRUCTOR_MISSING_PARAMETERS)}
    // With picture_url null and text absent, the thrown message holds two lines, one from each
    // collector call.
    if (mutable_CONSTRUCTOR_MISSING_PARAMETERS.isNotEmpty()) {
      throw JsonDataException(mutable_CONSTRUCTOR_MISSING_PARAMETERS.joinToString(separator = "\n"))
    }
    // No messages were recorded at this point, so every field was given a non-null string and the
    // !! assertions hold.
    return Essentials(
        pictureUrl = mutable_pictureUrl!!,
        text = mutable_text!!,
        ctaUrl = mutable_ctaUrl!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: Essentials?) {
    if (value_ == null) {
      // Nullable properties must wrap this adapter with nullSafe(), as the message says.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("picture_url")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("cta_url")
    stringAdapter.toJson(writer, value_.ctaUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Essentials").append(')')
    }
}

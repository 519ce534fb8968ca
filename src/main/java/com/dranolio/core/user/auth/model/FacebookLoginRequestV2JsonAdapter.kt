/*
 * Converts FacebookLoginRequestV2 to and from a JSON object with the single key "authentication".
 * The nested token is handed to a SocialTokenHolder adapter that is obtained from moshi at
 * construction.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FacebookLoginRequestV2JsonAdapter(moshi: Moshi) : JsonAdapter<FacebookLoginRequestV2>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("authentication")

  private val socialTokenHolderAdapter: JsonAdapter<SocialTokenHolder> =
      moshi.adapter<SocialTokenHolder>(SocialTokenHolder::class.java, emptySet(), "accessToken")

  override fun fromJson(reader: JsonReader): FacebookLoginRequestV2 {
    var _reader = reader

    var accessToken: SocialTokenHolder? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      // selectName returns 0 for "authentication" and -1 for any other name, leaving that name
      // unread, so skipName must run before skipValue. A repeated key overwrites the earlier
      // value, so the last one wins.
      when (_reader.selectName(options)) {
        0 -> {
          accessToken = socialTokenHolderAdapter.fromJson(_reader)
              ?: throw JsonDataException("Non-null value 'accessToken' was null at ${_reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // A missing key is detected only here, after the whole object has been consumed, so the error
    // path points past the object.
    return FacebookLoginRequestV2(
        accessToken = accessToken
            ?: throw JsonDataException("Required property 'accessToken' missing at ${_reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: FacebookLoginRequestV2?) {
    // A null value throws instead of writing JSON null. Wrapping the adapter with nullSafe()
    // allows null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authentication")
    socialTokenHolderAdapter.toJson(writer, value.accessToken)
    writer.endObject()
  }

  /**
   * 44 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 22 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FacebookLoginRequestV2").append(')') }
}

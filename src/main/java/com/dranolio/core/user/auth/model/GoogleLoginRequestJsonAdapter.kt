/*
 * Serializes GoogleLoginRequest as a JSON object whose only key is "authentication". The token
 * object inside it is handled by a SocialTokenHolder adapter that is fetched from moshi once per
 * adapter instance.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GoogleLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleLoginRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("authentication")

  private val socialTokenHolderAdapter: JsonAdapter<SocialTokenHolder> =
      moshi.adapter<SocialTokenHolder>(SocialTokenHolder::class.java, emptySet(), "accessToken")

  override fun fromJson(reader: JsonReader): GoogleLoginRequest {
    var _reader = reader

    var accessToken: SocialTokenHolder? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      // For any name other than "authentication", selectName yields -1 without consuming the name,
      // hence skipName followed by skipValue. Duplicate keys keep the last value read.
      when (_reader.selectName(options)) {
        0 -> {
          // A present key with a JSON null value is rejected at once, with the reader path of that
          // value.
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
    // A missing key is caught only here, once the whole object has been read.
    return GoogleLoginRequest(
        accessToken = accessToken
            ?: throw JsonDataException("Required property 'accessToken' missing at ${_reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: GoogleLoginRequest?) {
    // Writing null throws. Callers needing JSON null must use nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authentication")
    socialTokenHolderAdapter.toJson(writer, value.accessToken)
    writer.endObject()
  }

  /**
   * 40 matches the output length: "GeneratedJsonAdapter(" is 21 characters, "GoogleLoginRequest"
   * is 18 and ")" is 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GoogleLoginRequest").append(')') }
}

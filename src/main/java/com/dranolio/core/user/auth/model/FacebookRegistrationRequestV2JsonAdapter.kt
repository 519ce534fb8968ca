/*
 * Reads and writes FacebookRegistrationRequestV2 as a JSON object holding only "user". The nested
 * registration data is delegated to the SocialRegistrationData adapter that is taken from moshi
 * when this adapter is built.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FacebookRegistrationRequestV2JsonAdapter(moshi: Moshi) :
    JsonAdapter<FacebookRegistrationRequestV2>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("user")

  private val socialRegistrationDataAdapter: JsonAdapter<SocialRegistrationData> =
      moshi.adapter<SocialRegistrationData>(SocialRegistrationData::class.java, emptySet(),
      "data")

  override fun fromJson(reader: JsonReader): FacebookRegistrationRequestV2 {
    var _reader = reader

    var data: SocialRegistrationData? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      // Index 0 means "user". For -1 the name is still pending, so it is skipped along with its
      // value, which ignores any other key. When "user" appears twice, the later value replaces
      // the earlier one.
      when (_reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "user" fails here, at the path of that value.
          data = socialRegistrationDataAdapter.fromJson(_reader)
              ?: throw JsonDataException("Non-null value 'data' was null at ${_reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // An absent "user" key fails only after endObject, when data is still null.
    return FacebookRegistrationRequestV2(
        data = data ?: throw JsonDataException("Required property 'data' missing at ${_reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: FacebookRegistrationRequestV2?) {
    // A null value throws rather than writing JSON null. nullSafe() is the way to accept null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    socialRegistrationDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FacebookRegistrationRequestV2").append(')') }
}

/*
 * Converts an EmailRegistrationRequest to and from a JSON object with the keys "user" and
 * "referral_id", passing each nested value to an adapter taken from the given Moshi instance. The
 * fromJson method reads keys in any order and skips unknown ones. Problems with "user" go into a
 * set of messages that is thrown as one JsonDataException once the object is closed. A bitmask
 * records whether "referral_id" appeared, so that the constructor's default is used when it did
 * not. The toJson method writes both keys on every call.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class EmailRegistrationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmailRegistrationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user", "referral_id")

  private val emailRegistrationDataAdapter: JsonAdapter<EmailRegistrationData> =
    moshi.adapter(EmailRegistrationData::class.java, emptySet(), "user")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "referralId")

  override fun fromJson(reader: JsonReader): EmailRegistrationRequest {
    var user: EmailRegistrationData? = null
    var referralId: String? = null
    // All bits start set, and only bit 0x2 is ever cleared, when "referral_id" is read; after such
    // a read mask0 equals 0x2.inv().
    var mask0 = -1
    var missing0: Set<String> = emptySet()
    var missingProperty = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _user = emailRegistrationDataAdapter.fromJson(reader)
          if (_user == null) {
            missing0 = JsonErrorCollector.unexpectedNull("user", "user", reader, missing0)
            // Setting bit 0x1 records that the null was already reported, so the check after the
            // loop does not also report "user" as missing.
            missingProperty = missingProperty or 0x1
          } else {
            user = _user
          }
        }
        1 -> {
          referralId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
      }
    }
    reader.endObject()
    missing0 = when {
      // This only fires when "user" never appeared at all; for example, {"referral_id":"x"} adds
      // one missing-property message and then throws.
      user == null && (missingProperty and 0x1) == 0 ->
        JsonErrorCollector.missingProperty("user", "user", reader, missing0)
      else -> missing0
    }
    if (missing0.size != 0) {
      throw JsonDataException(missing0.joinToString("\n"))
    }
    // When referral_id was not read, its default value applies
    return if (mask0 == 0x0000_0002.inv()) {
      EmailRegistrationRequest(
        user = user!!,
        referralId = referralId,
      )
    } else {
      EmailRegistrationRequest(
        user = user!!,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EmailRegistrationRequest?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    emailRegistrationDataAdapter.toJson(writer, value.user)
    writer.name("referral_id")
    nullableStringAdapter.toJson(writer, value.referralId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EmailRegistrationRequest)"
}

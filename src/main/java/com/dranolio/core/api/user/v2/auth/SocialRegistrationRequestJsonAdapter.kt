/*
 * Reads and writes SocialRegistrationRequest as a JSON object holding a nested "user" object and
 * an optional "referral_id" string. The user value is handed to the adapter Moshi supplies for
 * SocialRegistrationData, so the nested object is parsed by that delegate. A null or absent user
 * is collected as an error and thrown after the object closes. A mask bit tracks whether
 * referral_id appeared, so the constructor default applies when it did not.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class SocialRegistrationRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<SocialRegistrationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user",
      "referral_id")

  private val socialRegistrationDataAdapter: JsonAdapter<SocialRegistrationData> =
      moshi.adapter(SocialRegistrationData::class.java, emptySet(), "user")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referralId")

  public override fun toString(): String = "GeneratedJsonAdapter(SocialRegistrationRequest)"

  public override fun fromJson(reader: JsonReader): SocialRegistrationRequest {
    // Problems are collected while reading and reported together afterwards
    var errors: Set<String> = emptySet()
    // Set when an explicit null was already reported, so the property isn't reported as missing too
    var userWasNull = false
    // -1 means referral_id has not been seen yet; reading it clears bit 0x2.
    var _mask0 = -1
    var user: SocialRegistrationData? = null
    var referralId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = socialRegistrationDataAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("user", "user", reader, errors)
            userWasNull = true
          } else {
            user = result
          }
        }
        1 -> {
          // An explicit null is allowed here and still marks the key as present.
          referralId = nullableStringAdapter.fromJson(reader)
          // Clear the bit so the value read is used instead of the default
          _mask0 = _mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // user is the only required property, so an object holding just referral_id fails at this
    // check.
    if (user == null && !userWasNull) {
      errors = JsonErrorCollector.missingProperty("user", "user", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffffd is -1 with bit 0x2 cleared, that is -3, so this branch runs when referral_id was
    // read, even as null; user!! holds because a null user already threw above.
    if (_mask0 == 0xfffffffd.toInt()) {
      return SocialRegistrationRequest(
          user = user!!,
          referralId = referralId)
    } else {
      // Without referral_id, the constructor default of null is used.
      return SocialRegistrationRequest(
          user = user!!)
    }
  }

  public override fun toJson(writer: JsonWriter, value: SocialRegistrationRequest?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Both keys are named in every output; the nested object is written by the same delegate used
    // for reading.
    writer.name("user")
    socialRegistrationDataAdapter.toJson(writer, value.user)
    writer.name("referral_id")
    nullableStringAdapter.toJson(writer, value.referralId)
    writer.endObject()
  }
}

/*
 * Reads and writes SocialRegistrationData as a JSON object with snake_case keys through Moshi.
 * fromJson walks the object once and routes each known key, by its index in the options table, to
 * the matching delegate adapter; unknown keys are skipped. Explicit nulls and absent required keys
 * are gathered into one error set, which is thrown as a single JsonDataException after the object
 * closes. A bit mask records whether the optional consent key was seen and chooses between two
 * constructor calls. toJson writes all seven keys in a fixed order with the same delegates.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class SocialRegistrationDataJsonAdapter(moshi: Moshi) : JsonAdapter<SocialRegistrationData>() {
  /**
   * Key order matters: selectName returns the index into this list, so the when branches 0 to 6 in
   * fromJson must stay aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "access_token", "emails_allowed", "application_source", "platform_source", "locale",
      "terms_acceptance", "personalized_marketing_consent_idfa")

  /**
   * Shared by the three string properties, accessToken, applicationSource and locale, although its
   * name argument names only accessToken.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  /**
   * Used for both non-null Boolean properties, emailsAllowed and termsAcceptance.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "emailsAllowed")

  private val platformSourceAdapter: JsonAdapter<PlatformSource> =
      moshi.adapter(PlatformSource::class.java, emptySet(), "platformSource")

  /**
   * Uses the boxed Boolean class so that a JSON null can be read and written for the optional
   * consent flag.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "personalizedMarketingConsentIdfa")

  public override fun toString(): String = "GeneratedJsonAdapter(SocialRegistrationData)"

  public override fun fromJson(reader: JsonReader): SocialRegistrationData {
    // Problems are collected while reading and reported together afterwards
    var errors: Set<String> = emptySet()
    // Each property stays null until a non-null value is read; if a key repeats, the later value
    // overwrites the earlier one.
    var accessToken: String? = null
    var emailsAllowed: Boolean? = null
    var applicationSource: String? = null
    var platformSource: PlatformSource? = null
    var locale: String? = null
    var termsAcceptance: Boolean? = null
    var personalizedMarketingConsentIdfa: Boolean? = null
    // All bits set: -1 means the optional key has not been read yet.
    var _mask0 = -1
    // Set when an explicit null was already reported, so the property isn't reported as missing too
    var accessTokenWasNull = false
    var emailsAllowedWasNull = false
    var applicationSourceWasNull = false
    var platformSourceWasNull = false
    var localeWasNull = false
    var termsAcceptanceWasNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      // -1 marks an unknown key, and both its name and its value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = stringAdapter.fromJson(reader)
          // An explicit null for a required property is recorded as an error instead of thrown at
          // once, so the remaining keys are still read and every problem is reported together.
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("accessToken", "access_token", reader, errors)
            accessTokenWasNull = true
          } else {
            accessToken = result
          }
        }
        1 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("emailsAllowed", "emails_allowed", reader, errors)
            emailsAllowedWasNull = true
          } else {
            emailsAllowed = result
          }
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("applicationSource", "application_source", reader, errors)
            applicationSourceWasNull = true
          } else {
            applicationSource = result
          }
        }
        3 -> {
          val result = platformSourceAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("platformSource", "platform_source", reader, errors)
            platformSourceWasNull = true
          } else {
            platformSource = result
          }
        }
        4 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("locale", "locale", reader, errors)
            localeWasNull = true
          } else {
            locale = result
          }
        }
        5 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("termsAcceptance", "terms_acceptance", reader, errors)
            termsAcceptanceWasNull = true
          } else {
            termsAcceptance = result
          }
        }
        6 -> {
          // Unlike the required keys, an explicit null is accepted here and still counts as
          // present.
          personalizedMarketingConsentIdfa = nullableBooleanAdapter.fromJson(reader)
          // Clear the bit so the value read is used instead of the default
          _mask0 = _mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared adds a missing-property error; for example, an empty
    // object adds six errors, one per required property.
    if (accessToken == null && !accessTokenWasNull) {
      errors = JsonErrorCollector.missingProperty("accessToken", "access_token", reader, errors)
    }
    if (emailsAllowed == null && !emailsAllowedWasNull) {
      errors = JsonErrorCollector.missingProperty("emailsAllowed", "emails_allowed", reader, errors)
    }
    if (applicationSource == null && !applicationSourceWasNull) {
      errors = JsonErrorCollector.missingProperty("applicationSource", "application_source", reader, errors)
    }
    if (platformSource == null && !platformSourceWasNull) {
      errors = JsonErrorCollector.missingProperty("platformSource", "platform_source", reader, errors)
    }
    if (locale == null && !localeWasNull) {
      errors = JsonErrorCollector.missingProperty("locale", "locale", reader, errors)
    }
    if (termsAcceptance == null && !termsAcceptanceWasNull) {
      errors = JsonErrorCollector.missingProperty("termsAcceptance", "terms_acceptance", reader, errors)
    }
    // Any collected problem aborts construction, with one message per line.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -1 with bit 0x40 cleared is -65, so this branch runs only when the consent key was read; the
    // !! assertions hold because any null required property already added an error and threw
    // above.
    if (_mask0 == -65) {
      return SocialRegistrationData(
          accessToken = accessToken!!,
          emailsAllowed = emailsAllowed!!,
          applicationSource = applicationSource!!,
          platformSource = platformSource!!,
          locale = locale!!,
          termsAcceptance = termsAcceptance!!,
          personalizedMarketingConsentIdfa = personalizedMarketingConsentIdfa
      )
    } else {
      // The consent key was absent, so the constructor default for
      // personalizedMarketingConsentIdfa applies.
      return SocialRegistrationData(
          accessToken = accessToken!!,
          emailsAllowed = emailsAllowed!!,
          applicationSource = applicationSource!!,
          platformSource = platformSource!!,
          locale = locale!!,
          termsAcceptance = termsAcceptance!!)
    }
  }

  public override fun toJson(writer: JsonWriter, value: SocialRegistrationData?) {
    // Null is rejected here; callers that need null handling must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as the options table; the consent key's name is written
    // even when its value is null, and the nullable delegate decides what follows it.
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("emails_allowed")
    booleanAdapter.toJson(writer, value.emailsAllowed)
    writer.name("application_source")
    stringAdapter.toJson(writer, value.applicationSource)
    writer.name("platform_source")
    platformSourceAdapter.toJson(writer, value.platformSource)
    writer.name("locale")
    stringAdapter.toJson(writer, value.locale)
    writer.name("terms_acceptance")
    booleanAdapter.toJson(writer, value.termsAcceptance)
    writer.name("personalized_marketing_consent_idfa")
    nullableBooleanAdapter.toJson(writer, value.personalizedMarketingConsentIdfa)
    writer.endObject()
  }
}

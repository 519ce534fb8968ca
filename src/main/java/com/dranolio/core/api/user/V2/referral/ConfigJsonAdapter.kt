/*
 * Moshi adapter for Config. fromJson reads one object, matches keys against options and skips
 * unknown ones. The required terms URL goes through a non-null check, and a null or missing value
 * is gathered as a message through JsonErrorCollector. Those messages are thrown together as one
 * JsonDataException. The two optional URLs accept null without complaint. toJson writes all three
 * keys in a fixed order and rejects a null root.
 */
package com.dranolio.core.api.user.V2.referral

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class ConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Config>() {
  /**
   * Positions 0, 1 and 2 here are the branch values matched in fromJson, so reordering keys
   * requires changing the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("terms_and_conditions_url",
      "additional_information_url", "hero_image_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "termsAndConditionsUrl")

  /**
   * One nullable adapter serves both optional URL fields, for reading and for writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "additionalInformationUrl")

  public override fun fromJson(reader: JsonReader): Config {
    var termsAndConditionsUrl: String? = null
    var additionalInformationUrl: String? = null
    var heroImageUrl: String? = null
    var termsAndConditionsUrlFound = false
    // Messages accumulate here instead of failing at the first problem, so one JSON error can list
    // several faults.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val termsAndConditionsUrlValue: String? = stringAdapter.fromJson(reader)
          if (termsAndConditionsUrlValue == null) {
              errors = JsonErrorCollector.unexpectedNull("termsAndConditionsUrl", "terms_and_conditions_url", reader,
                  errors)
            // Flagging the key as seen keeps the missing check below from adding a duplicate
            // message for an explicit null.
            termsAndConditionsUrlFound = true
          } else {
            termsAndConditionsUrl = termsAndConditionsUrlValue
          }
        }
        // Optional keys take null directly with no error; if a key repeats, the later value
        // overwrites the earlier one.
        1 -> additionalInformationUrl = nullableStringAdapter.fromJson(reader)
        2 -> heroImageUrl = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // An error is added only when the key was never present; {"hero_image_url":"x"} alone yields
    // one missing-property message.
    if (!termsAndConditionsUrlFound && termsAndConditionsUrl == null) {
        errors = JsonErrorCollector.missingProperty("termsAndConditionsUrl", "terms_and_conditions_url", reader,
          errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // The assertion holds because a null terms URL always left a message in errors and threw
    // above.
    return Config(
        termsAndConditionsUrl = termsAndConditionsUrl!!,
        additionalInformationUrl = additionalInformationUrl,
        heroImageUrl = heroImageUrl
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Config?) {
    if (`value` == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("terms_and_conditions_url")
    stringAdapter.toJson(writer, `value`.termsAndConditionsUrl)
    writer.name("additional_information_url")
    // A null optional is written as a JSON null; whether the key appears then depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, `value`.additionalInformationUrl)
    writer.name("hero_image_url")
    nullableStringAdapter.toJson(writer, `value`.heroImageUrl)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Config)"
}

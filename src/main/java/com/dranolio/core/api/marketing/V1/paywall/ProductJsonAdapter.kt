/*
 * Converts Product to and from JSON by hand, one key at a time. fromJson walks the object once and
 * stores each recognised value in a local. It gathers every null or absent required value into a
 * set of messages instead of stopping at the first one. Only after the object is closed does it
 * either throw one JsonDataException listing them all or build the Product. toJson writes all
 * fourteen keys in constructor order, using the same per-type adapters, which are built once when
 * the adapter is constructed.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

/**
 * The Moshi instance is used only to look up the delegate adapters below, and it is not stored as
 * a property.
 */
public class ProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Product>() {
  /**
   * Order matters here: selectName returns the position of the matched key in this list, and each
   * branch of the when below is numbered to match. A new key must be appended here and given a
   * branch with the next index, 14.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "platform", "amount_cents",
      "recurring_amount_cents", "currency", "currency_exponent", "interval", "type", "country",
      "months", "active", "discount_percentage", "free_trial_length", "subscription_ended_on")

  /**
   * One non-null String adapter serves id, platform and interval; the trailing name is the first
   * property that uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The boxed Integer class is used so that a JSON null comes back as null for the optional
   * amounts.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "amountCents")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  private val productBrandTypeAdapter: JsonAdapter<ProductBrandType> = moshi.adapter(
      ProductBrandType::class.java, emptySet(), "type")

  /**
   * A primitive int adapter shared by months, discount_percentage and free_trial_length.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "months")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "active")

  private val nullableLocalDateAdapter: JsonAdapter<java.time.LocalDate?> = moshi.adapter(
      java.time.LocalDate::class.java, emptySet(), "subscriptionEndedOn")

  public override fun fromJson(reader: JsonReader): Product {
    // Messages accumulate here, and the set is replaced by whatever each JsonErrorCollector call
    // returns, so a payload missing both id and months reports both problems at once.
    var unknownErrors: Set<String> = emptySet()
    reader.beginObject()

    var id: String? = null
    // Each Missing flag marks a required key that was present but null, so that the absence check
    // after the loop does not report the same key a second time.
    var idMissing: Boolean = false
    var platform: String? = null
    var platformMissing: Boolean = false
    var amountCents: Int? = null
    var recurringAmountCents: Int? = null
    var currency: String? = null
    var currencyExponent: String? = null
    var interval: String? = null
    var intervalMissing: Boolean = false
    var type: ProductBrandType? = null
    var typeMissing: Boolean = false
    var country: String? = null
    var months: Int? = null
    var monthsMissing: Boolean = false
    var active: Boolean? = null
    var activeMissing: Boolean = false
    var discountPercentage: Int? = null
    var discountPercentageMissing: Boolean = false
    var freeTrialLength: Int? = null
    var freeTrialLengthMissing: Boolean = false
    var subscriptionEndedOn: java.time.LocalDate? = null
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are ignored, but both the name and its value must be consumed; otherwise
          // the reader would be misaligned for the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // For example, {"id": null} records an unexpected-null message and sets idMissing. A
          // later duplicate id key would overwrite the value but leave the flag set.
          if (id == null) {
            unknownErrors = JsonErrorCollector.unexpectedNull("id", "id", reader, unknownErrors)
            idMissing = true
          }
        }
        1 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
            unknownErrors = JsonErrorCollector.unexpectedNull("platform", "platform", reader, unknownErrors)
            platformMissing = true
          }
        }
        2 -> {
          amountCents = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          recurringAmountCents = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          currencyExponent = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          interval = stringAdapter.fromJson(reader)
          if (interval == null) {
            unknownErrors = JsonErrorCollector.unexpectedNull("interval", "interval", reader, unknownErrors)
            intervalMissing = true
          }
        }
        7 -> {
          type = productBrandTypeAdapter.fromJson(reader)
          if (type == null) {
            unknownErrors = JsonErrorCollector.unexpectedNull("type", "type", reader, unknownErrors)
            typeMissing = true
          }
        }
        8 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          months = intAdapter.fromJson(reader)
          if (months == null) {
            unknownErrors = JsonErrorCollector.unexpectedNull("months", "months", reader, unknownErrors)
            monthsMissing = true
          }
        }
        10 -> {
          active = booleanAdapter.fromJson(reader)
          if (active == null) {
            unknownErrors = JsonErrorCollector.unexpectedNull("active", "active", reader, unknownErrors)
            activeMissing = true
          }
        }
        11 -> {
          discountPercentage = intAdapter.fromJson(reader)
          if (discountPercentage == null) {
            unknownErrors = JsonErrorCollector.unexpectedNull("discountPercentage", "discount_percentage", reader, unknownErrors)
            discountPercentageMissing = true
          }
        }
        12 -> {
          freeTrialLength = intAdapter.fromJson(reader)
          if (freeTrialLength == null) {
            unknownErrors = JsonErrorCollector.unexpectedNull("freeTrialLength", "free_trial_length", reader, unknownErrors)
            freeTrialLengthMissing = true
          }
        }
        13 -> {
          subscriptionEndedOn = nullableLocalDateAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
      }
    }
    reader.endObject()
    // A required key that is still null here and was not flagged never appeared in the object, so
    // it gets a missing-property message. For example, an object without "type" reaches that
    // branch at the type check.
    if ((id == null) and !idMissing) {
      unknownErrors = JsonErrorCollector.missingProperty("id", "id", reader, unknownErrors)
    }
    if ((platform == null) and !platformMissing) {
      unknownErrors = JsonErrorCollector.missingProperty("platform", "platform", reader, unknownErrors)
    }
    if ((interval == null) and !intervalMissing) {
      unknownErrors = JsonErrorCollector.missingProperty("interval", "interval", reader, unknownErrors)
    }
    if ((type == null) and !typeMissing) {
      unknownErrors = JsonErrorCollector.missingProperty("type", "type", reader, unknownErrors)
    }
    if ((months == null) and !monthsMissing) {
      unknownErrors = JsonErrorCollector.missingProperty("months", "months", reader, unknownErrors)
    }
    if ((active == null) and !activeMissing) {
      unknownErrors = JsonErrorCollector.missingProperty("active", "active", reader, unknownErrors)
    }
    if ((discountPercentage == null) and !discountPercentageMissing) {
      unknownErrors = JsonErrorCollector.missingProperty("discountPercentage", "discount_percentage", reader, unknownErrors)
    }
    if ((freeTrialLength == null) and !freeTrialLengthMissing) {
      unknownErrors = JsonErrorCollector.missingProperty("freeTrialLength", "free_trial_length", reader, unknownErrors)
    }
    // All messages are joined with newlines into one exception, so the caller sees every problem
    // in the payload together.
    if (unknownErrors.any()) {
      throw JsonDataException(unknownErrors.joinToString("\n"))
    }
    // The !! casts rely on each null required local having added a message above and thrown before
    // this point. Optional fields pass through as read, and they stay null when their key was
    // absent.
    return Product(
        id!!,
        platform!!,
        amountCents,
        recurringAmountCents,
        currency,
        currencyExponent,
        interval!!,
        type!!,
        country,
        months!!,
        active!!,
        discountPercentage!!,
        freeTrialLength!!,
        subscriptionEndedOn,
    )
  }

  public override fun toJson(writer: JsonWriter, value: Product?) {
    // A null Product is refused outright; callers that need to write null must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written each time, in the same order as the constructor, and optional values
    // are handed to their nullable adapters as they are.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("amount_cents")
    nullableIntAdapter.toJson(writer, value.amountCents)
    writer.name("recurring_amount_cents")
    nullableIntAdapter.toJson(writer, value.recurringAmountCents)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("currency_exponent")
    nullableStringAdapter.toJson(writer, value.currencyExponent)
    writer.name("interval")
    stringAdapter.toJson(writer, value.interval)
    writer.name("type")
    productBrandTypeAdapter.toJson(writer, value.type)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("months")
    intAdapter.toJson(writer, value.months)
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("discount_percentage")
    intAdapter.toJson(writer, value.discountPercentage)
    writer.name("free_trial_length")
    intAdapter.toJson(writer, value.freeTrialLength)
    writer.name("subscription_ended_on")
    nullableLocalDateAdapter.toJson(writer, value.subscriptionEndedOn)
    writer.endObject()
  }

  /**
   * Describes the adapter as GeneratedJsonAdapter(Product); 34 is only the builder's starting
   * capacity.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Product").append(')')
    }
}

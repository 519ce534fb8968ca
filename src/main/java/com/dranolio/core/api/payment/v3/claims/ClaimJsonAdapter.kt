/*
 * Converts Claim to and from JSON with Moshi. fromJson accepts the fields in any order and passes
 * each value to the adapter for its type. For every property it keeps both the value and a flag
 * for an explicit null. After the object closes it adds an error for each field that was neither
 * read nor null, then either throws one JsonDataException holding all messages or builds the
 * Claim. toJson writes the six fields in a fixed order.
 */
package com.dranolio.core.api.payment.v3.claims

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.LocalDate

public class ClaimJsonAdapter(moshi: Moshi) : JsonAdapter<Claim>() {
  /**
   * selectName returns the position in this list, so the order must match the when branches in
   * fromJson: product_type is 0 and subscription is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_type",
      "source_product_type", "status", "end_date", "block_on_subscription_cancel", "subscription")

  /**
   * Shared by product_type and source_product_type, since both hold a SubscriptionBrandType.
   */
  private val subscriptionBrandTypeAdapter: JsonAdapter<SubscriptionBrandType> =
      moshi.adapter(SubscriptionBrandType::class.java, emptySet(), "productType")

  private val claimStatusAdapter: JsonAdapter<ClaimStatus> = moshi.adapter(ClaimStatus::class.java,
      emptySet(), "status")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "endDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "blockOnSubscriptionCancel")

  private val subscriptionAdapter: JsonAdapter<Subscription> = moshi.adapter(Subscription::class.java,
      emptySet(), "subscription")

  public override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Claim").append(')')
  }

  public override fun fromJson(reader: JsonReader): Claim {
    // Problems are collected and reported together after the whole object has been read.
    var errors: Set<String> = emptySet()
    // Each property pairs a nullable value with a flag, and the flag marks a JSON null so the
    // missing check after the loop does not report that field a second time.
    var productType: SubscriptionBrandType? = null
    var productTypeNull = false
    var sourceProductType: SubscriptionBrandType? = null
    var sourceProductTypeNull = false
    var status: ClaimStatus? = null
    var statusNull = false
    var endDate: LocalDate? = null
    var endDateNull = false
    var blockOnSubscriptionCancel: Boolean? = null
    var blockOnSubscriptionCancelNull = false
    var subscription: Subscription? = null
    var subscriptionNull = false

    // beginObject throws if the next token is not an object, so an array or a bare value fails
    // before any field is read.
    reader.beginObject()

    while (reader.hasNext()) {
      // On a match selectName consumes the name and returns its index. On -1 the name is left
      // unread, which is why that branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated product_type key overwrites the earlier value, but an error from an earlier
          // null stays in errors.
          val result = subscriptionBrandTypeAdapter.fromJson(reader)
          if (result == null) {
            // The call returns an updated set, so its result must be assigned back to errors or
            // the message is lost.
            errors = JsonErrorCollector.unexpectedNull("productType", "product_type", reader, errors)
            productTypeNull = true
          } else {
            productType = result
          }
        }
        1 -> {
          val result = subscriptionBrandTypeAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("sourceProductType", "source_product_type", reader, errors)
            sourceProductTypeNull = true
          } else {
            sourceProductType = result
          }
        }
        2 -> {
          val result = claimStatusAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("status", "status", reader, errors)
            statusNull = true
          } else {
            status = result
          }
        }
        3 -> {
          val result = localDateAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("endDate", "end_date", reader, errors)
            endDateNull = true
          } else {
            endDate = result
          }
        }
        4 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("blockOnSubscriptionCancel", "block_on_subscription_cancel", reader, errors)
            blockOnSubscriptionCancelNull = true
          } else {
            blockOnSubscriptionCancel = result
          }
        }
        5 -> {
          val result = subscriptionAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("subscription", "subscription", reader, errors)
            subscriptionNull = true
          } else {
            subscription = result
          }
        }
      }
    }
    // Only after the closing brace are all keys known, so the missing checks below cannot run any
    // earlier.
    reader.endObject()
    // Properties that were neither read nor reported as null are missing.
    if (!productTypeNull && productType == null) {
      errors = JsonErrorCollector.missingProperty("productType", "product_type", reader, errors)
    }
    if (!sourceProductTypeNull && sourceProductType == null) {
      errors = JsonErrorCollector.missingProperty("sourceProductType", "source_product_type", reader, errors)
    }
    if (!statusNull && status == null) {
      errors = JsonErrorCollector.missingProperty("status", "status", reader, errors)
    }
    if (!endDateNull && endDate == null) {
      errors = JsonErrorCollector.missingProperty("endDate", "end_date", reader, errors)
    }
    if (!blockOnSubscriptionCancelNull && blockOnSubscriptionCancel == null) {
      errors = JsonErrorCollector.missingProperty("blockOnSubscriptionCancel", "block_on_subscription_cancel", reader, errors)
    }
    if (!subscriptionNull && subscription == null) {
      errors = JsonErrorCollector.missingProperty("subscription", "subscription", reader, errors)
    }
    // An empty object {} reaches this point with six missing-property messages, which are joined
    // by newlines into a single exception.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These casts cannot fail: with no errors recorded, no flag was set and every value was read
    // non-null.
    return Claim(
        productType = productType as SubscriptionBrandType,
        sourceProductType = sourceProductType as SubscriptionBrandType,
        status = status as ClaimStatus,
        endDate = endDate as LocalDate,
        blockOnSubscriptionCancel = blockOnSubscriptionCancel as Boolean,
        subscription = subscription as Subscription
    )
  }

  public override fun toJson(writer: JsonWriter, value: Claim?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The field order is fixed and follows options, although fromJson accepts any order.
    writer.beginObject()
    writer.name("product_type")
    subscriptionBrandTypeAdapter.toJson(writer, value.productType)
    writer.name("source_product_type")
    subscriptionBrandTypeAdapter.toJson(writer, value.sourceProductType)
    writer.name("status")
    claimStatusAdapter.toJson(writer, value.status)
    writer.name("end_date")
    localDateAdapter.toJson(writer, value.endDate)
    writer.name("block_on_subscription_cancel")
    booleanAdapter.toJson(writer, value.blockOnSubscriptionCancel)
    writer.name("subscription")
    subscriptionAdapter.toJson(writer, value.subscription)
    writer.endObject()
  }
}

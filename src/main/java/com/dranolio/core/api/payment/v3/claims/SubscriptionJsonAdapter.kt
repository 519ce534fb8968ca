/*
 * Converts Subscription to and from JSON through Moshi, reusing one child adapter per property
 * type. fromJson walks the object once, storing each known key by its index in options and
 * skipping any other key. It then reports every absent or null required field together in one
 * JsonDataException before building the object. A bit mask records which optional keys appeared,
 * so the absent ones take null. toJson writes all ten keys in a fixed order.
 */
package com.dranolio.core.api.payment.v3.claims

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.LocalDate

import kotlin.KotlinNullPointerException

public class SubscriptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Subscription>() {
  /**
   * selectName returns an index into this list, so the numbered branches in fromJson depend on
   * this exact order; inserting a key shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
        "recurring_amount_cents", "currency", "currency_exponent", "status", "provider_name",
        "interval", "paused_date", "unpaused_date", "on_hold_date")

  /**
   * One adapter serves id, recurring_amount_cents and currency_exponent; the trailing name only
   * labels the field in Moshi's messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  private val subscriptionStatusAdapter: JsonAdapter<SubscriptionStatus> =
      moshi.adapter(SubscriptionStatus::class.java, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "providerName")

  /**
   * The three date fields share this adapter, so the Moshi instance must be able to supply an
   * adapter for LocalDate.
   */
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
      emptySet(), "pausedDate")

  /**
   * Reads one JSON object and consumes all of it before failing with a JsonDataException that
   * lists every required field that is absent or null.
   */
  @Suppress("NULLABLE_TYPE_PARAMETER_AGAINST_NOT_NULL_TYPE_PARAMETER")
  override fun fromJson(reader: JsonReader): Subscription {
    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    var id: Int? = null
    var recurringAmountCents: Int? = null
    var currency: String? = null
    var currencyExponent: Int? = null
    var status: SubscriptionStatus? = null
    var providerName: String? = null
    var interval: String? = null
    var pausedDate: LocalDate? = null
    var unpausedDate: LocalDate? = null
    var onHoldDate: LocalDate? = null
    // Starts with every bit set; reading providerName, pausedDate, unpausedDate or onHoldDate
    // clears bit 5, 7, 8 or 9 respectively, matching that property's position in the constructor.
    var mask0: Int = 0xffffffff.toInt()
    // Set when a required property was explicitly null, so it is not reported twice.
    var idWasNull = false
    var recurringAmountCentsWasNull = false
    var currencyWasNull = false
    var currencyExponentWasNull = false
    var statusWasNull = false
    var intervalWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = intAdapter.fromJson(reader)
          // The null is recorded and the loop goes on, so every bad field ends up in one
          // exception; a later duplicate id with a value does not remove this entry.
          if (value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("id", "id", reader, missingProperty)
            idWasNull = true
          } else {
            id = value
          }
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("recurringAmountCents", "recurring_amount_cents", reader,
                missingProperty)
            recurringAmountCentsWasNull = true
          } else {
            recurringAmountCents = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("currency", "currency", reader, missingProperty)
            currencyWasNull = true
          } else {
            currency = value
          }
        }
        3 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("currencyExponent", "currency_exponent", reader,
                missingProperty)
            currencyExponentWasNull = true
          } else {
            currencyExponent = value
          }
        }
        4 -> {
          val value = subscriptionStatusAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("status", "status", reader, missingProperty)
            statusWasNull = true
          } else {
            status = value
          }
        }
        5 -> {
          providerName = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, and the value is null either way.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("interval", "interval", reader, missingProperty)
            intervalWasNull = true
          } else {
            interval = value
          }
        }
        7 -> {
          pausedDate = nullableLocalDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          unpausedDate = nullableLocalDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          onHoldDate = nullableLocalDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // Absence can only be known once the whole object is read, so these checks run after
    // endObject.
    if (!idWasNull && id == null) {
      missingProperty = JsonErrorCollector.missingProperty("id", "id", reader, missingProperty)
    }
    if (!recurringAmountCentsWasNull && recurringAmountCents == null) {
      missingProperty = JsonErrorCollector.missingProperty("recurringAmountCents", "recurring_amount_cents", reader,
          missingProperty)
    }
    if (!currencyWasNull && currency == null) {
      missingProperty = JsonErrorCollector.missingProperty("currency", "currency", reader, missingProperty)
    }
    if (!currencyExponentWasNull && currencyExponent == null) {
      missingProperty = JsonErrorCollector.missingProperty("currencyExponent", "currency_exponent", reader, missingProperty)
    }
    if (!statusWasNull && status == null) {
      missingProperty = JsonErrorCollector.missingProperty("status", "status", reader, missingProperty)
    }
    if (!intervalWasNull && interval == null) {
      missingProperty = JsonErrorCollector.missingProperty("interval", "interval", reader, missingProperty)
    }
    // The collected messages are joined with newlines into a single exception; the !! below rely
    // on each absent or null required field having added an entry to missingProperty.
    if (missingProperty.size != 0) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
    // 0xfffffc5f is all ones with bits 5, 7, 8 and 9 cleared (0x20 + 0x80 + 0x100 + 0x200 =
    // 0x3a0), which is the state when all four optional keys were read. If only provider_name and
    // paused_date appear, mask0 is 0xffffff5f, so bits 0x100 and 0x200 stay set and the else
    // branch sets unpausedDate and onHoldDate to null.
    return if (mask0 == 0xfffffc5f.toInt()) {
      @Suppress(
        "UNCHECKED_CAST",
        "UNUSED_EXPRESSION"
      )
      Subscription(
          id = id!!,
          recurringAmountCents = recurringAmountCents!!,
          currency = currency!!,
          currencyExponent = currencyExponent!!,
          status = status!!,
          providerName = providerName,
          interval = interval!!,
          pausedDate = pausedDate,
          unpausedDate = unpausedDate,
          onHoldDate = onHoldDate
      )
    } else {
      // Optional properties that were not read take their default value.
      Subscription(
          id = id!!,
          recurringAmountCents = recurringAmountCents!!,
          currency = currency!!,
          currencyExponent = currencyExponent!!,
          status = status!!,
          providerName = if ((mask0 and 0x20) != 0) null else providerName,
          interval = interval!!,
          pausedDate = if ((mask0 and 0x80) != 0) null else pausedDate,
          unpausedDate = if ((mask0 and 0x100) != 0) null else unpausedDate,
          onHoldDate = if ((mask0 and 0x200) != 0) null else onHoldDate
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: Subscription?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("recurring_amount_cents")
    intAdapter.toJson(writer, value.recurringAmountCents)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("currency_exponent")
    intAdapter.toJson(writer, value.currencyExponent)
    writer.name("status")
    subscriptionStatusAdapter.toJson(writer, value.status)
    writer.name("provider_name")
    // Moshi's JsonWriter drops a name followed by a null value unless serializeNulls is enabled,
    // so null optional fields may be missing from the output.
    nullableStringAdapter.toJson(writer, value.providerName)
    writer.name("interval")
    stringAdapter.toJson(writer, value.interval)
    writer.name("paused_date")
    nullableLocalDateAdapter.toJson(writer, value.pausedDate)
    writer.name("unpaused_date")
    nullableLocalDateAdapter.toJson(writer, value.unpausedDate)
    writer.name("on_hold_date")
    nullableLocalDateAdapter.toJson(writer, value.onHoldDate)
    writer.endObject()
  }

  /**
   * Names the adapter for debugging output; 40 is only the initial buffer capacity.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Subscription").append(')') }
}

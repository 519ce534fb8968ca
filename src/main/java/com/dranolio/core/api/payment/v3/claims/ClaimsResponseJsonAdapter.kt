/*
 * Moshi adapter that reads and writes ClaimsResponse under the claims and payment_token keys,
 * handing the list and the token to adapters taken from the Moshi instance. fromJson reads the
 * object once, skips unknown keys, keeps each known value in a local and notes which keys
 * appeared. Only after endObject does it check the required token, then throws every collected
 * problem as one JsonDataException. toJson writes both keys in a fixed order.
 */
package com.dranolio.core.api.payment.v3.claims

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ClaimsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClaimsResponse>() {
  /**
   * selectName returns the index of a matched name, so the when branches 0 and 1 depend on this
   * order; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("claims", "payment_token")

  private val nullableListOfNullableEAdapter: JsonAdapter<List<Claim>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Claim::class.java), emptySet(),
      "claims")

  private val paymentTokenAdapter: JsonAdapter<PaymentToken> =
      moshi.adapter(PaymentToken::class.java, emptySet(), "paymentToken")

  public override fun toString(): String = "GeneratedJsonAdapter(ClaimsResponse)"

  public override fun fromJson(reader: JsonReader): ClaimsResponse {
    // Problems are collected first and reported together after the whole object was read.
    var errors: Set<String> = emptySet()
    var claims: List<Claim>? = null
    var paymentToken: PaymentToken? = null
    var paymentTokenSetToNull = false
    // Bit 0 is cleared when the claims key is read, turning -1 into 0xfffffffe (-2), which the
    // return below tests to choose a constructor.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          claims = nullableListOfNullableEAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          val result = paymentTokenAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("paymentToken", "payment_token", reader, errors)
            // The flag keeps the check after the loop from also reporting this key as missing.
            paymentTokenSetToNull = true
          } else {
            paymentToken = result
          }
        }
      }
    }
    reader.endObject()
    if (paymentToken == null && !paymentTokenSetToNull) {
      errors = JsonErrorCollector.missingProperty("paymentToken", "payment_token", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Example: an object holding only payment_token leaves mask0 at -1 and uses the default for
    // claims, while an explicit "claims": null clears the bit and passes null, which gives the
    // same value.
    return if (mask0 == 0xfffffffe.toInt()) {
      ClaimsResponse(
          claims = claims,
          paymentToken = paymentToken!!
      )
    } else {
      // "claims" was absent, so its default value is used.
      ClaimsResponse(
          paymentToken = paymentToken!!
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: ClaimsResponse?) {
    if (`value` == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("claims")
    nullableListOfNullableEAdapter.toJson(writer, `value`.claims)
    writer.name("payment_token")
    paymentTokenAdapter.toJson(writer, `value`.paymentToken)
    writer.endObject()
  }
}

/*
 * Moshi adapter for PaymentToken, reading the token string and the expires_in integer, both
 * required. fromJson skips unknown keys and records an error for any known key given as null.
 * After the object ends, it also records each key that never appeared. It then throws all problems
 * as one JsonDataException joined by newlines. toJson needs a non-null value and writes token,
 * then expires_in.
 */
package com.dranolio.core.api.payment.v3.claims

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PaymentTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentToken>() {
  /**
   * The order fixes the indices: 0 is token and 1 is expires_in, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "expires_in")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "expiresIn")

  public override fun toString(): String = "GeneratedJsonAdapter(PaymentToken)"

  public override fun fromJson(reader: JsonReader): PaymentToken {
    // Problems are collected first and reported together after the whole object was read.
    var errors: Set<String> = emptySet()
    var token: String? = null
    var expiresIn: Int? = null
    var tokenSetToNull = false
    var expiresInSetToNull = false
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("token", "token", reader, errors)
            tokenSetToNull = true
          } else {
            token = result
          }
        }
        1 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("expiresIn", "expires_in", reader, errors)
            expiresInSetToNull = true
          } else {
            expiresIn = result
          }
        }
      }
    }
    reader.endObject()
    if (token == null && !tokenSetToNull) {
      errors = JsonErrorCollector.missingProperty("token", "token", reader, errors)
    }
    // Example: {"token":null} yields an unexpected-null entry for token and a missing entry for
    // expiresIn, reported together in one exception.
    if (expiresIn == null && !expiresInSetToNull) {
      errors = JsonErrorCollector.missingProperty("expiresIn", "expires_in", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! assumes the collector calls above left errors non-empty whenever a field is still
    // null.
    return PaymentToken(
        token = token!!,
        expiresIn = expiresIn!!
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: PaymentToken?) {
    // This throws instead of writing JSON null; wrap the adapter with nullSafe() to accept null
    // values.
    if (`value` == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, `value`.token)
    writer.name("expires_in")
    intAdapter.toJson(writer, `value`.expiresIn)
    writer.endObject()
  }
}

/*
 * Parses and writes Authentications as a JSON object of four booleans, sharing one Boolean adapter
 * for every key. The read loop matches names through the options table, stores non-null values,
 * masks and reports nulls, and skips unknown keys; after the object ends, absent unmasked keys are
 * reported too. Any collected message becomes one JsonDataException, so a false value is kept
 * while a null or missing one fails.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class AuthenticationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Authentications>() {
  /**
   * The when branches 0 to 3 depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("password",
      "facebook", "google", "apple")

  /**
   * Reused for all four keys; the name passed is simply the first property that needs it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "password")

  public override fun toString(): String = "GeneratedJsonAdapter(Authentications)"

  public override fun fromJson(reader: JsonReader): Authentications? {
    // Nullable holders tell "not yet seen" apart from a real false, which a plain Boolean could
    // not.
    var password: Boolean? = null
    var facebook: Boolean? = null
    var google: Boolean? = null
    var apple: Boolean? = null
    var _mask_password: Boolean = false
    var _mask_facebook: Boolean = false
    var _mask_google: Boolean = false
    var _mask_apple: Boolean = false
    var _errorsOpt: Set<String> = emptySet()

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val o = booleanAdapter.fromJson(reader)
          if (o == null) {
            // The mask keeps password from being reported again as missing once the loop ends.
            _mask_password = true
            _errorsOpt = JsonErrorCollector.unexpectedNull("password", "password", reader,
                _errorsOpt)
          } else {
            password = o
          }
        }
        1 -> {
          val o = booleanAdapter.fromJson(reader)
          if (o == null) {
            _mask_facebook = true
            _errorsOpt = JsonErrorCollector.unexpectedNull("facebook", "facebook", reader,
                _errorsOpt)
          } else {
            facebook = o
          }
        }
        2 -> {
          val o = booleanAdapter.fromJson(reader)
          if (o == null) {
            _mask_google = true
            _errorsOpt = JsonErrorCollector.unexpectedNull("google", "google", reader,
                _errorsOpt)
          } else {
            google = o
          }
        }
        3 -> {
          val o = booleanAdapter.fromJson(reader)
          if (o == null) {
            _mask_apple = true
            _errorsOpt = JsonErrorCollector.unexpectedNull("apple", "apple", reader,
                _errorsOpt)
          } else {
            apple = o
          }
        }
        -1 -> {
          // Unknown keys are discarded name and value together, so extra fields in the payload do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"password":true,"facebook":false,"google":null} masks google, so only apple is
    // reported missing across these checks.
    if (!_mask_password && password == null) {
      _errorsOpt = JsonErrorCollector.missingProperty("password", "password", reader, _errorsOpt)
    }
    if (!_mask_facebook && facebook == null) {
      _errorsOpt = JsonErrorCollector.missingProperty("facebook", "facebook", reader, _errorsOpt)
    }
    if (!_mask_google && google == null) {
      _errorsOpt = JsonErrorCollector.missingProperty("google", "google", reader, _errorsOpt)
    }
    if (!_mask_apple && apple == null) {
      _errorsOpt = JsonErrorCollector.missingProperty("apple", "apple", reader, _errorsOpt)
    }
    // Any collected message aborts parsing here, before the !! assertions run.
    if (_errorsOpt.size != 0) {
      throw JsonDataException(_errorsOpt.joinToString("\n"))
    }
    return Authentications(
      password = password!!,
      facebook = facebook!!,
      google = google!!,
      apple = apple!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Authentications?) {
    // Null input throws; wrap with nullSafe() to write JSON null.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are always written in this fixed order, all four every time.
    writer.beginObject()
    writer.name("password")
    booleanAdapter.toJson(writer, value_.password)
    writer.name("facebook")
    booleanAdapter.toJson(writer, value_.facebook)
    writer.name("google")
    booleanAdapter.toJson(writer, value_.google)
    writer.name("apple")
    booleanAdapter.toJson(writer, value_.apple)
    writer.endObject()
  }
}

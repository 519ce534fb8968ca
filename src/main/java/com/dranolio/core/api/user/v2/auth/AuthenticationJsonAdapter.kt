/*
 * Converts Authentication to and from a JSON object. Reading walks the object once, storing each
 * known value, skipping unknown keys and passing null or absent values to JsonErrorCollector
 * instead of failing at once. Only after the object closes does it throw one JsonDataException, if
 * the collector left messages; otherwise it builds the object. Writing emits all four keys in a
 * fixed order.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class AuthenticationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Authentication>() {
  /**
   * selectName returns the index in this list, so reordering these names changes which branch
   * reads each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("refresh_token",
      "id_token", "expires_in", "audience")

  /**
   * One String adapter serves refresh_token, id_token and audience; the name passed is simply the
   * first property using it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "refreshToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "expiresIn")

  public override fun toString(): String = "GeneratedJsonAdapter(Authentication)"

  public override fun fromJson(reader: JsonReader): Authentication? {
    var refreshToken: String? = null
    var idToken: String? = null
    var expiresIn: Int? = null
    var audience: String? = null
    // A mask marks a key present with a null value, so the missing-property check after the loop
    // does not report it again.
    var _mask_refreshToken: Boolean = false
    var _mask_idToken: Boolean = false
    var _mask_expiresIn: Boolean = false
    var _mask_audience: Boolean = false
    var _errorsOpt: Set<String> = emptySet()

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val o = stringAdapter.fromJson(reader)
          if (o == null) {
            _mask_refreshToken = true
            _errorsOpt = JsonErrorCollector.unexpectedNull("refreshToken", "refresh_token",
                reader, _errorsOpt)
          } else {
            refreshToken = o
          }
        }
        1 -> {
          val o = stringAdapter.fromJson(reader)
          if (o == null) {
            _mask_idToken = true
            _errorsOpt = JsonErrorCollector.unexpectedNull("idToken", "id_token", reader,
                _errorsOpt)
          } else {
            idToken = o
          }
        }
        2 -> {
          val o = intAdapter.fromJson(reader)
          if (o == null) {
            _mask_expiresIn = true
            _errorsOpt = JsonErrorCollector.unexpectedNull("expiresIn", "expires_in", reader,
                _errorsOpt)
          } else {
            expiresIn = o
          }
        }
        3 -> {
          val o = stringAdapter.fromJson(reader)
          if (o == null) {
            _mask_audience = true
            _errorsOpt = JsonErrorCollector.unexpectedNull("audience", "audience", reader,
                _errorsOpt)
          } else {
            audience = o
          }
        }
        -1 -> {
          // Key outside the options: consume its name and value so the loop reaches the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"refresh_token":null,"id_token":"a","expires_in":3600} masks refreshToken after
    // its null report and skips this check for it, so only audience reaches missingProperty below.
    if (!_mask_refreshToken && refreshToken == null) {
      _errorsOpt = JsonErrorCollector.missingProperty("refreshToken", "refresh_token", reader,
          _errorsOpt)
    }
    if (!_mask_idToken && idToken == null) {
      _errorsOpt = JsonErrorCollector.missingProperty("idToken", "id_token", reader, _errorsOpt)
    }
    if (!_mask_expiresIn && expiresIn == null) {
      _errorsOpt = JsonErrorCollector.missingProperty("expiresIn", "expires_in", reader, _errorsOpt)
    }
    if (!_mask_audience && audience == null) {
      _errorsOpt = JsonErrorCollector.missingProperty("audience", "audience", reader, _errorsOpt)
    }
    // Throwing only here puts every collected message in one exception, one per line, before any
    // !! assertion below runs.
    if (_errorsOpt.size != 0) {
      throw JsonDataException(_errorsOpt.joinToString("\n"))
    }
    return Authentication(
      refreshToken = refreshToken!!,
      idToken = idToken!!,
      expiresIn = expiresIn!!,
      audience = audience!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Authentication?) {
    // Null is refused instead of written as JSON null; Moshi's nullSafe() wrapper handles that
    // case before calling this.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("id_token")
    stringAdapter.toJson(writer, value_.idToken)
    writer.name("expires_in")
    intAdapter.toJson(writer, value_.expiresIn)
    writer.name("audience")
    stringAdapter.toJson(writer, value_.audience)
    writer.endObject()
  }
}

/*
 * Reads and writes AuthenticationResponse as a JSON object with user and authentication keys,
 * delegating each nested value to the adapter Moshi supplies for its type. Parsing follows a
 * collect-then-throw pattern: nulls and absent keys go to JsonErrorCollector, unknown keys are
 * skipped, and one JsonDataException is thrown after the object closes.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class AuthenticationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user",
      "authentication")

  /**
   * Nested adapters are looked up once at construction; an exception thrown inside a nested parse
   * leaves fromJson directly, since nothing here catches it.
   */
  private val authUserAdapter: JsonAdapter<AuthUser> = moshi.adapter<AuthUser>(AuthUser::class.java,
      emptySet(), "user")

  private val authenticationAdapter: JsonAdapter<Authentication> =
      moshi.adapter<Authentication>(Authentication::class.java, emptySet(), "authentication")

  public override fun toString(): String = "GeneratedJsonAdapter(AuthenticationResponse)"

  public override fun fromJson(reader: JsonReader): AuthenticationResponse? {
    var user: AuthUser? = null
    var authentication: Authentication? = null
    var _mask_user: Boolean = false
    var _mask_authentication: Boolean = false
    var _errorsOpt: Set<String> = emptySet()

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val o = authUserAdapter.fromJson(reader)
          if (o == null) {
            // Setting the mask stops the check after the loop from also reporting user as missing.
            _mask_user = true
            _errorsOpt = JsonErrorCollector.unexpectedNull("user", "user", reader, _errorsOpt)
          } else {
            user = o
          }
        }
        1 -> {
          val o = authenticationAdapter.fromJson(reader)
          if (o == null) {
            _mask_authentication = true
            _errorsOpt = JsonErrorCollector.unexpectedNull("authentication",
                "authentication", reader, _errorsOpt)
          } else {
            authentication = o
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only {"authentication":{...}} leaves user null and unmasked, so
    // user is reported missing here.
    if (!_mask_user && user == null) {
      _errorsOpt = JsonErrorCollector.missingProperty("user", "user", reader, _errorsOpt)
    }
    if (!_mask_authentication &&
        authentication == null) {
      _errorsOpt = JsonErrorCollector.missingProperty("authentication", "authentication", reader,
          _errorsOpt)
    }
    if (_errorsOpt.size != 0) {
      throw JsonDataException(_errorsOpt.joinToString("\n"))
    }
    // Reached only with an empty error set.
    return AuthenticationResponse(
      user = user!!,
      authentication = authentication!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AuthenticationResponse?) {
    // Null is refused; callers needing JSON null wrap the adapter with nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("user")
    authUserAdapter.toJson(writer, value_.user)
    writer.name("authentication")
    authenticationAdapter.toJson(writer, value_.authentication)
    writer.endObject()
  }
}

/*
 * Reads and writes CoreUserV2Response as a JSON object with the keys user and authentication. Each
 * value goes to the adapter Moshi supplies for CoreUserV2ApiModel or Auth. fromJson loops over the
 * keys, skips unknown ones, and builds the response once the object ends. toJson writes both keys
 * in a fixed order and throws on a null response.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CoreUserV2ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CoreUserV2Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user", "authentication")

  private val coreUserV2ApiModelAdapter: JsonAdapter<CoreUserV2ApiModel> =
      moshi.adapter(CoreUserV2ApiModel::class.java, emptySet(), "coreUser")

  private val nullableAuthAdapter: JsonAdapter<Auth?> = moshi.adapter(Auth::class.java, emptySet(),
      "auth")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CoreUserV2Response").append(')')
  }

  override fun fromJson(reader: JsonReader): CoreUserV2Response {
    var coreUser: CoreUserV2ApiModel? = null
    var auth: Auth? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // user must be present and non-null: a JSON null throws unexpectedNull here, and a
            // missing key throws missingProperty after the loop.
            coreUser = coreUserV2ApiModelAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("coreUser", "user", reader)
        }
        1 -> {
            // authentication may be absent or null, and then stays null.
            auth = nullableAuthAdapter.fromJson(reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoreUserV2Response(
      coreUser = coreUser ?: throw Util.missingProperty("coreUser", "user", reader),
      auth = auth
    )
  }

  override fun toJson(writer: JsonWriter, value_: CoreUserV2Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("user")
    coreUserV2ApiModelAdapter.toJson(writer, value_.coreUser)

    writer.name("authentication")
    nullableAuthAdapter.toJson(writer, value_.auth)

    writer.endObject()
  }
}

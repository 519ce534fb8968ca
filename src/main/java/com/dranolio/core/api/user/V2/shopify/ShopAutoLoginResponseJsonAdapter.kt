/*
 * Reads and writes ShopAutoLoginResponse as a JSON object with one access key, passing the nested
 * object to the Access adapter obtained from Moshi. fromJson skips unknown keys and throws
 * JsonDataException when access is null or absent. toJson rejects a null response and writes the
 * nested Access under the access key.
 */
package com.dranolio.core.api.user.V2.shopify

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException

public class ShopAutoLoginResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShopAutoLoginResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access")

    private val accessAdapter: JsonAdapter<Access> = moshi.adapter(Access::class.java,
        emptySet(), "access")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ShopAutoLoginResponse {
        var _errors = emptySet<String>()
        reader.beginObject()
        var access: Access? = null
        var _seenNull_access = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Problems inside the nested object, such as a missing url, are thrown from
                    // this call before this adapter's own checks run.
                    val _v = accessAdapter.fromJson(reader)
                    if (_v == null) {
                        _errors = _errors + Util.unexpectedNull("access", "access", reader).message.orEmpty()
                        _seenNull_access = true
                    } else {
                        access = _v
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an absent key adds a missing-property message here; an explicit null was already
        // reported inside the loop.
        if (access == null && !_seenNull_access) {
            _errors = _errors + Util.missingProperty("access", "access", reader).message.orEmpty()
        }
        if (_errors.isNotEmpty()) {
            throw JsonDataException(_errors.joinToString("\n"))
        }
        // This is reached only when access is set, because both failure cases throw above.
        return ShopAutoLoginResponse(
            access = access!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ShopAutoLoginResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access")
        accessAdapter.toJson(writer, value.access)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShopAutoLoginResponse)"
}

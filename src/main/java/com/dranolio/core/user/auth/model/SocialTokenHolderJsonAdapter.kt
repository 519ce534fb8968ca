/*
 * Reads and writes SocialTokenHolder as a JSON object with one access_token string, handing the
 * value itself to Moshi's String adapter. fromJson collects the token in a single pass and builds
 * the holder after endObject, and toJson writes the same single key.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialTokenHolderJsonAdapter(moshi: Moshi) : JsonAdapter<SocialTokenHolder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): SocialTokenHolder {
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                    -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                    // An explicit null value throws unexpectedNull; an absent key throws
                    // missingProperty only when the holder is built.
                    0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessToken", "access_token", reader)
            }
        }
        reader.endObject()
        return SocialTokenHolder(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialTokenHolder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }

    override fun toString(): String {
        // 12 + 27 is 39, the full length of the label, so nothing is cut.
        return "GeneratedJsonAdapter(SocialTokenHolder)".substring(0, 12 + 27)
    }
}

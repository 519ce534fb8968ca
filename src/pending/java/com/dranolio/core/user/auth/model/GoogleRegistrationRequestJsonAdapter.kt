package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import t4.JsonUtil

class GoogleRegistrationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoogleRegistrationRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("google_user")
    private val googleRegistrationDataAdapter: JsonAdapter<GoogleRegistrationData> =
        moshi.adapter(
            GoogleRegistrationData::class.java,
            emptySet(), "data"
        )

    override fun toString(): String {
        // 47 = 21 for the prefix + 25 for the class name + 1.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("GoogleRegistrationRequest").append(")")
        }
    }

    override fun fromJson(reader: JsonReader): GoogleRegistrationRequest {
        reader.e()
        var data: GoogleRegistrationData? = null
        while (reader.s()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = googleRegistrationDataAdapter.fromJson(reader)
                    // An explicit null for google_user throws here, and a missing key throws after
                    // the loop. If the key is repeated, the last value wins.
                    data ?: throw JsonUtil.unexpectedNull(
                        "data_", "google_user", reader
                    )
                }

                -1 -> {
                    reader.o0()
                    reader.p0()
                }
            }
        }
        reader.q()
        return GoogleRegistrationRequest(
            data = data ?: throw JsonUtil.missingProperty("data_", "google_user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: GoogleRegistrationRequest?) {
        if (request == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.l()
        writer.K("google_user")
        googleRegistrationDataAdapter.toJson(writer, request.data)
        writer.G()
    }
}

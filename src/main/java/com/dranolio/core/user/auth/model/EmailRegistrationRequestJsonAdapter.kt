/*
 * Reads and writes EmailRegistrationRequest as JSON with Moshi, passing the "user" object to the
 * Content adapter and "referral_id" to a nullable string adapter. fromJson records in a bit mask
 * whether referral_id was seen. It then calls the constructor directly, or, when the key was
 * absent, reflectively calls Kotlin's default-argument constructor so that the null default
 * applies.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class EmailRegistrationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailRegistrationRequest>() {
    /**
     * selectName returns the index of the matched name in this list, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "referral_id")

    private val contentAdapter: JsonAdapter<EmailRegistrationRequest.Content> =
            moshi.adapter(EmailRegistrationRequest.Content::class.java, emptySet(), "content")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "referrallId")

    @Volatile
    private var constructorRef: Constructor<EmailRegistrationRequest>? = null

    public override fun fromJson(reader: JsonReader): EmailRegistrationRequest {
        var _mask0 = -1
        reader.beginObject()
        var content: EmailRegistrationRequest.Content? = null
        var referrallId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content =
                        contentAdapter.fromJson(reader) ?: throw unexpectedNull("content", "user", reader)
                1 -> {
                    referrallId = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 2 stands for referrallId, so reading referral_id turns -1 into -3. A mask of -3
        // means every defaulted parameter was supplied, so the plain constructor can be used.
        if (_mask0 == (-3)) {
            return EmailRegistrationRequest(
                    content = content ?: throw missingProperty("content", "user", reader),
                    referrallId = referrallId
            )
        } else {
            // The mask and marker arguments make this constructor use the default for each
            // parameter whose bit is still set, which here gives a null referrallId.
            val localConstructor: Constructor<EmailRegistrationRequest> = this.constructorRef ?:
            EmailRegistrationRequest::class.java.getDeclaredConstructor(
                       EmailRegistrationRequest.Content::class.java, String::class.java, Int::class.javaPrimitiveType,
                       Util.DEFAULT_CONSTRUCTOR_MARKER
                   ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    content ?: throw missingProperty("content", "user", reader), referrallId, _mask0, null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: EmailRegistrationRequest?): Unit = when {
        value_ == null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        else -> value_.let {
            writer.beginObject()
            writer.name("user")
            contentAdapter.toJson(writer, it.content)
            writer.name("referral_id")
            nullableStringAdapter.toJson(writer, it.referrallId)
            writer.endObject()
        }
    }

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("EmailRegistrationRequest").append(')')
    }
}

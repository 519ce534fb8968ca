/*
 * Reads and writes GoogleRegistrationData as a flat JSON object of six fields, with one shared
 * String adapter and one shared Boolean adapter. fromJson records in a bit mask which of the two
 * defaulted fields appeared; when both appear it calls the primary constructor directly, otherwise
 * it calls the Kotlin default-arguments constructor found by reflection and cached in
 * constructorRef, passing the mask so omitted fields take their declared defaults. Missing or null
 * required fields throw.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleRegistrationDataJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleRegistrationData>() {
    /**
     * Order matters: selectName returns the position in this list, which the when branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "emails_allowed",
        "locale",
        "application_source",
        "platform_source",
        "terms_acceptance"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "token"
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType, emptySet(),
            "emailsAllowed"
        )

    @Volatile
    private var constructorRef: Constructor<GoogleRegistrationData>? =
        null

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("GoogleRegistrationData").append(")")
        }
    }

    override fun fromJson(reader: JsonReader): GoogleRegistrationData {
        var platformSource: String? = null
        // Placeholder only: when terms_acceptance is absent its mask bit stays set and the
        // constructor substitutes true.
        var termsAcceptance: Boolean = false
        reader.beginObject()
        var token: String? = null
        var emailsAllowed: Boolean? = null
        var locale: String? = null
        var applicationSource: String? = null
        // All bits set means every defaultable parameter uses its default; bit 0x10 stands for
        // parameter 4 (platformSource) and 0x20 for parameter 5 (termsAcceptance), and each is
        // cleared once its field is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token", "token", reader
                    )
                }

                1 -> {
                    emailsAllowed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emailsAllowed", "emails_allowed", reader
                        )
                }

                2 -> {
                    locale = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "locale", "locale", reader
                        )
                }

                3 -> {
                    applicationSource = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("applicationSource", "application_source", reader
                        )
                }

                4 -> {
                    platformSource = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platformSource", "platform_source", reader
                        )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    termsAcceptance = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("termsAcceptance", "terms_acceptance", reader
                        )
                    mask = mask and 0x20.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with 0x10 and 0x20 cleared is -49, so this branch runs only when both optional fields
        // were present; e.g. if only platform_source arrived, mask is -17 and the reflective path
        // is taken, keeping termsAcceptance's default of true.
        if (mask == -49) {
            // Both optional fields were read here, so platformSource is non-null and
            // termsAcceptance holds the parsed value; required fields still throw missingProperty
            // if absent.
            return GoogleRegistrationData(
                token = token ?: throw Util.missingProperty(
                    "token", "token", reader
                ),
                emailsAllowed = emailsAllowed ?: throw Util.missingProperty("emailsAllowed",
                    "emails_allowed", reader
                ),
                locale = locale ?: throw Util.missingProperty(
                    "locale", "locale", reader
                ),
                applicationSource = applicationSource ?: throw Util.missingProperty("applicationSource",
                    "application_source", reader
                ),
                platformSource = platformSource as String,
                termsAcceptance = termsAcceptance
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<GoogleRegistrationData>? =
                this.constructorRef
            if (localConstructor == null) {
                // Kotlin's synthetic constructor takes the six declared parameters, then the Int
                // mask, then a DefaultConstructorMarker, matching this signature.
                localConstructor = GoogleRegistrationData::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Parameters whose mask bit is still set receive their default, so the null
            // platformSource or placeholder false passed for them is ignored; the trailing null
            // fills the marker slot.
            return localConstructor.newInstance(
                token ?: throw Util.missingProperty(
                    "token", "token", reader
                ),
                emailsAllowed ?: throw Util.missingProperty("emailsAllowed",
                    "emails_allowed", reader
                ),
                locale ?: throw Util.missingProperty(
                    "locale", "locale", reader
                ),
                applicationSource ?: throw Util.missingProperty("applicationSource",
                    "application_source", reader
                ),
                platformSource, termsAcceptance, mask, null
            )
        }
    }

    /**
     * Writes all six fields every time, including the defaulted ones, so the output never relies
     * on the reader's defaults.
     */
    override fun toJson(writer: JsonWriter, data: GoogleRegistrationData?) {
        if (data == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, data.token)
        writer.name("emails_allowed")
        booleanAdapter.toJson(writer, data.emailsAllowed)
        writer.name("locale")
        stringAdapter.toJson(writer, data.locale)
        writer.name("application_source")
        stringAdapter.toJson(writer, data.applicationSource)
        writer.name("platform_source")
        stringAdapter.toJson(writer, data.platformSource)
        writer.name("terms_acceptance")
        booleanAdapter.toJson(writer, data.termsAcceptance)
        writer.endObject()
    }
}

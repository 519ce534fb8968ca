/*
 * Converts SocialRegistrationData to and from a JSON object with snake_case keys, using Moshi's
 * string and boolean adapters. fromJson reads the object in one pass and records in a bit mask
 * which defaulted properties appeared. The mask then chooses between the plain constructor and a
 * cached reflective defaults constructor. toJson always writes all six keys in a fixed order.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocialRegistrationDataJsonAdapter(moshi: Moshi) : JsonAdapter<SocialRegistrationData>() {
    /**
     * The option order fixes the indices that selectName returns, from 0 for access_token to 5 for
     * terms_acceptance, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "emails_allowed", "locale", "application_source",
            "platform_source", "terms_acceptance")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "emailsAllowed")

    /**
     * fromJson fills this the first time a defaulted property is absent; it is volatile so other
     * threads see the cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SocialRegistrationData>? = null

    override fun fromJson(reader: JsonReader): SocialRegistrationData {
        var accessToken: String? = null
        // false only fills the primitive slot; when the key is absent the mask bit stays set and
        // the constructor substitutes the property's default.
        var emailsAllowed: Boolean? = false
        var locale: String? = null
        var applicationSource: String? = null
        var platformSource: String? = null
        var termsAcceptance: Boolean? = false
        // All bits start set; reading emails_allowed, platform_source and terms_acceptance clears
        // bits 1, 4 and 5.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                    -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                    0 -> {
                    // A present key holding JSON null throws at once, while a missing key is only
                    // detected after the loop; a repeated key keeps its last value.
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                        "access_token", reader)
                }
                    1 -> {
                    emailsAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailsAllowed",
                        "emails_allowed", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                    2 -> {
                    locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale",
                        reader)
                }
                    3 -> {
                    applicationSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "applicationSource", "application_source", reader)
                }
                    4 -> {
                    platformSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platformSource",
                        "platform_source", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                    5 -> {
                    termsAcceptance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "termsAcceptance", "terms_acceptance", reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()

        // -51 means every property with a default value was present in the JSON
        return if (mask0 == -51) {
            // Clearing 0x2, 0x10 and 0x20 from -1 subtracts 0x32 (50) and gives -51, so all three
            // defaulted fields were read and no reflection is needed.
            SocialRegistrationData(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
                emailsAllowed = emailsAllowed!!,
                locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
                applicationSource = applicationSource ?: throw Util.missingProperty("applicationSource",
                    "application_source", reader),
                platformSource = platformSource as String,
                termsAcceptance = termsAcceptance!!
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the six properties, then an int mask
            // and a marker, and replaces every argument whose mask bit is set with its default.
            val localConstructor: Constructor<SocialRegistrationData> =
                this.constructorRef ?:
                    SocialRegistrationData::class.java.getDeclaredConstructor(String::class.java,
                        java.lang.Boolean.TYPE, String::class.java, String::class.java,
                        String::class.java, java.lang.Boolean.TYPE, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // Required strings still throw when absent; platformSource may be null here because
            // its default replaces it while bit 0x10 stays set.
            localConstructor.newInstance(
                accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
                emailsAllowed,
                locale ?: throw Util.missingProperty("locale", "locale", reader),
                applicationSource ?: throw Util.missingProperty("applicationSource", "application_source",
                    reader),
                platformSource,
                termsAcceptance,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SocialRegistrationData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, even one equal to its default, so the output always has six
        // keys.
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("emails_allowed")
        booleanAdapter.toJson(writer, value_.emailsAllowed)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("application_source")
        stringAdapter.toJson(writer, value_.applicationSource)
        writer.name("platform_source")
        stringAdapter.toJson(writer, value_.platformSource)
        writer.name("terms_acceptance")
        booleanAdapter.toJson(writer, value_.termsAcceptance)
        writer.endObject()
    }

    override fun toString(): String {
        // 19 + 25 is 44, the full length of the label, so the whole string is returned.
        return "GeneratedJsonAdapter(SocialRegistrationData)".substring(0, 19 + 25)
    }
}

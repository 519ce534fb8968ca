/*
 * Reads and writes EmailRegistrationData as a JSON object with eleven snake_case keys through
 * Moshi's streaming API. fromJson matches each key against options and decodes its value with one
 * of five adapters taken from the Moshi instance. It keeps per-property flags and a bit mask so
 * that absent, null and present values can be told apart. After the object closes it adds
 * missing-property messages, throws once if any message exists, and otherwise chooses one of two
 * constructor calls depending on whether the optional consent key was seen. toJson writes all
 * eleven keys in the order of options.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class EmailRegistrationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailRegistrationData>() {
    /**
     * selectName returns a name's index in this list. The when branches in fromJson are numbered
     * to match it, and index 10 is also the bit cleared in mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "password", "first_name", "last_name", "emails_allowed", "application_source", "platform_source",
        "locale", "gender", "terms_acceptance", "personalized_marketing_consent_idfa"
    )

    /**
     * This one adapter is shared by every String property; the name argument is only the first
     * property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email"
    )

    /**
     * Shared by emails_allowed and terms_acceptance, both of which must be non-null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "emailsAllowed"
    )

    private val platformSourceAdapter: JsonAdapter<PlatformSource> = moshi.adapter(
        PlatformSource::class.java, emptySet(), "platformSource"
    )

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
        "gender"
    )

    /**
     * javaObjectType asks for the boxed Boolean type, so this adapter can yield null for the
     * optional consent flag.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "personalizedMarketingConsentIdfa"
    )

    override fun fromJson(reader: JsonReader): EmailRegistrationData {
        // Problems found in the input, reported together once the object has been read
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var email: String? = null
        var password: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var emailsAllowed: Boolean? = null
        var applicationSource: String? = null
        var platformSource: PlatformSource? = null
        var locale: String? = null
        var gender: Gender? = null
        var termsAcceptance: Boolean? = null
        var personalizedMarketingConsentIdfa: Boolean? = null
        // A cleared bit marks a defaulted parameter that was present in the input
        var mask = -1
        // Set when a property was present but null, so it is not reported as missing as well
        var email_ = false
        var password_ = false
        var firstName_ = false
        var lastName_ = false
        var emailsAllowed_ = false
        var applicationSource_ = false
        var platformSource_ = false
        var locale_ = false
        var gender_ = false
        var termsAcceptance_ = false
        // Every key is consumed exactly once. Unknown keys go to the -1 branch, and for a repeated
        // key the last value read is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = this.stringAdapter.fromJson(reader)
                    if (email == null) {
                        errors = JsonErrorCollector.unexpectedNull("email", "email", reader, errors)
                        email_ = true
                    }
                }
                1 -> {
                    password = this.stringAdapter.fromJson(reader)
                    if (password == null) {
                        errors = JsonErrorCollector.unexpectedNull("password", "password", reader, errors)
                        password_ = true
                    }
                }
                2 -> {
                    firstName = this.stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "firstName", "first_name",
                            reader, errors
                        )
                        firstName_ = true
                    }
                }
                3 -> {
                    lastName = this.stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        errors = JsonErrorCollector.unexpectedNull("lastName", "last_name", reader, errors)
                        lastName_ = true
                    }
                }
                4 -> {
                    emailsAllowed = this.booleanAdapter.fromJson(reader)
                    // A JSON null for a required Boolean is recorded as an unexpected null. It is
                    // not treated as false.
                    if (emailsAllowed == null) {
                        errors = JsonErrorCollector.unexpectedNull("emailsAllowed", "emails_allowed",
                            reader, errors
                        )
                        emailsAllowed_ = true
                    }
                }
                5 -> {
                    applicationSource = this.stringAdapter.fromJson(reader)
                    if (applicationSource == null) {
                        errors = JsonErrorCollector.unexpectedNull("applicationSource", "application_source", reader, errors)
                        applicationSource_ = true
                    }
                }
                6 -> {
                    platformSource = this.platformSourceAdapter.fromJson(reader)
                    if (platformSource == null) {
                        errors = JsonErrorCollector.unexpectedNull("platformSource", "platform_source",
                            reader, errors
                        )
                        platformSource_ = true
                    }
                }
                7 -> {
                    locale = this.stringAdapter.fromJson(reader)
                    if (locale == null) {
                        errors = JsonErrorCollector.unexpectedNull("locale", "locale", reader, errors)
                        locale_ = true
                    }
                }
                8 -> {
                    gender = this.genderAdapter.fromJson(reader)
                    if (gender == null) {
                        errors = JsonErrorCollector.unexpectedNull("gender", "gender", reader, errors)
                        gender_ = true
                    }
                }
                9 -> {
                    termsAcceptance = this.booleanAdapter.fromJson(reader)
                    if (termsAcceptance == null) {
                        errors = JsonErrorCollector.unexpectedNull("termsAcceptance", "terms_acceptance", reader, errors)
                        termsAcceptance_ = true
                    }
                }
                10 -> {
                    // A JSON null is accepted here without any error, because this property is
                    // nullable.
                    personalizedMarketingConsentIdfa = this.nullableBooleanAdapter.fromJson(reader)
                    // 0x400 is bit 10, matching option index 10. Clearing it from -1 gives -1025,
                    // which records that the key was present even when its value was null.
                    mask = mask and 0x400.inv()
                }
            }
        }

        // Absence can only be judged once the whole object has been read, so the missing-property
        // checks come after endObject.
        reader.endObject()
        // A null here with the flag unset means the key never appeared. When the key held null,
        // the flag keeps it from being reported twice.
        if (!email_ && email == null) {
            errors = JsonErrorCollector.missingProperty("email", "email", reader, errors)
        }

        if (!password_ && password == null) {
            errors = JsonErrorCollector.missingProperty("password", "password", reader, errors)
        }

        if (!firstName_ && firstName == null) {
            errors = JsonErrorCollector.missingProperty("firstName", "first_name", reader, errors)
        }

        if (!lastName_ && lastName == null) {
            errors = JsonErrorCollector.missingProperty("lastName", "last_name", reader, errors)
        }

        if (!emailsAllowed_ && emailsAllowed == null) {
            errors = JsonErrorCollector.missingProperty("emailsAllowed", "emails_allowed", reader, errors)
        }

        if (!applicationSource_ && applicationSource == null) {
            errors = JsonErrorCollector.missingProperty(
                "applicationSource", "application_source",
                reader, errors
            )
        }

        if (!platformSource_ && platformSource == null) {
            errors = JsonErrorCollector.missingProperty("platformSource", "platform_source", reader, errors)
        }

        if (!locale_ && locale == null) {
            errors = JsonErrorCollector.missingProperty("locale", "locale", reader, errors)
        }

        if (!gender_ && gender == null) {
            errors = JsonErrorCollector.missingProperty("gender", "gender", reader, errors)
        }

        if (!termsAcceptance_ && termsAcceptance == null) {
            errors = JsonErrorCollector.missingProperty(
                "termsAcceptance", "terms_acceptance",
                reader, errors
            )
        }

        // Every collected message goes into one exception, each on its own line. Nothing is built
        // when at least one required property failed.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        } else if (mask == -1025) {
            // The casts rely on each null required value having added an entry to errors, which
            // sends the code to the throw above.
            return EmailRegistrationData(
                email as String, password as String,
                firstName as String,
                lastName as String,
                emailsAllowed as Boolean,
                applicationSource as String,
                platformSource as PlatformSource,
                locale as String,
                gender as Gender,
                termsAcceptance as Boolean,
                personalizedMarketingConsentIdfa
            )
        } else {
            // The consent property was absent: leave it to the constructor default
            return EmailRegistrationData(
                email as String, password as String,
                firstName as String,
                lastName as String,
                emailsAllowed as Boolean,
                applicationSource as String,
                platformSource as PlatformSource,
                locale as String,
                gender as Gender,
                termsAcceptance as Boolean
            )
        }
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: EmailRegistrationData?) {
        var value_ = value
        if (value_ == null) {
            val exceptionMessage = "value was null! Wrap in .nullSafe() to write nullable values."
            throw KotlinNullPointerException(exceptionMessage)
        }
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        this.stringAdapter.toJson(writer, value_.password)
        writer.name("first_name")
        this.stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        this.stringAdapter.toJson(writer, value_.lastName)
        writer.name("emails_allowed")
        this.booleanAdapter.toJson(writer, value_.emailsAllowed as Boolean)
        writer.name("application_source")
        this.stringAdapter.toJson(writer, value_.applicationSource)
        writer.name("platform_source")
        this.platformSourceAdapter.toJson(writer, value_.platformSource)
        writer.name("locale")
        this.stringAdapter.toJson(writer, value_.locale)
        writer.name("gender")
        this.genderAdapter.toJson(writer, value_.gender)
        writer.name("terms_acceptance")
        this.booleanAdapter.toJson(writer, value_.termsAcceptance as Boolean)
        // The consent key is always written. Its possibly null value is handed to the nullable
        // adapter instead of being skipped here.
        writer.name("personalized_marketing_consent_idfa")
        this.nullableBooleanAdapter.toJson(writer, value_.personalizedMarketingConsentIdfa)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(EmailRegistrationData)".
     */
    override fun toString(): String {
        val builder: java.lang.StringBuilder = java.lang.StringBuilder()
        builder.append("GeneratedJsonAdapter(")
        builder.append("EmailRegistrationData")
        builder.append(')')
        return builder.toString()
    }
}

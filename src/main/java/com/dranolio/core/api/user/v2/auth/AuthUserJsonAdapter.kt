/*
 * Converts AuthUser to and from JSON for Moshi. fromJson walks the object once, matching each key
 * against options by index, storing parsed values in nullable locals and noting nulls; after the
 * closing brace it checks for absent keys, then either throws one JsonDataException carrying every
 * collected error or builds the AuthUser. toJson writes all fourteen keys in declaration order.
 * The delegate adapters are resolved once at construction and shared across calls, so the adapter
 * keeps no per-call state.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

/**
 * The Moshi instance is used only during construction, to resolve the delegate adapters held in
 * the fields below; if it cannot supply one, construction fails.
 */
public class AuthUserJsonAdapter(moshi: Moshi) : JsonAdapter<AuthUser>() {

    /**
     * Key order here is the contract for fromJson: selectName returns a key's position in this
     * list, so index 0 is fl_uid and index 13 is staedium_equipments_pairing_completed. Inserting
     * or reordering a key requires renumbering every branch of the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fl_uid",
        "email",
        "first_name",
        "last_name",
        "emails_allowed",
        "gender",
        "picture_urls",
        "authentications",
        "created_at",
        "personalized_marketing_consent",
        "personalized_marketing_consent_sdk",
        "personalized_marketing_consent_was_set",
        "registration_completed",
        "staedium_equipments_pairing_completed",
    )

    /**
     * Requests the adapter for primitive int; the trailing name only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "flUid",
    )

    /**
     * One String adapter serves email, first_name and last_name, even though it is labelled with
     * email.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email",
    )

    /**
     * Shared by all six Boolean properties, from emails_allowed through
     * staedium_equipments_pairing_completed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "emailsAllowed",
    )

    /**
     * Gender, ProfilePictures and Authentications have no built-in Moshi adapter, so these three
     * lookups depend on what the given Moshi can build for those types.
     */
    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(
        Gender::class.java,
        emptySet(),
        "gender",
    )

    private val profilePicturesAdapter: JsonAdapter<ProfilePictures> = moshi.adapter(
        ProfilePictures::class.java,
        emptySet(),
        "pictureUrls",
    )

    private val authenticationsAdapter: JsonAdapter<Authentications> = moshi.adapter(
        Authentications::class.java,
        emptySet(),
        "authentications",
    )

    /**
     * created_at is delegated entirely to whatever Instant adapter the Moshi instance provides;
     * the wire format of the timestamp is decided there, not here.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "createdAt",
    )

    /**
     * Although the return type is nullable, every path either returns a constructed AuthUser or
     * throws.
     */
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): AuthUser? {
        // Each property starts null so that, after the loop, null means the key never produced a
        // usable value; a repeated key overwrites the earlier value, so the last non-null
        // occurrence wins.
        var flUid: Int? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var emailsAllowed: Boolean? = null
        var gender: Gender? = null
        var pictureUrls: ProfilePictures? = null
        var authentications: Authentications? = null
        var createdAt: Instant? = null
        var personalizedMarketingConsent: Boolean? = null
        var personalizedMarketingConsentSdk: Boolean? = null
        var personalizedMarketingConsentWasSet: Boolean? = null
        var registrationCompleted: Boolean? = null
        var staediumEquipmentsPairingCompleted: Boolean? = null

        // Errors are gathered rather than thrown immediately, so one malformed object reports all
        // of its problems together; each JsonErrorCollector call returns the set that replaces
        // this one.
        var errors: Set<String> = emptySet()

        // beginObject requires the next token to be an object; any other token makes the reader
        // throw before any field is read.
        reader.beginObject()

        // A seen flag is set only when a key is present with a null value. It stops the later
        // missing-key check from reporting the same property twice: a null field yields one
        // unexpectedNull report and no missingProperty report.
        var seenFlUid = false
        var seenEmail = false
        var seenFirstName = false
        var seenLastName = false
        var seenEmailsAllowed = false
        var seenGender = false
        var seenPictureUrls = false
        var seenAuthentications = false
        var seenCreatedAt = false
        var seenPersonalizedMarketingConsent = false
        var seenPersonalizedMarketingConsentSdk = false
        var seenPersonalizedMarketingConsentWasSet = false
        var seenRegistrationCompleted = false
        var seenStaediumEquipmentsPairingCompleted = false

        // Keys are handled in whatever order they arrive; the loop ends at the object's closing
        // brace.
        while (reader.hasNext()) {
            // selectName matches the next key against options and consumes it on success,
            // returning its index, or returns -1 without consuming it when the key is unknown.
            when (reader.selectName(options)) {

                0 -> {
                    val value = intAdapter.fromJson(reader)

                    // A JSON null for fl_uid is recorded as an error instead of stored, leaving
                    // flUid null; the same pattern repeats in every branch below.
                    if (value == null) {
                        seenFlUid = true
                        errors = JsonErrorCollector.unexpectedNull("flUid", "fl_uid", reader, errors)
                    } else {
                        flUid = value
                    }
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)

                    if (value == null) {
                        seenEmail = true
                        errors = JsonErrorCollector.unexpectedNull("email", "email", reader, errors)
                    } else {
                        email = value
                    }
                }

                2 -> {
                    val value = stringAdapter.fromJson(reader)

                    if (value == null) {
                        seenFirstName = true
                        errors = JsonErrorCollector.unexpectedNull("firstName", "first_name", reader, errors)
                    } else {
                        firstName = value
                    }
                }

                3 -> {
                    val value = stringAdapter.fromJson(reader)

                    if (value == null) {
                        seenLastName = true
                        errors = JsonErrorCollector.unexpectedNull("lastName", "last_name", reader, errors)
                    } else {
                        lastName = value
                    }
                }

                4 -> {
                    val value = booleanAdapter.fromJson(reader)

                    if (value == null) {
                        seenEmailsAllowed = true
                        errors = JsonErrorCollector.unexpectedNull(
                            "emailsAllowed",
                            "emails_allowed",
                            reader,
                            errors
                        )
                    } else {
                        emailsAllowed = value
                    }
                }

                5 -> {
                    val value = genderAdapter.fromJson(reader)

                    if (value == null) {
                        seenGender = true
                        errors = JsonErrorCollector.unexpectedNull("gender", "gender", reader, errors)
                    } else {
                        gender = value
                    }
                }

                6 -> {
                    val value = profilePicturesAdapter.fromJson(reader)

                    if (value == null) {
                        seenPictureUrls = true
                        errors = JsonErrorCollector.unexpectedNull("pictureUrls", "picture_urls", reader, errors)
                    } else {
                        pictureUrls = value
                    }
                }

                7 -> {
                    // Parses the whole nested authentications object, advancing the reader past it
                    // before the next key is selected.
                    val value = authenticationsAdapter.fromJson(reader)

                    if (value == null) {
                        seenAuthentications = true
                        errors = JsonErrorCollector.unexpectedNull(
                            "authentications",
                            "authentications",
                            reader,
                            errors
                        )
                    } else {
                        authentications = value
                    }
                }

                8 -> {
                    val value = instantAdapter.fromJson(reader)

                    if (value == null) {
                        seenCreatedAt = true
                        errors = JsonErrorCollector.unexpectedNull("createdAt", "created_at", reader, errors)
                    } else {
                        createdAt = value
                    }
                }

                9 -> {
                    val value = booleanAdapter.fromJson(reader)

                    if (value == null) {
                        seenPersonalizedMarketingConsent = true
                        errors = JsonErrorCollector.unexpectedNull(
                            "personalizedMarketingConsent",
                            "personalized_marketing_consent",
                            reader,
                            errors
                        )
                    } else {
                        personalizedMarketingConsent = value
                    }
                }

                10 -> {
                    val value = booleanAdapter.fromJson(reader)

                    if (value == null) {
                        seenPersonalizedMarketingConsentSdk = true
                        errors = JsonErrorCollector.unexpectedNull(
                            "personalizedMarketingConsentSdk",
                            "personalized_marketing_consent_sdk",
                            reader,
                            errors
                        )
                    } else {
                        personalizedMarketingConsentSdk = value
                    }
                }

                11 -> {
                    val value = booleanAdapter.fromJson(reader)

                    if (value == null) {
                        seenPersonalizedMarketingConsentWasSet = true
                        errors = JsonErrorCollector.unexpectedNull(
                            "personalizedMarketingConsentWasSet",
                            "personalized_marketing_consent_was_set",
                            reader,
                            errors
                        )
                    } else {
                        personalizedMarketingConsentWasSet = value
                    }
                }

                12 -> {
                    val value = booleanAdapter.fromJson(reader)

                    if (value == null) {
                        seenRegistrationCompleted = true
                        errors = JsonErrorCollector.unexpectedNull(
                            "registrationCompleted",
                            "registration_completed",
                            reader,
                            errors
                        )
                    } else {
                        registrationCompleted = value
                    }
                }

                13 -> {
                    val value = booleanAdapter.fromJson(reader)

                    if (value == null) {
                        seenStaediumEquipmentsPairingCompleted = true
                        errors = JsonErrorCollector.unexpectedNull(
                            "staediumEquipmentsPairingCompleted",
                            "staedium_equipments_pairing_completed",
                            reader,
                            errors
                        )
                    } else {
                        staediumEquipmentsPairingCompleted = value
                    }
                }

                -1 -> {
                    // Unknown keys are ignored: skipName drops the name that selectName left in
                    // place and skipValue discards its value, including any nested object or
                    // array, so extra fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace so the reader is left just after this object; the missing-key
        // checks below run with the reader at that position.
        reader.endObject()

        // A property is reported missing only if its key never appeared. Example:
        // {"fl_uid":7,"email":null} gives flUid = 7 with no report, one unexpectedNull for email
        // (seenEmail is true, so no missing report), and a missingProperty call for each of the
        // other 12 properties.
        if (!seenFlUid && flUid == null) {
            errors = JsonErrorCollector.missingProperty("flUid", "fl_uid", reader, errors)
        }
        if (!seenEmail && email == null) {
            errors = JsonErrorCollector.missingProperty("email", "email", reader, errors)
        }
        if (!seenFirstName && firstName == null) {
            errors = JsonErrorCollector.missingProperty("firstName", "first_name", reader, errors)
        }
        if (!seenLastName && lastName == null) {
            errors = JsonErrorCollector.missingProperty("lastName", "last_name", reader, errors)
        }
        if (!seenEmailsAllowed && emailsAllowed == null) {
            errors = JsonErrorCollector.missingProperty("emailsAllowed", "emails_allowed", reader, errors)
        }
        if (!seenGender && gender == null) {
            errors = JsonErrorCollector.missingProperty("gender", "gender", reader, errors)
        }
        if (!seenPictureUrls && pictureUrls == null) {
            errors = JsonErrorCollector.missingProperty("pictureUrls", "picture_urls", reader, errors)
        }
        if (!seenAuthentications && authentications == null) {
            errors = JsonErrorCollector.missingProperty("authentications", "authentications", reader, errors)
        }
        if (!seenCreatedAt && createdAt == null) {
            errors = JsonErrorCollector.missingProperty("createdAt", "created_at", reader, errors)
        }
        if (!seenPersonalizedMarketingConsent && personalizedMarketingConsent == null) {
            errors = JsonErrorCollector.missingProperty(
                "personalizedMarketingConsent",
                "personalized_marketing_consent",
                reader,
                errors
            )
        }
        if (!seenPersonalizedMarketingConsentSdk && personalizedMarketingConsentSdk == null) {
            errors = JsonErrorCollector.missingProperty(
                "personalizedMarketingConsentSdk",
                "personalized_marketing_consent_sdk",
                reader,
                errors
            )
        }
        if (!seenPersonalizedMarketingConsentWasSet && personalizedMarketingConsentWasSet == null) {
            errors = JsonErrorCollector.missingProperty(
                "personalizedMarketingConsentWasSet",
                "personalized_marketing_consent_was_set",
                reader,
                errors
            )
        }
        if (!seenRegistrationCompleted && registrationCompleted == null) {
            errors = JsonErrorCollector.missingProperty(
                "registrationCompleted",
                "registration_completed",
                reader,
                errors
            )
        }
        if (!seenStaediumEquipmentsPairingCompleted && staediumEquipmentsPairingCompleted == null) {
            errors = JsonErrorCollector.missingProperty(
                "staediumEquipmentsPairingCompleted",
                "staedium_equipments_pairing_completed",
                reader,
                errors
            )
        }

        // All collected messages go into one exception, joined by newlines, so callers see every
        // bad or absent field at once; nothing is constructed in that case.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Every local here was either filled with a non-null value or caused a collector call
        // above; a local still null at this point would make its !! throw NullPointerException.
        return AuthUser(
            flUid = flUid!!,
            email = email!!,
            firstName = firstName!!,
            lastName = lastName!!,
            emailsAllowed = emailsAllowed!!,
            gender = gender!!,
            pictureUrls = pictureUrls!!,
            authentications = authentications!!,
            createdAt = createdAt!!,
            personalizedMarketingConsent = personalizedMarketingConsent!!,
            personalizedMarketingConsentSdk = personalizedMarketingConsentSdk!!,
            personalizedMarketingConsentWasSet = personalizedMarketingConsentWasSet!!,
            registrationCompleted = registrationCompleted!!,
            staediumEquipmentsPairingCompleted = staediumEquipmentsPairingCompleted!!,
        )
    }

    /**
     * Writes every property unconditionally, in the same key order as options, so output always
     * carries all fourteen keys; none is skipped, since none can be null.
     */
    override fun toJson(writer: JsonWriter, value: AuthUser?) {
        // A null AuthUser is rejected rather than written as JSON null; callers needing null
        // output wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fl_uid")
        intAdapter.toJson(writer, value.flUid)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("emails_allowed")
        booleanAdapter.toJson(writer, value.emailsAllowed)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("picture_urls")
        profilePicturesAdapter.toJson(writer, value.pictureUrls)
        writer.name("authentications")
        authenticationsAdapter.toJson(writer, value.authentications)
        writer.name("created_at")
        // The timestamp text is whatever the Instant adapter from Moshi produces, and fromJson
        // reads it back through that same adapter, so round trips depend on that adapter alone.
        instantAdapter.toJson(writer, value.createdAt)
        writer.name("personalized_marketing_consent")
        booleanAdapter.toJson(writer, value.personalizedMarketingConsent)
        writer.name("personalized_marketing_consent_sdk")
        booleanAdapter.toJson(writer, value.personalizedMarketingConsentSdk)
        writer.name("personalized_marketing_consent_was_set")
        booleanAdapter.toJson(writer, value.personalizedMarketingConsentWasSet)
        writer.name("registration_completed")
        booleanAdapter.toJson(writer, value.registrationCompleted)
        writer.name("staedium_equipments_pairing_completed")
        booleanAdapter.toJson(writer, value.staediumEquipmentsPairingCompleted)
        writer.endObject()
    }

    /**
     * Returns a fixed label identifying this adapter as the one for AuthUser when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AuthUser)"
}

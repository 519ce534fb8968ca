/*
 * Converts a User to and from a JSON object with snake_case keys, handing each property's value to
 * an adapter taken from the Moshi instance at construction. Reading walks the object once and
 * matches each key against a fixed name table. Values go into nullable locals, and per-property
 * flags record keys that arrived as explicit nulls. After the object closes, each property that
 * never arrived is reported, all collected messages are thrown together in one JsonDataException,
 * and a User is built only when nothing was collected. Writing emits the same fourteen keys under
 * the same names the reader's table uses.
 */
package com.dranolio.core.api.user.v2.profile

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

/**
 * Uses the Moshi instance only to look up the child adapters once, at construction; fromJson and
 * toJson keep all per-call state in locals.
 */
class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * Key table for selectName: each name's position is the index matched in fromJson's when
     * branches (fl_uid is 0, staedium_equipments_pairing_completed is 13), so reordering or
     * inserting a name here needs the same change in those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fl_uid", "email",
            "first_name", "last_name", "gender", "picture_urls", "created_at", "authentications",
            "emails_allowed", "personalized_marketing_consent", "personalized_marketing_consent_sdk",
            "personalized_marketing_consent_was_set", "registration_completed",
            "staedium_equipments_pairing_completed")

    /**
     * The last argument of each lookup is a property name Moshi can use in its error messages; int
     * is requested as the primitive type because flUid is a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "flUid")

    /**
     * One String adapter serves email, first_name and last_name; its label names only the first of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val pictureUrlsAdapter: JsonAdapter<PictureUrls> = moshi.adapter(PictureUrls::class.java, emptySet(),
            "pictureUrls")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
            "createdAt")

    private val authenticationsAdapter: JsonAdapter<Authentications> =
        moshi.adapter(Authentications::class.java, emptySet(), "authentications")

    /**
     * Shared by all six Boolean properties, from emails_allowed through
     * staedium_equipments_pairing_completed; its label names only the first.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "emailsAllowed")

    /**
     * Reads one JSON object into a User and collects every null and missing-key problem before
     * failing, rather than stopping at the first one. For example, {"fl_uid":7,"email":null} with
     * no other keys goes through unexpectedNull for email and through missingProperty for the
     * other twelve keys, and then everything is thrown at once.
     */
    override fun fromJson(reader: JsonReader): User? {
        // Error set threaded through every JsonErrorCollector call: each call receives the current
        // set, and its return value replaces it.
        var result: Set<String> = emptySet()
        // Moshi's beginObject fails if the next token is not an object, so arrays or scalars never
        // reach the loop.
        reader.beginObject()

        // Every property starts as null, so after the loop a null means either that the key never
        // came or that it came with a JSON null.
        var flUid: Int? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var gender: Gender? = null
        var pictureUrls: PictureUrls? = null
        var createdAt: Instant? = null
        var authentications: Authentications? = null
        var emailsAllowed: Boolean? = null
        var personalizedMarketingConsent: Boolean? = null
        var personalizedMarketingConsentSdk: Boolean? = null
        var personalizedMarketingConsentWasSet: Boolean? = null
        var registrationCompleted: Boolean? = null
        var staediumEquipmentsPairingCompleted: Boolean? = null
        // These flags tell those two cases apart. A flag is set only when its key arrived with
        // null, which has already been reported, so the missing-key check below skips that
        // property and it is not reported twice.
        var flUidSet = false
        var emailSet = false
        var firstNameSet = false
        var lastNameSet = false
        var genderSet = false
        var pictureUrlsSet = false
        var createdAtSet = false
        var authenticationsSet = false
        var emailsAllowedSet = false
        var personalizedMarketingConsentSet = false
        var personalizedMarketingConsentSdkSet = false
        var personalizedMarketingConsentWasSetSet = false
        var registrationCompletedSet = false
        var staediumEquipmentsPairingCompletedSet = false
        // Keys may come in any order; each pass consumes exactly one name and its value.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 selectName leaves the name unread, so the name must be skipped before
                    // its value; unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // Every numbered branch follows the same pattern: a non-null value is stored, and
                // a null is reported and flagged. A repeated key overwrites the earlier value, but
                // a later null leaves the earlier value in place while still recording the error.
                0 -> {
                    val flUidValue = intAdapter.fromJson(reader)
                    if (flUidValue == null) {
                        result = JsonErrorCollector.unexpectedNull("flUid", "fl_uid", reader, result)
                        flUidSet = true
                    } else flUid = flUidValue
                }
                1 -> {
                    val emailValue = stringAdapter.fromJson(reader)
                    if (emailValue == null) {
                        result = JsonErrorCollector.unexpectedNull("email", "email", reader, result)
                        emailSet = true
                    } else email = emailValue
                }
                2 -> {
                    val firstNameValue = stringAdapter.fromJson(reader)
                    if (firstNameValue == null) {
                        result = JsonErrorCollector.unexpectedNull("firstName", "first_name", reader, result)
                        firstNameSet = true
                    } else firstName = firstNameValue
                }
                3 -> {
                    val lastNameValue = stringAdapter.fromJson(reader)
                    if (lastNameValue == null) {
                        result = JsonErrorCollector.unexpectedNull("lastName", "last_name", reader, result)
                        lastNameSet = true
                    } else lastName = lastNameValue
                }
                // How gender text maps to a Gender, including unknown values, is decided by the
                // adapter Moshi supplied, not here.
                4 -> {
                    val genderValue = genderAdapter.fromJson(reader)
                    if (genderValue == null) {
                        result = JsonErrorCollector.unexpectedNull("gender", "gender", reader, result)
                        genderSet = true
                    } else gender = genderValue
                }
                5 -> {
                    val pictureUrlsValue = pictureUrlsAdapter.fromJson(reader)
                    if (pictureUrlsValue == null) {
                        result = JsonErrorCollector.unexpectedNull("pictureUrls", "picture_urls", reader, result)
                        pictureUrlsSet = true
                    } else pictureUrls = pictureUrlsValue
                }
                6 -> {
                    // The accepted text format for created_at is set by the Instant adapter the
                    // Moshi instance provides.
                    val createdAtValue = instantAdapter.fromJson(reader)
                    if (createdAtValue == null) {
                        result = JsonErrorCollector.unexpectedNull("createdAt", "created_at", reader, result)
                        createdAtSet = true
                    } else createdAt = createdAtValue
                }
                7 -> {
                    val authenticationsValue = authenticationsAdapter.fromJson(reader)
                    if (authenticationsValue == null) {
                        result = JsonErrorCollector.unexpectedNull("authentications", "authentications", reader, result)
                        authenticationsSet = true
                    } else authentications = authenticationsValue
                }
                8 -> {
                    val emailsAllowedValue = booleanAdapter.fromJson(reader)
                    if (emailsAllowedValue == null) {
                        result = JsonErrorCollector.unexpectedNull("emailsAllowed", "emails_allowed",
                            reader, result)
                        emailsAllowedSet = true
                    } else emailsAllowed = emailsAllowedValue
                }
                9 -> {
                    val personalizedMarketingConsentValue = booleanAdapter.fromJson(reader)
                    if (personalizedMarketingConsentValue == null) {
                        result = JsonErrorCollector.unexpectedNull("personalizedMarketingConsent",
                            "personalized_marketing_consent", reader, result)
                        personalizedMarketingConsentSet = true
                    } else personalizedMarketingConsent = personalizedMarketingConsentValue
                }
                10 -> {
                    val personalizedMarketingConsentSdkValue = booleanAdapter.fromJson(reader)
                    if (personalizedMarketingConsentSdkValue == null) {
                        result = JsonErrorCollector.unexpectedNull("personalizedMarketingConsentSdk",
                            "personalized_marketing_consent_sdk", reader, result)
                        personalizedMarketingConsentSdkSet = true
                    } else personalizedMarketingConsentSdk = personalizedMarketingConsentSdkValue
                }
                11 -> {
                    val personalizedMarketingConsentWasSetValue = booleanAdapter.fromJson(reader)
                    if (personalizedMarketingConsentWasSetValue == null) {
                        result = JsonErrorCollector.unexpectedNull("personalizedMarketingConsentWasSet",
                            "personalized_marketing_consent_was_set", reader, result)
                        personalizedMarketingConsentWasSetSet = true
                    } else personalizedMarketingConsentWasSet = personalizedMarketingConsentWasSetValue
                }
                12 -> {
                    val registrationCompletedValue = booleanAdapter.fromJson(reader)
                    if (registrationCompletedValue == null) {
                        result = JsonErrorCollector.unexpectedNull("registrationCompleted",
                            "registration_completed", reader, result)
                        registrationCompletedSet = true
                    } else registrationCompleted = registrationCompletedValue
                }
                13 -> {
                    val staediumEquipmentsPairingCompletedValue = booleanAdapter.fromJson(reader)
                    if (staediumEquipmentsPairingCompletedValue == null) {
                        result = JsonErrorCollector.unexpectedNull("staediumEquipmentsPairingCompleted",
                            "staedium_equipments_pairing_completed", reader, result)
                        staediumEquipmentsPairingCompletedSet = true
                    } else staediumEquipmentsPairingCompleted =
                        staediumEquipmentsPairingCompletedValue
                }
            }
        }
        // The object is closed before the checks, so it is fully consumed and the reader is past
        // it when it is handed to the missing-property calls.
        reader.endObject()

        // A property counts as missing only if it is still null and was never flagged as an
        // explicit null. For example, with no fl_uid key, flUid stays null and flUidSet stays
        // false, so this branch runs.
        result = if ((flUid == null) && !flUidSet) {
            JsonErrorCollector.missingProperty("flUid", "fl_uid", reader, result)
        } else result
        result = if ((email == null) && !emailSet) {
            JsonErrorCollector.missingProperty("email", "email", reader, result)
        } else result
        result = if ((firstName == null) && !firstNameSet) {
            JsonErrorCollector.missingProperty("firstName", "first_name", reader, result)
        } else result
        result = if ((lastName == null) && !lastNameSet) {
            JsonErrorCollector.missingProperty("lastName", "last_name", reader, result)
        } else result
        result = if ((gender == null) && !genderSet) {
            JsonErrorCollector.missingProperty("gender", "gender", reader, result)
        } else result
        result = if ((pictureUrls == null) && !pictureUrlsSet) {
            JsonErrorCollector.missingProperty("pictureUrls", "picture_urls", reader, result)
        } else result
        result = if ((createdAt == null) && !createdAtSet) {
            JsonErrorCollector.missingProperty("createdAt", "created_at", reader, result)
        } else result
        result = if ((authentications == null) && !authenticationsSet) {
            JsonErrorCollector.missingProperty("authentications", "authentications", reader, result)
        } else result
        result = if ((emailsAllowed == null) && !emailsAllowedSet) {
            JsonErrorCollector.missingProperty("emailsAllowed", "emails_allowed", reader, result)
        } else result
        result = if ((personalizedMarketingConsent == null) && !personalizedMarketingConsentSet) {
            JsonErrorCollector.missingProperty("personalizedMarketingConsent", "personalized_marketing_consent", reader, result)
        } else result
        result = if ((personalizedMarketingConsentSdk == null) && !personalizedMarketingConsentSdkSet) {
            JsonErrorCollector.missingProperty("personalizedMarketingConsentSdk", "personalized_marketing_consent_sdk",
                reader, result)
        } else result
        result = if ((personalizedMarketingConsentWasSet == null) && !personalizedMarketingConsentWasSetSet) {
            JsonErrorCollector.missingProperty("personalizedMarketingConsentWasSet",
                "personalized_marketing_consent_was_set", reader, result)
        } else result
        result = if ((registrationCompleted == null) && !registrationCompletedSet) {
            JsonErrorCollector.missingProperty("registrationCompleted", "registration_completed", reader, result)
        } else result
        result = if ((staediumEquipmentsPairingCompleted == null) && !staediumEquipmentsPairingCompletedSet) {
            JsonErrorCollector.missingProperty("staediumEquipmentsPairingCompleted", "staedium_equipments_pairing_completed",
                reader, result)
        } else result
        // All collected messages go into one exception, one per line; nothing is built if any call
        // added to the set.
        if (result.size != 0) throw JsonDataException(result.joinToString("\n"))
        // Reached only with an empty error set; each non-null assertion expects its property to
        // have been read with a non-null value.
        val _result = User(flUid = flUid!!, email = email!!, firstName = firstName!!,
                lastName = lastName!!, gender = gender!!, pictureUrls = pictureUrls!!,
                createdAt = createdAt!!, authentications = authentications!!, emailsAllowed
                = emailsAllowed!!, personalizedMarketingConsent = personalizedMarketingConsent!!,
                personalizedMarketingConsentSdk = personalizedMarketingConsentSdk!!,
                personalizedMarketingConsentWasSet = personalizedMarketingConsentWasSet!!,
                registrationCompleted = registrationCompleted!!, staediumEquipmentsPairingCompleted =
                staediumEquipmentsPairingCompleted!!)

        return _result
    }

    /**
     * Writes a User as one object with all fourteen keys, in the same order and under the same
     * names as the options table. Each value goes through the same child adapter used to read it.
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        // A null User is rejected rather than written as JSON null; the message points to
        // nullSafe, which wraps an adapter so that it reads and writes null itself.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fl_uid")
        intAdapter.toJson(writer, value_.flUid)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("picture_urls")
        pictureUrlsAdapter.toJson(writer, value_.pictureUrls)
        writer.name("created_at")
        instantAdapter.toJson(writer, value_.createdAt)
        writer.name("authentications")
        authenticationsAdapter.toJson(writer, value_.authentications)
        writer.name("emails_allowed")
        booleanAdapter.toJson(writer, value_.emailsAllowed)
        writer.name("personalized_marketing_consent")
        booleanAdapter.toJson(writer, value_.personalizedMarketingConsent)
        writer.name("personalized_marketing_consent_sdk")
        booleanAdapter.toJson(writer, value_.personalizedMarketingConsentSdk)
        writer.name("personalized_marketing_consent_was_set")
        booleanAdapter.toJson(writer, value_.personalizedMarketingConsentWasSet)
        writer.name("registration_completed")
        booleanAdapter.toJson(writer, value_.registrationCompleted)
        writer.name("staedium_equipments_pairing_completed")
        booleanAdapter.toJson(writer, value_.staediumEquipmentsPairingCompleted)
        writer.endObject()
    }

    /**
     * Label returned when this adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(User)"
    }
}

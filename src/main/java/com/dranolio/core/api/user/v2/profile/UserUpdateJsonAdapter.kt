/*
 * Converts UserUpdate to and from a JSON object by hand, using Moshi. fromJson matches each key
 * against a fixed option table by index and hands the value to a String, Gender or Boolean adapter
 * obtained once at construction. toJson writes the same eleven keys in the same order. Both
 * directions depend on the table order, the index branches and the written names agreeing with the
 * @Json names on UserUpdate.
 */
package com.dranolio.core.api.user.v2.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdate>() {
    /**
     * The position of each name here is the index that selectName returns, so reordering or
     * inserting a name means renumbering every branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "first_name",
            "last_name", "gender", "emails_allowed", "personalized_marketing_consent",
            "personalized_marketing_consent_sdk", "personalized_marketing_consent_idfa", "password",
          "password_confirmation", "current_password")

    /**
     * The third argument is a field name that Moshi uses only to describe the adapter in error
     * messages. The one String adapter serves all five text fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "email")

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
            emptySet(), "gender")

    /**
     * javaObjectType asks for boxed java.lang.Boolean, so JSON null can map to a Kotlin null
     * rather than a primitive false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "emailsAllowed")

    override fun toString(): String = "GeneratedJsonAdapter(UserUpdate)"

    /**
     * Starts every field as null, so a missing key and an explicit JSON null give the same result.
     * For a key that appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): UserUpdate {
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var gender: Gender? = null
        var emailsAllowed: Boolean? = null
        var personalizedMarketingConsent: Boolean? = null
        var personalizedMarketingConsentSdk: Boolean? = null
        var personalizedMarketingConsentIdfa: Boolean? = null
        var password: String? = null
        var passwordConfirmation: String? = null
        var currentPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, for example 4 for "emails_allowed", or -1 for a
            // name not in the table.
            when (reader.selectName(options)) {
                0 -> email = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> gender = nullableGenderAdapter.fromJson(reader)
                4 -> emailsAllowed = nullableBooleanAdapter.fromJson(reader)
                5 -> personalizedMarketingConsent = nullableBooleanAdapter.fromJson(reader)
                6 -> personalizedMarketingConsentSdk = nullableBooleanAdapter.fromJson(reader)
                7 -> personalizedMarketingConsentIdfa = nullableBooleanAdapter.fromJson(reader)
                8 -> password = nullableStringAdapter.fromJson(reader)
                9 -> passwordConfirmation = nullableStringAdapter.fromJson(reader)
              10 -> currentPassword = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // When selectName returns -1 it leaves the name unread, so skipName must run
                    // first; then skipValue drops the whole value, even a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is validated here, so a password without a matching confirmation passes through
        // unchanged.
        return UserUpdate(
                email = email,
                firstName = firstName,
                lastName = lastName,
                gender = gender,
                emailsAllowed = emailsAllowed,
                personalizedMarketingConsent = personalizedMarketingConsent,
                personalizedMarketingConsentSdk = personalizedMarketingConsentSdk,
                personalizedMarketingConsentIdfa = personalizedMarketingConsentIdfa,
                password = password,
                passwordConfirmation = passwordConfirmation,
                currentPassword = currentPassword
                )
    }

    /**
     * Writes every key even when its value is null. The writer's serializeNulls setting decides
     * whether such a pair is emitted as null or left out.
     */
    override fun toJson(writer: JsonWriter, value_: UserUpdate?) {
        // A null root is refused; wrapping with nullSafe() writes it as JSON null instead.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("emails_allowed")
        nullableBooleanAdapter.toJson(writer, value_.emailsAllowed)
        writer.name("personalized_marketing_consent")
        nullableBooleanAdapter.toJson(writer, value_.personalizedMarketingConsent)
        writer.name("personalized_marketing_consent_sdk")
        nullableBooleanAdapter.toJson(writer, value_.personalizedMarketingConsentSdk)
        writer.name("personalized_marketing_consent_idfa")
        nullableBooleanAdapter.toJson(writer, value_.personalizedMarketingConsentIdfa)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("password_confirmation")
        nullableStringAdapter.toJson(writer, value_.passwordConfirmation)
        writer.name("current_password")
        nullableStringAdapter.toJson(writer, value_.currentPassword)
        // Closes the object that beginObject opened; without it the writer would hold an
        // unfinished document.
        writer.endObject()
    }
}

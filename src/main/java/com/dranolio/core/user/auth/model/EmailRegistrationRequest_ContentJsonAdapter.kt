/*
 * Converts EmailRegistrationRequest.Content to and from the flat JSON object sent under "user".
 * fromJson reads each known key by its index in options, rejects explicit nulls for non-null
 * fields, skips unknown keys, and tracks in _mask0 which of the three defaulted fields appeared.
 * If all three appeared it calls the constructor directly; otherwise it reflectively calls the
 * default-argument constructor, cached in constructorRef, and passes it the mask. toJson writes
 * all ten keys in declaration order.
 */
package com.dranolio.core.user.auth.model

import com.dranolio.api.apimodel.Gender
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class EmailRegistrationRequest_ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailRegistrationRequest.Content>() {
    /**
     * Each name's position is the index selectName returns, and these indexes match the when
     * branches 0 to 9. Reordering this list without changing those branches would send values to
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "first_name",
            "last_name", "emails_allowed", "application_source", "platform_source", "locale", "gender",
            "terms_acceptance")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "emailsAllowed")

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
            emptySet(), "gender")

    /**
     * Looked up by the first fromJson call that leaves a defaulted field out, then reused. Threads
     * racing on that first call may repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmailRegistrationRequest.Content>? = null

    public override fun fromJson(reader: JsonReader): EmailRegistrationRequest.Content {
        var _mask0 = -1
        reader.beginObject()
        var email: String? = null
        var password: String? = null
        var firstName: String? = null
        var lastName: String? = null
        // This false, and the null for platformSource, are placeholders. They reach the object
        // only on the reflective path, where the constructor replaces each one with its own
        // default because that field's mask bit is still set.
        var emailsAllowed: Boolean? = false
        var applicationSource: String? = null
        var platformSource: String? = null
        var locale: String? = null
        var gender: Gender? = null
        var termsAcceptance: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but null is rejected here through unexpectedNull, while a
                // key that never appears is caught after the loop by missingProperty.
                0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password", "password", reader)
                2 -> firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName", "first_name", reader)
                3 -> lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName", "last_name", reader)
                4 -> {
                    emailsAllowed = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("emailsAllowed",
                            "emails_allowed", reader)
                    // Each defaulted field owns the bit for its parameter position: emailsAllowed
                    // is parameter 4, so 0x10; platformSource is parameter 6, so 0x40;
                    // termsAcceptance is parameter 9, so 0x200.
                    _mask0 = _mask0 and (0x10).inv()
                }
                5 -> applicationSource = stringAdapter.fromJson(reader) ?: throw unexpectedNull("applicationSource",
                        "application_source", reader)
                6 -> {
                    platformSource = stringAdapter.fromJson(reader) ?: throw unexpectedNull("platformSource",
                            "platform_source", reader)
                    _mask0 = _mask0 and (0x40).inv()
                }
                7 -> locale = stringAdapter.fromJson(reader) ?: throw unexpectedNull("locale", "locale", reader)
                // gender accepts a JSON null, and since it has no mask bit, it stays null when the
                // key is missing.
                8 -> gender = nullableGenderAdapter.fromJson(reader)
                9 -> {
                    termsAcceptance = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("termsAcceptance",
                            "terms_acceptance", reader)
                    _mask0 = _mask0 and (0x200).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -593 is -1 with bits 0x10, 0x40 and 0x200 cleared (592 in total). This branch therefore
        // runs only when all three defaulted keys were read, which also guarantees that the as
        // casts below see non-null values.
        if (_mask0 == (-593)) {
            return EmailRegistrationRequest.Content(
                    email = email ?: throw missingProperty("email", "email", reader),
                    password = password ?: throw missingProperty("password", "password", reader),
                    firstName = firstName ?: throw missingProperty("firstName", "first_name", reader),
                    lastName = lastName ?: throw missingProperty("lastName", "last_name", reader),
                    emailsAllowed = emailsAllowed as Boolean,
                    applicationSource = applicationSource ?: throw missingProperty("applicationSource",
                            "application_source", reader),
                    platformSource = platformSource as String,
                    locale = locale ?: throw missingProperty("locale", "locale", reader),
                    gender = gender,
                    termsAcceptance = termsAcceptance as Boolean
            )
        } else {
            // Example: JSON with emails_allowed and terms_acceptance but no platform_source leaves
            // _mask0 at -529. Bit 0x40 is still set, so the constructor sets platformSource to
            // "android" instead of the null placeholder.
            val localConstructor: Constructor<EmailRegistrationRequest.Content> = this.constructorRef ?:
            EmailRegistrationRequest.Content::class.java.getDeclaredConstructor(String::class.java,
                   String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                   String::class.java, String::class.java, String::class.java, Gender::class.java,
                   Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                   Util.DEFAULT_CONSTRUCTOR_MARKER)
                   .also { this.constructorRef = it }
            return localConstructor.newInstance(
                    email ?: throw missingProperty("email", "email", reader),
                    password ?: throw missingProperty("password", "password", reader),
                    firstName ?: throw missingProperty("firstName", "first_name", reader),
                    lastName ?: throw missingProperty("lastName", "last_name", reader),
                    emailsAllowed,
                    applicationSource ?: throw missingProperty("applicationSource", "application_source", reader),
                    platformSource,
                    locale ?: throw missingProperty("locale", "locale", reader),
                    gender,
                    termsAcceptance,
                    _mask0,
                    null
            )
        }
    }

    /**
     * Every field is written, including a null gender, and whether that null appears in the output
     * depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: EmailRegistrationRequest.Content?): Unit = when {
        value_ == null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        else -> value_.let {
            writer.beginObject()
            writer.name("email")
            stringAdapter.toJson(writer, it.email)
            writer.name("password")
            stringAdapter.toJson(writer, it.password)
            writer.name("first_name")
            stringAdapter.toJson(writer, it.firstName)
            writer.name("last_name")
            stringAdapter.toJson(writer, it.lastName)
            writer.name("emails_allowed")
            booleanAdapter.toJson(writer, it.emailsAllowed)
            writer.name("application_source")
            stringAdapter.toJson(writer, it.applicationSource)
            writer.name("platform_source")
            stringAdapter.toJson(writer, it.platformSource)
            writer.name("locale")
            stringAdapter.toJson(writer, it.locale)
            writer.name("gender")
            nullableGenderAdapter.toJson(writer, it.gender)
            writer.name("terms_acceptance")
            booleanAdapter.toJson(writer, it.termsAcceptance)
            writer.endObject()
        }
    }

    /**
     * A capacity of 54 is the exact length: 21 characters for the prefix, 32 for the type name and
     * 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("EmailRegistrationRequest.Content").append(')')
    }
}

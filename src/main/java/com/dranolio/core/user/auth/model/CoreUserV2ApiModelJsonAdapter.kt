/*
 * Converts CoreUserV2ApiModel to and from a JSON object with snake_case keys, using one Moshi
 * adapter per property type, each built once in the constructor. fromJson matches each name
 * against options and stores the value in a local variable. It also records in mask0 whether
 * last_name and picture_urls appeared. When the object closes, it builds the model through the
 * ordinary constructor, or through the Kotlin defaults constructor (found by reflection and cached
 * in constructorRef) when one of those two keys was absent. toJson writes every property back
 * under the same names in one fixed order.
 */
package com.dranolio.core.user.auth.model

import com.dranolio.api.apimodel.Gender
import com.dranolio.core.user.auth.util.IsoLocalDateMs
import com.dranolio.core.user.profile.model.ProfilePicture
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant

public class CoreUserV2ApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CoreUserV2ApiModel>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * must follow this order; a name not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fl_uid", "email", "first_name",
      "last_name", "emails_allowed", "locale", "gender", "picture_urls", "authentications",
      "created_at", "personalized_marketing_consent")

  /**
   * The last argument only names the property in error messages; it does not choose which adapter
   * is returned.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "emailsAllowed")

  private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
      emptySet(), "gender")

  private val nullableProfilePictureAdapter: JsonAdapter<ProfilePicture?> =
      moshi.adapter(ProfilePicture::class.java, emptySet(), "profilePictures")

  /**
   * Map values use the boxed Boolean type, because Java generic type arguments cannot be
   * primitives.
   */
  private val nullableMapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Boolean::class.javaObjectType), emptySet(), "authentications")

  /**
   * The IsoLocalDateMs qualifier makes Moshi return the adapter registered for that annotation
   * instead of a plain Instant adapter.
   */
  private val instantAtIsoLocalDateMsAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      setOf(IsoLocalDateMs()), "createdAt")

  @Volatile
  private var constructorRef: Constructor<CoreUserV2ApiModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CoreUserV2ApiModel").append(')')
  }

  override fun fromJson(reader: JsonReader): CoreUserV2ApiModel {
    var id: Int? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var emailsAllowed: Boolean? = null
    var locale: String? = null
    var gender: Gender? = null
    var profilePictures: ProfilePicture? = null
    var authentications: Map<String, Boolean>? = null
    var createdAt: Instant? = null
    var personalizedMarketingConsent: Boolean? = null
    // Bit n stands for constructor parameter n, and a set bit tells the defaults constructor to
    // use that parameter's declared default; starting at -1 sets every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for a required key fails here with unexpectedNull, while a key that
            // never appears fails after the loop with missingProperty; a repeated key just
            // overwrites the earlier value.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "fl_uid", reader)
        }
        1 -> {
            email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                reader)
        }
        2 -> {
            firstName = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
            lastName = nullableStringAdapter.fromJson(reader)
            // Clears bit 3, the position of lastName, so the parsed value is used even when the
            // JSON value was null.
            mask0 = mask0 and (0xffffffff.toInt() xor 0x08)
        }
        4 -> {
            emailsAllowed = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("emailsAllowed", "emails_allowed", reader)
        }
        5 -> {
            locale = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
            gender = nullableGenderAdapter.fromJson(reader)
        }
        7 -> {
            profilePictures = nullableProfilePictureAdapter.fromJson(reader)
            // Clears bit 7, the position of profilePictures, in the same way.
            mask0 = mask0 and (0xffffffff.toInt() xor 0x80)
        }
        8 -> {
            authentications = nullableMapOfStringBooleanAdapter.fromJson(reader)
        }
        9 -> {
            createdAt = instantAtIsoLocalDateMsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("createdAt", "created_at", reader)
        }
        10 -> {
            personalizedMarketingConsent = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("isPersonalizedMarketingConsent",
                "personalized_marketing_consent", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Both the name and its value are skipped so the reader ends up on the next name.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff77 is -1 with bits 3 and 7 cleared, so this branch runs only when both last_name and
    // picture_urls were present. Example: with last_name but no picture_urls, mask0 is 0xfffffff7,
    // which differs, so the else branch runs and profilePictures takes its default.
    return if (mask0 == 0xffffff77.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      @Suppress("UNCHECKED_CAST")
      CoreUserV2ApiModel(
        id = id ?: throw Util.missingProperty("id", "fl_uid", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        firstName = firstName,
        lastName = lastName,
        emailsAllowed = emailsAllowed ?: throw Util.missingProperty("emailsAllowed",
            "emails_allowed", reader),
        locale = locale,
        gender = gender,
        profilePictures = profilePictures,
        authentications = authentications,
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        isPersonalizedMarketingConsent = personalizedMarketingConsent ?: throw
            Util.missingProperty("isPersonalizedMarketingConsent",
            "personalized_marketing_consent", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CoreUserV2ApiModel> =
          this.constructorRef ?: CoreUserV2ApiModel::class.java.getDeclaredConstructor(Int::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.java,
          String::class.java, Gender::class.java, ProfilePicture::class.java, Map::class.java,
          Instant::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments go in declared order, followed by mask0 and a null marker, matching the
      // signature looked up above; required properties still throw missingProperty before the
      // call.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "fl_uid", reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          firstName,
          lastName,
          emailsAllowed ?: throw Util.missingProperty("emailsAllowed", "emails_allowed", reader),
          locale,
          gender,
          profilePictures,
          authentications,
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          personalizedMarketingConsent ?: throw
              Util.missingProperty("isPersonalizedMarketingConsent",
              "personalized_marketing_consent", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes all eleven keys in the order below, nullable ones included; a null model is rejected
   * rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CoreUserV2ApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("fl_uid")
    intAdapter.toJson(writer, value_.id)

    writer.name("email")
    stringAdapter.toJson(writer, value_.email)

    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.firstName)

    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)

    writer.name("emails_allowed")
    booleanAdapter.toJson(writer, value_.emailsAllowed)

    writer.name("locale")
    nullableStringAdapter.toJson(writer, value_.locale)

    writer.name("gender")
    nullableGenderAdapter.toJson(writer, value_.gender)

    writer.name("picture_urls")
    nullableProfilePictureAdapter.toJson(writer, value_.profilePictures)

    writer.name("authentications")
    nullableMapOfStringBooleanAdapter.toJson(writer, value_.authentications)

    writer.name("created_at")
    instantAtIsoLocalDateMsAdapter.toJson(writer, value_.createdAt)

    writer.name("personalized_marketing_consent")
    booleanAdapter.toJson(writer, value_.isPersonalizedMarketingConsent)

    writer.endObject()
  }
}

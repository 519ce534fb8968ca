/*
 * Converts User objects to and from JSON objects with the keys id, deleted, first_name, last_name
 * and profile_pictures. Each value is handled by a Moshi adapter looked up once in the
 * constructor. fromJson reads keys in any order and gathers every null-value and missing-key
 * problem into one set, then throws a single JsonDataException that lists them all. It builds a
 * User only when that set is empty. toJson writes all five keys in a fixed order.
 */
package com.dranolio.core.api.user.V2.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException

public class UserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<User>() {
    /**
     * The key order here fixes the index that selectName returns for each key, so the when
     * branches 0 to 4 in fromJson must stay in this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "deleted",
        "first_name", "last_name", "profile_pictures")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "deleted")

    /**
     * Both first_name and last_name are read and written through this one adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    private val profilePicturesAdapter: JsonAdapter<ProfilePictures> =
        moshi.adapter(ProfilePictures::class.java, emptySet(), "profilePictures")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): User {
        // This is a set, so identical messages collapse. Problems are collected instead of thrown
        // at once, so one failed parse reports every bad field together.
        var _errors = emptySet<String>()
        reader.beginObject()
        var id: Int? = null
        var deleted: Boolean? = null
        var firstName: String? = null
        var lastName: String? = null
        var profilePictures: ProfilePictures? = null
        // These flags record that a key was present with a null value, so the checks after the
        // loop don't also report that field as missing.
        var _seenNull_id = false
        var _seenNull_deleted = false
        var _seenNull_firstName = false
        var _seenNull_lastName = false
        var _seenNull_profilePictures = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _v = intAdapter.fromJson(reader)
                    if (_v == null) {
                        // A null value adds an error, and reading goes on. If the same key comes
                        // again with a real value, the field gets set, but the error stays in the
                        // set and the parse still fails.
                        _errors = _errors + Util.unexpectedNull("id", "id", reader).message.orEmpty()
                        _seenNull_id = true
                    } else {
                        id = _v
                    }
                }
                1 -> {
                    val _v = booleanAdapter.fromJson(reader)
                    if (_v == null) {
                        _errors = _errors + Util.unexpectedNull("deleted", "deleted", reader).message.orEmpty()
                        _seenNull_deleted = true
                    } else {
                        deleted = _v
                    }
                }
                2 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        _errors = _errors + Util.unexpectedNull("firstName", "first_name", reader).message.orEmpty()
                        _seenNull_firstName = true
                    } else {
                        firstName = _v
                    }
                }
                3 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        _errors = _errors + Util.unexpectedNull("lastName", "last_name", reader).message.orEmpty()
                        _seenNull_lastName = true
                    } else {
                        lastName = _v
                    }
                }
                4 -> {
                    val _v = profilePicturesAdapter.fromJson(reader)
                    if (_v == null) {
                        _errors = _errors + Util.unexpectedNull("profilePictures",
                            "profile_pictures", reader).message.orEmpty()
                        _seenNull_profilePictures = true
                    } else {
                        profilePictures = _v
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that is still null here was either absent or explicitly null, and only the
        // absent case adds a missing-property message. For example, {"id":null,"deleted":true}
        // yields one unexpected-null error for id and three missing errors for the two name fields
        // and profile_pictures, joined by newlines into one exception.
        if (id == null && !_seenNull_id) {
            _errors = _errors + Util.missingProperty("id", "id", reader).message.orEmpty()
        }
        if (deleted == null && !_seenNull_deleted) {
            _errors = _errors + Util.missingProperty("deleted", "deleted", reader).message.orEmpty()
        }
        if (firstName == null && !_seenNull_firstName) {
            _errors = _errors + Util.missingProperty("firstName", "first_name", reader).message.orEmpty()
        }
        if (lastName == null && !_seenNull_lastName) {
            _errors = _errors + Util.missingProperty("lastName", "last_name", reader).message.orEmpty()
        }
        if (profilePictures == null && !_seenNull_profilePictures) {
            _errors = _errors + Util.missingProperty("profilePictures", "profile_pictures", reader).message.orEmpty()
        }
        if (_errors.isNotEmpty()) {
            throw JsonDataException(_errors.joinToString("\n"))
        }
        // Every field left null has added an error above, so the !! assertions cannot fail once
        // the error set is empty.
        return User(
            id = id!!,
            deleted = deleted!!,
            firstName = firstName!!,
            lastName = lastName!!,
            profilePictures = profilePictures!!
        )
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        // Nulls are rejected here; writing a nullable User needs this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written every time, because every User property is non-null.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value.deleted)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("profile_pictures")
        profilePicturesAdapter.toJson(writer, value.profilePictures)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User)"
}

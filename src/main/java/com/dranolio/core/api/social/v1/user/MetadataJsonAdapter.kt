/*
 * Reads and writes Metadata as a JSON object with three required fields. Reading walks the keys
 * once, storing each known value and skipping unknown keys, then checks which fields never
 * appeared. Every problem goes into one error set and is thrown as a single JsonDataException
 * before the object is built. Writing emits the three keys in a fixed order.
 */
package com.dranolio.core.api.social.v1.user

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

// this file is fully auto generated
internal class MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<Metadata>() {

    /**
     * Order matters here, because selectName returns the index of the matched key, so 0, 1 and 2
     * in fromJson map to these names in this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("is_current_user",
        "user_follows_current_user_status",
        "current_user_follows_user_status")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCurrentUser")

    private val userFollowsCurrentUserStatusAdapter: JsonAdapter<UserFollowsCurrentUserStatus> =
        moshi.adapter(UserFollowsCurrentUserStatus::class.java, emptySet(),
        "userFollowsCurrentUserStatus")

    private val currentUserFollowsUserStatusAdapter: JsonAdapter<CurrentUserFollowsUserStatus> =
        moshi.adapter(CurrentUserFollowsUserStatus::class.java, emptySet(),
        "currentUserFollowsUserStatus")

    override fun fromJson(reader: JsonReader): Metadata? {
        var _errorSet: Set<String> = emptySet()
        var isCurrentUser: Boolean? = null
        var userFollowsCurrentUserStatus: UserFollowsCurrentUserStatus? = null
        var currentUserFollowsUserStatus: CurrentUserFollowsUserStatus? = null

        // Each flag records that its key was present but decoded to null, which the loop has
        // already logged, so the checks after the loop don't log it a second time as missing.
        var isCurrentUserNull = false
        var userFollowsCurrentUserStatusNull = false
        var currentUserFollowsUserStatusNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves that name unread, so the
            // -1 branch must skip both the name and its value.
            when (reader.selectName(options)) {
                // If a key repeats, its last value wins, but an error logged for an earlier null
                // stays in the set and the parse still fails.
                0 -> {
                    isCurrentUser = booleanAdapter.fromJson(reader)
                    if (isCurrentUser == null) {
                        // missingProperty returns the updated set, which is assigned back because
                        // the set is replaced, not changed in place.
                        _errorSet = JsonErrorCollector.missingProperty("isCurrentUser", "is_current_user", reader, _errorSet)
                        isCurrentUserNull = true
                    }
                }

                1 -> {
                    userFollowsCurrentUserStatus = userFollowsCurrentUserStatusAdapter.fromJson(reader)
                    if (userFollowsCurrentUserStatus == null) {
                        _errorSet = JsonErrorCollector.missingProperty("userFollowsCurrentUserStatus", "user_follows_current_user_status", reader, _errorSet)
                        userFollowsCurrentUserStatusNull = true
                    }
                }

                2 -> {
                    currentUserFollowsUserStatus = currentUserFollowsUserStatusAdapter.fromJson(reader)
                    if (currentUserFollowsUserStatus == null) {
                        _errorSet = JsonErrorCollector.missingProperty("currentUserFollowsUserStatus", "current_user_follows_user_status", reader, _errorSet)
                        currentUserFollowsUserStatusNull = true
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Example: for {"is_current_user": null} the loop records is_current_user, and the checks
        // below record the two absent status keys, so all three reach the thrown message.
        reader.endObject()

        if (!(isCurrentUserNull || isCurrentUser != null)) {
            _errorSet = JsonErrorCollector.missingProperty("isCurrentUser", "is_current_user", reader, _errorSet)
        }

        if (!(userFollowsCurrentUserStatusNull || userFollowsCurrentUserStatus != null)) {
            _errorSet = JsonErrorCollector.missingProperty("userFollowsCurrentUserStatus", "user_follows_current_user_status", reader, _errorSet)
        }

        if (!(currentUserFollowsUserStatusNull || currentUserFollowsUserStatus != null)) {
            _errorSet = JsonErrorCollector.missingProperty("currentUserFollowsUserStatus", "current_user_follows_user_status", reader, _errorSet)
        }

        // Because of this throw, the !! unwraps below run only after every field has been checked;
        // they rely on each null or absent field having added an entry.
        if (_errorSet.isNotEmpty()) {
            throw JsonDataException(_errorSet.joinToString("\n"))
        }

        return Metadata(
            isCurrentUser = isCurrentUser!!,
            userFollowsCurrentUserStatus = userFollowsCurrentUserStatus!!,
            currentUserFollowsUserStatus = currentUserFollowsUserStatus!!)
    }

    override fun toJson(writer: JsonWriter, value: Metadata?) {
        if (value == null) {
            // A null Metadata can't be written; callers that need null output wrap this adapter
            // with nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_current_user")
        booleanAdapter.toJson(writer, value.isCurrentUser)

        writer.name("user_follows_current_user_status")
        userFollowsCurrentUserStatusAdapter.toJson(writer, value.userFollowsCurrentUserStatus)

        writer.name("current_user_follows_user_status")
        currentUserFollowsUserStatusAdapter.toJson(writer, value.currentUserFollowsUserStatus)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Metadata" + ")"
    }
}

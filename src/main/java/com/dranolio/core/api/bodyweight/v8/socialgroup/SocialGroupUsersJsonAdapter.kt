/*
 * Converts a JSON object with a single users array to SocialGroupUsers and back. Each element is
 * decoded through the SocialGroupUser adapter that Moshi resolves for the parameterized list type.
 * A null or missing users key is collected as an error and thrown as JsonDataException after the
 * object ends. Unknown keys are skipped.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SocialGroupUsersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocialGroupUsers>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    /**
     * Types.newParameterizedType builds List<SocialGroupUser> so Moshi returns a collection
     * adapter for that element type rather than one for a raw List.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<SocialGroupUser>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SocialGroupUser::class.java),
        emptySet(), "users")

    override fun fromJson(reader: JsonReader): SocialGroupUsers {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String> = emptySet()
        var users: List<SocialGroupUser>? = null
        var usersWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("users", "users", reader, errors)
                        // Marks the null so the later missing-property check does not also report
                        // users.
                        usersWasNull = true
                    } else {
                        users = result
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
        // An empty array is non-null and passes; only an absent key reaches missingProperty here.
        if (users == null && !usersWasNull) {
            errors = JsonErrorCollector.missingProperty("users", "users", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return SocialGroupUsers(
            users = users!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialGroupUsers?) {
        if (value_ == null) {
            // Null roots are rejected; callers wrap the adapter with nullSafe() to write them.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        listOfNullableEAdapter.toJson(writer, value_.users)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SocialGroupUsers").append(')')
    }
}

/*
 * Converts ClaimStatus to and from a JSON object with one required property, status, and delegates
 * the value to the UserClaimStatus adapter. fromJson skips unknown properties and records a
 * message when status is absent or null. It throws these messages together as a JsonDataException
 * only after the object has been fully read.
 */
package com.dranolio.core.api.payment.v1.claims

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ClaimStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
    )

    /**
     * Moshi picks the adapter for UserClaimStatus, so how status values are encoded depends on
     * that type's own adapter.
     */
    private val userClaimStatusAdapter: JsonAdapter<UserClaimStatus> = moshi.adapter(
        UserClaimStatus::class.java,
        emptySet(),
        "status",
    )

    override fun fromJson(reader: JsonReader): ClaimStatus {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var status: UserClaimStatus? = null
        // Set only when status appears with a null value, so that a single unexpected-null message
        // is recorded instead of a missing-property one as well.
        var hadStatus: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized properties are ignored; both name and value must be skipped
                    // because selectName leaves an unknown name unread.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val status__ = userClaimStatusAdapter.fromJson(reader)
                    if (status__ == null) {
                        hadStatus = true
                        errors = JsonErrorCollector.unexpectedNull("status", "status", reader, errors)
                    } else {
                        status = status__
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} ends with status still null and hadStatus false, so a
        // missing-property message is added.
        if (status == null && !hadStatus) {
            errors = JsonErrorCollector.missingProperty("status", "status", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // An empty error set means status was read as non-null, so this assertion holds.
        return ClaimStatus(
            status!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: ClaimStatus?) {
        // Null is rejected rather than written as JSON null; callers need nullSafe() for nullable
        // output.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        userClaimStatusAdapter.toJson(
            writer,
            value.status,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClaimStatus)"
}

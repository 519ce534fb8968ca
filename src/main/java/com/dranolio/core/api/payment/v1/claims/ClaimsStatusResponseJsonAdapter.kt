/*
 * Converts ClaimsStatusResponse to and from JSON, and hands the nested claim object to the
 * ClaimStatus adapter. fromJson ignores unknown properties and records a message if claim is
 * missing or null. It throws all messages as one JsonDataException only after the object has been
 * read to its end, so errors inside claim come from the nested adapter.
 */
package com.dranolio.core.api.payment.v1.claims

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ClaimsStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimsStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "claim",
    )

    /**
     * Moshi resolves this adapter from the ClaimStatus type, so nested parsing and its errors
     * happen inside that adapter.
     */
    private val claimStatusAdapter: JsonAdapter<ClaimStatus> = moshi.adapter(
        ClaimStatus::class.java,
        emptySet(),
        "claim",
    )

    override fun fromJson(reader: JsonReader): ClaimsStatusResponse {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var claim: ClaimStatus? = null
        // Marks an explicit null for claim, so the missing-property check does not also fire.
        var hadClaim: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property names must be skipped along with their values to keep the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val claim__ = claimStatusAdapter.fromJson(reader)
                    if (claim__ == null) {
                        hadClaim = true
                        errors = JsonErrorCollector.unexpectedNull("claim", "claim", reader, errors)
                    } else {
                        claim = claim__
                    }
                }
            }
        }
        reader.endObject()
        // Example: {} leaves claim null and hadClaim false, so a missing-property message is
        // added.
        if (claim == null && !hadClaim) {
            errors = JsonErrorCollector.missingProperty("claim", "claim", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching this point with no errors means claim was read as non-null.
        return ClaimsStatusResponse(
            claim!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: ClaimsStatusResponse?) {
        // Null is rejected; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("claim")
        claimStatusAdapter.toJson(
            writer,
            value.claim,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClaimsStatusResponse)"
}

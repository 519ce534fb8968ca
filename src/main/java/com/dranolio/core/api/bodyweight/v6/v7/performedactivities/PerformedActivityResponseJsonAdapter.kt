/*
 * Reads and writes PerformedActivityResponse as a JSON object with "performed_activity" and
 * "metadata" keys, delegating each value to an adapter built once from the given Moshi. fromJson
 * skips unknown keys, gathers every problem into one error set and throws a single
 * JsonDataException after the object closes. Whether "metadata" appeared chooses between two
 * constructor calls. toJson writes both keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class PerformedActivityResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerformedActivityResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("performed_activity", "metadata")

    private val performedActivityAdapter: JsonAdapter<PerformedActivity> = moshi.adapter(PerformedActivity::class.java,
        emptySet(), "performedActivity")

    private val nullableMetadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java,
        emptySet(), "metadata")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("PerformedActivityResponse").append(')')
        }

    public override fun fromJson(reader: JsonReader): PerformedActivityResponse {
        var performedActivity: PerformedActivity? = null
        var metadata: Metadata? = null
        var errors: Set<String> = emptySet()
        // Set when the key was present with a JSON null, so the missing-property check after the
        // loop does not report the same field a second time.
        var invalidPerformedActivity = false
        // Bit 1 is cleared once "metadata" has been read; otherwise its default is used
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    performedActivity = performedActivityAdapter.fromJson(reader)
                    if (performedActivity == null) {
                        errors = JsonErrorCollector.unexpectedNull("performedActivity",
                            "performed_activity", reader, errors)
                        invalidPerformedActivity = true
                    }
                }
                1 -> {
                    metadata = nullableMetadataAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // A key that never appeared gets a missing-property error; a duplicate key whose earlier
        // value was null keeps its error even if a later value is non-null, because the flag and
        // the error set are never reset.
        errors = if (performedActivity == null && !invalidPerformedActivity) {
            JsonErrorCollector.missingProperty("performedActivity", "performed_activity", reader, errors)
        } else {
            errors
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -1 with bit 1 cleared is -3, so this holds only when "metadata" was present, even as
        // JSON null; then the parsed value, possibly null, replaces the constructor default.
        return if (mask == -3) {
            PerformedActivityResponse(
                performedActivity = performedActivity!!,
                metadata = metadata
            )
        } else {
            PerformedActivityResponse(
                performedActivity = performedActivity!!
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: PerformedActivityResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("performed_activity")
        performedActivityAdapter.toJson(writer, value.performedActivity)
        writer.name("metadata")
        // Whether a null metadata is written or dropped along with its name depends on the
        // writer's serializeNulls setting.
        nullableMetadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }
}

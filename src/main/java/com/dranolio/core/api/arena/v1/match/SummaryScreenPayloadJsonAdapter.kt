/*
 * Converts SummaryScreenPayload to and from a JSON object with one required "execution" member,
 * and hands that member to the Execution adapter taken from Moshi. fromJson walks every key and
 * skips unknown ones. It collects problems and then throws a single JsonDataException whose
 * messages are joined by newlines. toJson rejects a null payload and writes the single key.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SummaryScreenPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SummaryScreenPayload>() {
    /**
     * Options encodes the key ahead of time, so selectName returns 0 for "execution" and -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("execution")

    private val executionAdapter: JsonAdapter<Execution> = moshi.adapter(Execution::class.java,
        emptySet(), "execution")

    override fun fromJson(reader: JsonReader): SummaryScreenPayload {
        var execution: Execution? = null
        var missingFields: Set<String> = emptySet()
        // Set when the field was present but null, so it is not reported as missing as well.
        var failFast = false
        reader.beginObject()
        while (reader.hasNext()) {
            val __selection = reader.selectName(options)
            when (__selection) {
                0 -> {
                    // A JSON null records an unexpected-null message and moves to the next key,
                    // leaving execution null. If the key appears twice, the later value overwrites
                    // the earlier one, but a message already recorded for a null still causes the
                    // throw.
                    execution = executionAdapter.fromJson(reader) ?: run {
                        missingFields += unexpectedNull("execution", "execution", reader).message.orEmpty()
                        failFast = true
                        continue
                    }
                }
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // Only a key that is absent altogether gets a missing-property message, because a key
        // present with null already has its own message.
        if (execution == null && !failFast) {
            missingFields += missingProperty("execution", "execution", reader).message.orEmpty()
        }
        if (missingFields.isNotEmpty()) {
            throw JsonDataException(missingFields.joinToString("\n"))
        }
        // The throw above guarantees that execution is non-null here, so the !! cannot fail.
        return SummaryScreenPayload(
            execution = execution!!
        )
    }

    override fun toJson(writer: JsonWriter, `value`: SummaryScreenPayload?) {
        if (`value` == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("execution")
        executionAdapter.toJson(writer, `value`.execution)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SummaryScreenPayload)"
}

/*
 * Reads and writes the JSON object for PushSettingsResponse, whose only property is a required
 * settings list handled by a Moshi list adapter for Setting elements. fromJson walks the object
 * once and gathers problems into a set of messages instead of stopping at the first one. It throws
 * a single JsonDataException only after the object has been closed. toJson writes the list back
 * under the same name and refuses a null value.
 */
package com.dranolio.core.api.bodyweight.v6.pushmessaging

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

class PushSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PushSettingsResponse>() {
    /**
     * selectName returns 0 for settings and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("settings")

    private val listOfNullableEAdapter: JsonAdapter<List<Setting>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Setting::class.java), emptySet(), "settings")

    override fun fromJson(reader: JsonReader): PushSettingsResponse {
        var settings: List<Setting>? = null
        var errors: Set<String> = emptySet()
        // This flag is cleared only when settings was an explicit null, so the absent check below
        // does not add a second message for the same property. A later non-null duplicate still
        // overwrites settings, but the earlier error keeps the parse failing.
        var settings_set = true

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _v = listOfNullableEAdapter.fromJson(reader)
                    if (_v != null) {
                        settings = _v
                    } else {
                        // explicit null for a non-null property
                        errors = JsonErrorCollector.unexpectedNull("settings", "settings", reader, errors)
                        settings_set = false
                    }
                }

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // before its value. For example, {"settings": [], "extra": 1} drops extra and
                    // still succeeds.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (settings == null && settings_set) {
            // required property absent
            errors = JsonErrorCollector.missingProperty("settings", "settings", reader, errors)
        }

        // All collected messages are reported together, one per line. For example, {"settings":
        // null} yields one unexpected-null message and no missing-property message.
        if (!errors.isEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // settings!! relies on the collector having added a message whenever settings is still
        // null at this point.
        return PushSettingsResponse(
            settings = settings!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PushSettingsResponse?
    ) {
        // Null is refused here rather than written as JSON null; callers that need it must wrap
        // the adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("settings")
        listOfNullableEAdapter.toJson(writer, value.settings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushSettingsResponse)"
}

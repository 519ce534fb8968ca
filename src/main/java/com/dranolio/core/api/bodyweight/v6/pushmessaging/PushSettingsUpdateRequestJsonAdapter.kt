/*
 * Converts PushSettingsUpdateRequest to and from a JSON object with one required settings array of
 * PushSetting, handing each element to the list adapter obtained from Moshi. fromJson gathers
 * every problem found in the object into a message set and throws only once the object has been
 * fully read. toJson emits the array under the settings name.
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

class PushSettingsUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PushSettingsUpdateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("settings")

    /**
     * Built once per adapter instance from Moshi and shared by reading and writing.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<PushSetting>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PushSetting::class.java
            ),
            emptySet(),
            "settings"
        )

    override fun fromJson(reader: JsonReader): PushSettingsUpdateRequest {
        var settings: List<PushSetting>? = null
        var errors: Set<String> = emptySet()
        // Stays true unless the value was an explicit null, which keeps an explicit null from also
        // being reported as missing after the loop.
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
                    // Unknown keys are consumed name first, then value, so the loop can move on to
                    // the next key. Duplicate settings keys are read again, and the last non-null
                    // list is kept.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {} leaves settings null with the flag still true, so this adds the
        // missing-property message.
        if (settings == null && settings_set) {
            // required property absent
            errors = JsonErrorCollector.missingProperty("settings", "settings", reader, errors)
        }

        if (!errors.isEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The non-null assertion holds as long as every path that leaves settings null has put a
        // message into errors.
        return PushSettingsUpdateRequest(
            settings = settings!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PushSettingsUpdateRequest?
    ) {
        // Writing a null request is not supported directly; nullSafe() is the wrapper the message
        // points to.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("settings")
        listOfNullableEAdapter.toJson(writer, value.settings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushSettingsUpdateRequest)"
}

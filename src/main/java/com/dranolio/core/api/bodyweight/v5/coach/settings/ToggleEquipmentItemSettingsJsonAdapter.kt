/*
 * Reads and writes ToggleEquipmentItemSettings as a JSON object through delegate adapters built
 * once in init. fromJson routes each key by its index in options and collects every unexpected
 * null and missing required key. After the object is consumed, it throws one JsonDataException
 * listing them. A mask bit tracks whether image_url appeared, which decides between passing the
 * read value and using the constructor default.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ToggleEquipmentItemSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ToggleEquipmentItemSettings>() {
    /**
     * Expects the reader at the start of an object; unknown keys are skipped, so extra keys do not
     * fail parsing.
     */
    public override fun fromJson(reader: JsonReader): ToggleEquipmentItemSettings {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var selectedValue: Boolean? = null
        var slugValue: String? = null
        var imageUrlValue: String? = null
        var textValue: String? = null

        // A WasNull flag marks a required key that was given as JSON null and already reported, so
        // the absence check after the loop does not report it again.
        var slugWasNull = false

        var textWasNull = false

        // Bit 0x2 is cleared once "image_url" was read, so its default is not applied
        var mask = -1

        var selectedWasNull = false
        while (reader.hasNext()) {
            // Branch numbers follow the order of options; the -1 branch placed last changes
            // nothing, since when matches by value.
            when (reader.selectName(options)) {
                0 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        // Record an unexpected null for a required property
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                        slugWasNull = true
                    } else {
                        slugValue = read
                    }
                }
                1 -> {
                    // image_url is nullable, so a JSON null is accepted without an error.
                    imageUrlValue = imageUrlAdapter.fromJson(reader)
                    // Worked: -1 and 2.inv() gives -3.
                    mask = mask and 2.inv()
                }
                2 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("text", "text", reader, errors)
                        textWasNull = true
                    } else {
                        textValue = read
                    }
                }
                3 -> {
                    val read = selectedAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("selected", "selected", reader, errors)
                        selectedWasNull = true
                    } else {
                        selectedValue = read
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

        // Report required properties that were absent
        if (!slugWasNull && slugValue == null) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (!textWasNull && textValue == null) {
            errors = JsonErrorCollector.missingProperty("text", "text", reader, errors)
        }
        if (!selectedWasNull && selectedValue == null) {
            errors = JsonErrorCollector.missingProperty("selected", "selected", reader, errors)
        }
        // Reaching past this throw means slug, text and selected were all read as non-null, so the
        // !! below never fails.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -3 means bit 0x2 was cleared, so image_url was present and its value, null included, is
        // passed; otherwise the default applies.
        return if (mask == -3) {
            ToggleEquipmentItemSettings(
                slug = slugValue!!,
                imageUrl = imageUrlValue,
                text = textValue!!,
                selected = selectedValue!!,
            )
        } else {
            ToggleEquipmentItemSettings(
                slug = slugValue!!,
                text = textValue!!,
                selected = selectedValue!!,
            )
        }
    }

    /**
     * Refuses a null value instead of writing JSON null, and writes all four keys in the order of
     * options.
     */
    public override fun toJson(writer: JsonWriter, value: ToggleEquipmentItemSettings?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("image_url")
        // Written even when imageUrl is null; whether it shows as null in the output depends on
        // the writer's null handling.
        imageUrlAdapter.toJson(writer, value.imageUrl)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("selected")
        selectedAdapter.toJson(writer, value.selected)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter").append('(').append("ToggleEquipmentItemSettings").append(')')
    }

    /**
     * Indices 0 to 3 here are the branch numbers in fromJson, so reordering these names would
     * misroute values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "image_url", "text", "selected")

    private val stringAdapter: JsonAdapter<String>

    private val imageUrlAdapter: JsonAdapter<String?>

    private val selectedAdapter: JsonAdapter<Boolean>

    /**
     * Each adapter is fetched once here and reused for every call; stringAdapter is requested
     * under slug but also serves text.
     */
    init {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "slug")
        imageUrlAdapter = moshi.adapter(String::class.java, emptySet(), "imageUrl")
        selectedAdapter = moshi.adapter(Boolean::class.java, emptySet(), "selected")
    }
}

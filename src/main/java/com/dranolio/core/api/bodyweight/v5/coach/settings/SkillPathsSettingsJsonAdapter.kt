/*
 * Reads and writes SkillPathsSettings as a JSON object. fromJson walks the keys once and routes
 * each one by its index in options to a delegate adapter built in init. It does not stop at the
 * first problem: it gathers every unexpected null and every missing required key, then throws one
 * JsonDataException listing them all. A bit mask records whether banner appeared, so the
 * constructor default is used only when that key is absent. toJson writes all seven keys in a
 * fixed order through the same delegate adapters.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Delegate adapters are looked up once from the given Moshi in init and reused for every read and
 * write.
 */
public class SkillPathsSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SkillPathsSettings>() {
    /**
     * Precondition: the reader is positioned at an object; beginObject and endObject consume it
     * whole before any collected error is thrown.
     */
    public override fun fromJson(reader: JsonReader): SkillPathsSettings {
        // Messages accumulate here so one failure can report several bad fields at once; each
        // collector call hands back the set that replaces this one.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var visibilityValue: Boolean? = null
        var nameValue: String? = null
        var titleValue: String? = null
        var subtitleValue: String? = null
        var availableSkillPathsValue: List<SkillPathItem>? = null
        var valueValue: List<String>? = null
        var bannerValue: String? = null

        // Bit 0x20 is cleared once "banner" was read, so its default is not applied
        var mask = -1

        // The WasNull flags separate a key sent as JSON null, already reported as an unexpected
        // null, from a key never sent, so the later missing check adds no second error for the
        // same property.
        var visibilityWasNull = false

        var subtitleWasNull = false

        var nameWasNull = false

        var titleWasNull = false

        var valueWasNull = false

        var availableSkillPathsWasNull = false
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any other key, so the
            // branch numbers below must follow the order of options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        // Record an unexpected null for a required property
                        errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
                        nameWasNull = true
                    } else {
                        nameValue = read
                    }
                }
                1 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleWasNull = true
                    } else {
                        titleValue = read
                    }
                }
                2 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
                        subtitleWasNull = true
                    } else {
                        subtitleValue = read
                    }
                }
                3 -> {
                    val read = visibilityAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("visibility", "visibility", reader, errors)
                        visibilityWasNull = true
                    } else {
                        visibilityValue = read
                    }
                }
                4 -> {
                    val read = valueAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
                        valueWasNull = true
                    } else {
                        valueValue = read
                    }
                }
                5 -> {
                    // banner is optional, so a JSON null is stored as it is and no error is
                    // recorded.
                    bannerValue = bannerAdapter.fromJson(reader)
                    // Worked: -1 and 0x20.inv() gives -33, the one value the final check looks
                    // for.
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    val read = availableSkillPathsAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("availableSkillPaths", "available_skill_paths", reader, errors)
                        availableSkillPathsWasNull = true
                    } else {
                        availableSkillPathsValue = read
                    }
                }
            }
        }
        reader.endObject()

        // Report required properties that were absent
        if (!nameWasNull && nameValue == null) {
            errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
        }
        if (!titleWasNull && titleValue == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!subtitleWasNull && subtitleValue == null) {
            errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
        }
        if (!visibilityWasNull && visibilityValue == null) {
            errors = JsonErrorCollector.missingProperty("visibility", "visibility", reader, errors)
        }
        if (!valueWasNull && valueValue == null) {
            errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
        }
        if (!availableSkillPathsWasNull && availableSkillPathsValue == null) {
            errors = JsonErrorCollector.missingProperty("availableSkillPaths", "available_skill_paths", reader, errors)
        }
        // Errors are joined one per line; any null or absent required value has added an error by
        // now, so the !! below never meets a null.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -33 means only bit 0x20 was cleared, so banner was present and bannerValue is passed
        // even when it is null; otherwise the constructor default supplies banner.
        return if (mask == -33) {
            SkillPathsSettings(
                name = nameValue!!,
                title = titleValue!!,
                subtitle = subtitleValue!!,
                visibility = visibilityValue!!,
                value = valueValue!!,
                banner = bannerValue,
                availableSkillPaths = availableSkillPathsValue!!,
            )
        } else {
            SkillPathsSettings(
                name = nameValue!!,
                title = titleValue!!,
                subtitle = subtitleValue!!,
                visibility = visibilityValue!!,
                value = valueValue!!,
                availableSkillPaths = availableSkillPathsValue!!,
            )
        }
    }

    /**
     * A null value is refused rather than written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: SkillPathsSettings?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key, banner included, is written in the same order as options; whether a null
        // banner appears in the output is left to the writer and bannerAdapter.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("visibility")
        visibilityAdapter.toJson(writer, value.visibility)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("banner")
        bannerAdapter.toJson(writer, value.banner)
        writer.name("available_skill_paths")
        availableSkillPathsAdapter.toJson(writer, value.availableSkillPaths)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter").append('(').append("SkillPathsSettings").append(')')
    }

    /**
     * Index order here is the contract with the when branches in fromJson: moving a name renumbers
     * it and routes its value to the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "title", "subtitle", "visibility", "value", "banner", "available_skill_paths")

    /**
     * Shared by name, title and subtitle, since all three are plain strings.
     */
    private val stringAdapter: JsonAdapter<String>

    private val visibilityAdapter: JsonAdapter<Boolean>

    private val valueAdapter: JsonAdapter<List<String>>

    private val bannerAdapter: JsonAdapter<String?>

    private val availableSkillPathsAdapter: JsonAdapter<List<SkillPathItem>>

    /**
     * Runs after options is initialized; the List types are built with Types.newParameterizedType
     * so that the element type survives erasure.
     */
    init {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "name")
        visibilityAdapter = moshi.adapter(Boolean::class.java, emptySet(), "visibility")
        valueAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "value",
        )
        bannerAdapter = moshi.adapter(String::class.java, emptySet(), "banner")
        availableSkillPathsAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, SkillPathItem::class.java),
            emptySet(),
            "availableSkillPaths",
        )
    }
}

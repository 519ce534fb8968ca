/*
 * Converts DesiredTrainingDaysSettings to and from a JSON object with Moshi. fromJson walks the
 * object once. It matches each key against a fixed option list, reads the value through a shared
 * primitive adapter, and collects every null or missing required property into one set of errors.
 * Only after the object is closed does it check those errors, then either throws one combined
 * JsonDataException or builds the object. toJson writes all five properties in a fixed order and
 * rejects a null input.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException

public class DesiredTrainingDaysSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<DesiredTrainingDaysSettings>() {
    /**
     * The key order matters: selectName returns the index into this list, so index 0 is name and
     * index 4 is value, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "title", "subtitle",
        "visibility", "value")

    /**
     * One String adapter is shared by name, title and subtitle.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "visibility")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

    /**
     * The capacity argument is only an initial size hint, and the builder grows if the text is
     * longer.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DesiredTrainingDaysSettings").append(')')
    }

    public override fun fromJson(reader: JsonReader): DesiredTrainingDaysSettings {
        // Errors are gathered instead of thrown at once, so one bad payload reports all its
        // problems. For example, {"name":null,"title":"T"} yields one unexpected-null error and
        // three missing-property errors (subtitle, visibility, value).
        var errors: Set<Throwable> = emptySet()
        var name: String? = null
        var title: String? = null
        var subtitle: String? = null
        var visibility: Boolean? = null
        var value_: Int? = null
        // Marks a property that was read as null, so it is not reported as missing too
        var `set$name`: Boolean = false
        var `set$title`: Boolean = false
        var `set$subtitle`: Boolean = false
        var `set$visibility`: Boolean = false
        var `set$value_`: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, each occurrence is read and the last one wins, but a null
            // occurrence has already added its error.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader)
                        `set$name` = true
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader)
                        `set$title` = true
                    }
                }
                2 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    if (subtitle == null) {
                        errors = errors + Util.unexpectedNull("subtitle", "subtitle", reader)
                        `set$subtitle` = true
                    }
                }
                3 -> {
                    visibility = booleanAdapter.fromJson(reader)
                    if (visibility == null) {
                        errors = errors + Util.unexpectedNull("visibility", "visibility", reader)
                        `set$visibility` = true
                    }
                }
                4 -> {
                    value_ = intAdapter.fromJson(reader)
                    if (value_ == null) {
                        errors = errors + Util.unexpectedNull("value_", "value", reader)
                        `set$value_` = true
                    }
                }
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // and then its value are skipped, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property counts as missing only if it never appeared, meaning it is still null and its
        // flag is unset.
        if (!`set$name` && name == null) {
            errors = errors + Util.missingProperty("name", "name", reader)
        }
        if (!`set$title` && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader)
        }
        if (!`set$subtitle` && subtitle == null) {
            errors = errors + Util.missingProperty("subtitle", "subtitle", reader)
        }
        if (!`set$visibility` && visibility == null) {
            errors = errors + Util.missingProperty("visibility", "visibility", reader)
        }
        if (!`set$value_` && value_ == null) {
            errors = errors + Util.missingProperty("value_", "value", reader)
        }
        // Throwing here means every local below is non-null, since any path that left one null
        // added an error.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return DesiredTrainingDaysSettings(
            name = name as String,
            title = title as String,
            subtitle = subtitle as String,
            visibility = visibility as Boolean,
            value = value_ as Int
        )
    }

    /**
     * A null input throws instead of writing a JSON null.
     */
    public override fun toJson(writer: JsonWriter, settings: DesiredTrainingDaysSettings?) {
        if (settings == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in constructor order with the same names fromJson accepts, so the
        // output reads back to an equal object.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, settings.name)
        writer.name("title")
        stringAdapter.toJson(writer, settings.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, settings.subtitle)
        writer.name("visibility")
        booleanAdapter.toJson(writer, settings.visibility)
        writer.name("value")
        intAdapter.toJson(writer, settings.value)
        writer.endObject()
    }
}

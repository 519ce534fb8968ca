/*
 * Converts TrainingDaySettings to and from a JSON object with the keys name, title, subtitle,
 * visibility and value. Reading walks the object once and matches each key against a fixed option
 * table. Each value goes to a String, Boolean or List<WeekDay> adapter, all taken from the Moshi
 * instance at construction. Problems are gathered into a set of messages rather than stopping at
 * the first, so one JsonDataException covers every null or absent field. Writing emits all five
 * keys and refuses a null object.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

/**
 * Moshi adapter that reads and writes [TrainingDaySettings] as JSON.
 */
@Suppress("EXPOSED_PARAMETER_TYPE")
public class TrainingDaySettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrainingDaySettings>() {
    /**
     * Key order here fixes the indices that the when block in fromJson matches on (name is 0,
     * value is 4), so reordering this list without the branches would mix up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "title", "subtitle",
            "visibility", "value")

    /**
     * One String adapter serves name, title and subtitle; the last argument names only the first
     * property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "visibility")

    /**
     * Built from the parameterized type List<WeekDay>, so Moshi resolves an adapter for the
     * WeekDay element type rather than a raw list.
     */
    private val listOfWeekDayAdapter: JsonAdapter<List<WeekDay>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WeekDay::class.java), emptySet(), "value")

    public override fun fromJson(reader: JsonReader): TrainingDaySettings? {
        // Each field has a nullable holder and a _Missing flag, and the flag is set only when the
        // JSON gave an explicit null, so the checks after endObject do not report that field again
        // as absent.
        var errors: Set<String> = emptySet()
        var name: String? = null
        var name_Missing: Boolean = false
        var title: String? = null
        var title_Missing: Boolean = false
        var subtitle: String? = null
        var subtitle_Missing: Boolean = false
        var visibility: Boolean? = null
        var visibility_Missing: Boolean = false
        var `value`: List<WeekDay>? = null
        var value__Missing: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName consumes no name when it returns -1, so both the name and its
                    // value are skipped to leave the reader on the next key.
                    reader.skipValue()
                }
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        // An explicit null is recorded but parsing continues; if the key appears
                        // again with a real value, the field is set, yet the earlier message stays
                        // and the read still fails.
                        errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
                        name_Missing = true
                    } else {
                        name = _value
                    }
                }
                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        title_Missing = true
                    } else {
                        title = _value
                    }
                }
                2 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
                        subtitle_Missing = true
                    } else {
                        subtitle = _value
                    }
                }
                3 -> {
                    val _value = booleanAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("visibility", "visibility", reader, errors)
                        visibility_Missing = true
                    } else {
                        visibility = _value
                    }
                }
                4 -> {
                    val _value = listOfWeekDayAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
                        value__Missing = true
                    } else {
                        `value` = _value
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys are caught here, because a field that is still null with its flag false
        // never appeared. For {"name":null,"title":"A"}, name already has an unexpectedNull entry
        // and is skipped, title passes, and subtitle, visibility and value each add a
        // missingProperty entry.
        if (!name_Missing && name == null) {
            errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
        }
        if (!title_Missing && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!subtitle_Missing && subtitle == null) {
            errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
        }
        if (!visibility_Missing && visibility == null) {
            errors = JsonErrorCollector.missingProperty("visibility", "visibility", reader, errors)
        }
        if (!value__Missing && `value` == null) {
            errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
        }
        // All collected messages go into one exception, joined by newlines, so the caller sees
        // every bad field at once.
        if (errors.size != 0) throw JsonDataException(errors.joinToString("\n"))

        // Reached only with an empty error set, after every field that was still null has been
        // passed to the collector above.
        return TrainingDaySettings(name!!, title!!, subtitle!!, visibility!!, `value`!!)
    }

    public override fun toJson(writer: JsonWriter, value_: TrainingDaySettings?): Unit {
        // A null object is rejected instead of being written as a JSON null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("visibility")
        booleanAdapter.toJson(writer, value_.visibility)
        writer.name("value")
        listOfWeekDayAdapter.toJson(writer, value_.`value`)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TrainingDaySettings)"
}

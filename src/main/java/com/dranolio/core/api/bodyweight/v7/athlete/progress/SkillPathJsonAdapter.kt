/*
 * Converts SkillPath to and from JSON with Moshi, using child adapters for strings, booleans and
 * SkillPathProgress that are fetched once at construction. fromJson reads keys in any order and
 * ignores unknown ones. It gathers every null or missing field into one set of messages, which is
 * thrown together once the object ends. Unlike SkillPathDetails, all five fields are required, so
 * there is one constructor call and no default handling.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SkillPathJsonAdapter(moshi: Moshi) : JsonAdapter<SkillPath>() {
    /**
     * Positions in this list are the indexes matched in fromJson, with slug at 0 and progress at
     * 4; reordering the list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug",
            "title", "picture_url", "selected", "progress")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "slug")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "selected")

    private val skillPathProgressAdapter: JsonAdapter<SkillPathProgress> =
            moshi.adapter(SkillPathProgress::class.java, emptySet(), "progress")

    public override fun toString(): String = "GeneratedJsonAdapter(SkillPath)"

    /**
     * Example: {"slug":"a","title":"b","picture_url":"c","selected":null} adds an unexpected-null
     * message for selected and a missing-property message for progress, then throws both at once.
     */
    public override fun fromJson(reader: JsonReader): SkillPath {
        var slug: String? = null
        var title: String? = null
        var pictureUrl: String? = null
        // Held as a nullable Boolean so that null can mean "not yet read", kept separate from
        // false.
        var selected: Boolean? = null
        var progress: SkillPathProgress? = null
        // an explicit null was already reported, so it is not reported again as missing
        var slugWasNull = false
        var titleWasNull = false
        var pictureUrlWasNull = false
        var selectedWasNull = false
        var progressWasNull = false
        // Replaced by each JsonErrorCollector result; nothing is thrown while the object is still
        // being read.
        var _errors: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 leaves the unknown name unconsumed, so the name is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        _errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, _errors)
                        slugWasNull = true
                    } else {
                        slug = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        _errors = JsonErrorCollector.unexpectedNull("title", "title", reader,
                                _errors)
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        _errors = JsonErrorCollector.unexpectedNull("pictureUrl", "picture_url",
                                reader, _errors)
                        pictureUrlWasNull = true
                    } else {
                        pictureUrl = value
                    }
                }
                3 -> {
                    // A JSON null for selected is an error, not false. A repeated key overwrites
                    // the earlier value, but any null occurrence still fails the parse.
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        _errors = JsonErrorCollector.unexpectedNull("selected", "selected", reader,
                                _errors)
                        selectedWasNull = true
                    } else {
                        selected = value
                    }
                }
                4 -> {
                    val value = skillPathProgressAdapter.fromJson(reader)
                    if (value == null) {
                        _errors = JsonErrorCollector.unexpectedNull("progress", "progress", reader,
                                _errors)
                        progressWasNull = true
                    } else {
                        progress = value
                    }
                }
                else -> Unit
            }
        }
        reader.endObject()
        // Reports fields that never appeared; the WasNull flag stops a second message for a field
        // already reported as null.
        if (!slugWasNull && slug == null) {
            _errors = JsonErrorCollector.missingProperty("slug", "slug", reader, _errors)
        }
        if (!titleWasNull && title == null) {
            _errors = JsonErrorCollector.missingProperty("title", "title", reader, _errors)
        }
        if (!pictureUrlWasNull && pictureUrl == null) {
            _errors = JsonErrorCollector.missingProperty("pictureUrl", "picture_url", reader,
                    _errors)
        }
        if (!selectedWasNull && selected == null) {
            _errors = JsonErrorCollector.missingProperty("selected", "selected", reader,
                    _errors)
        }
        if (!progressWasNull && progress == null) {
            _errors = JsonErrorCollector.missingProperty("progress", "progress", reader,
                    _errors)
        }
        // Messages are joined by newlines, so one exception describes every bad field.
        if (_errors.size != 0) {
            throw JsonDataException(_errors.joinToString("\n"))
        }
        // Each !! holds here because any required local still null would have added an error and
        // thrown above.
        return SkillPath(
            slug = slug!!,
            title = title!!,
            pictureUrl = pictureUrl!!,
            selected = selected!!,
            progress = progress!!
        )
    }

    /**
     * Writes all five keys in the same order as options; a null value throws instead of being
     * written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: SkillPath?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.name("progress")
        skillPathProgressAdapter.toJson(writer, value.progress)
        writer.endObject()
    }
}

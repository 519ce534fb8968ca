/*
 * Converts SkillPathDetails to and from JSON with Moshi, handing each field to a child adapter
 * obtained from the Moshi instance at construction. fromJson reads keys in any order into nullable
 * locals. It collects every null or missing required field into one set of messages and throws
 * them together as a JsonDataException only after the whole object has been read, so a caller sees
 * every problem at once. toJson writes all six keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SkillPathDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SkillPathDetails>() {
    /**
     * The position of each key in this list is the index matched by fromJson's when branches, so
     * reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "subtitle", "picture_url", "progress",
            "movements", "next_paths")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val skillPathProgressAdapter: JsonAdapter<SkillPathProgress> =
            moshi.adapter(SkillPathProgress::class.java, emptySet(), "progress")

    /**
     * The element type is built with Types.newParameterizedType so Moshi can resolve
     * List<Movement> rather than a raw List.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Movement>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Movement::class.java), emptySet(),
            "movements")

    private val nullableNextPathsAdapter: JsonAdapter<NextPaths> = moshi.adapter(NextPaths::class.java,
            emptySet(), "nextPaths")

    public override fun toString(): String = "GeneratedJsonAdapter(SkillPathDetails)"

    /**
     * Example: {"title":null} yields an unexpected-null message for title plus missing-property
     * messages for subtitle, pictureUrl, progress and movements, all thrown in a single exception.
     */
    public override fun fromJson(reader: JsonReader): SkillPathDetails {
        // bit 0x20 is cleared once next_paths was read; otherwise its default applies
        var mask: Int = -1
        // Stays null both when next_paths is absent and when it is explicitly null; only the mask
        // tells those two cases apart.
        var nextPathsValue: NextPaths? = null
        var title: String? = null
        var subtitle: String? = null
        var pictureUrl: String? = null
        var progress: SkillPathProgress? = null
        var movements: List<Movement>? = null
        // an explicit null was already reported, so it is not reported again as missing
        var titleWasNull = false
        var subtitleWasNull = false
        var pictureUrlWasNull = false
        var progressWasNull = false
        var movementsWasNull = false
        // Each JsonErrorCollector result replaces this set, and nothing is thrown until the whole
        // object has been consumed.
        var _errors: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns an index into options, or -1 for a key that is not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unconsumed, so it must be skipped before its value
                    // to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null comes back as null here and is recorded as an error instead of
                    // being stored. If a key repeats, the last non-null value wins, but any null
                    // occurrence still fails the parse.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        _errors = JsonErrorCollector.unexpectedNull("title", "title", reader,
                                _errors)
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        _errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader,
                                _errors)
                        subtitleWasNull = true
                    } else {
                        subtitle = value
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
                    val value = skillPathProgressAdapter.fromJson(reader)
                    if (value == null) {
                        _errors = JsonErrorCollector.unexpectedNull("progress", "progress", reader,
                                _errors)
                        progressWasNull = true
                    } else {
                        progress = value
                    }
                }
                4 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        _errors = JsonErrorCollector.unexpectedNull("movements", "movements", reader,
                                _errors)
                        movementsWasNull = true
                    } else {
                        movements = value
                    }
                }
                5 -> {
                    // An explicit null is accepted and stored here; clearing bit 0x20 is the only
                    // record that the key was present.
                    nextPathsValue = nullableNextPathsAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // Reports required fields that never appeared at all; a field flagged WasNull is skipped
        // because its error is already in the set.
        if (!titleWasNull && title == null) {
            _errors = JsonErrorCollector.missingProperty("title", "title", reader, _errors)
        }
        if (!subtitleWasNull && subtitle == null) {
            _errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader,
                    _errors)
        }
        if (!pictureUrlWasNull && pictureUrl == null) {
            _errors = JsonErrorCollector.missingProperty("pictureUrl", "picture_url", reader,
                    _errors)
        }
        if (!progressWasNull && progress == null) {
            _errors = JsonErrorCollector.missingProperty("progress", "progress", reader,
                    _errors)
        }
        if (!movementsWasNull && movements == null) {
            _errors = JsonErrorCollector.missingProperty("movements", "movements", reader,
                    _errors)
        }
        // An empty object {} reaches this point with five missing-property messages, which are
        // joined by newlines into one exception.
        if (_errors.size != 0) {
            throw JsonDataException(_errors.joinToString("\n"))
        }
        // -1 with bit 0x20 cleared is -33, so this branch runs only when next_paths appeared. Each
        // !! holds because any required local left unset added an error above and caused the
        // throw.
        return if (mask == -33) {
            SkillPathDetails(
                title = title!!,
                subtitle = subtitle!!,
                pictureUrl = pictureUrl!!,
                progress = progress!!,
                movements = movements!!,
                nextPaths = nextPathsValue
            )
        } else {
            // next_paths never appeared, so the constructor's default of null applies.
            SkillPathDetails(
                title = title!!,
                subtitle = subtitle!!,
                pictureUrl = pictureUrl!!,
                progress = progress!!,
                movements = movements!!
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: SkillPathDetails?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.name("progress")
        skillPathProgressAdapter.toJson(writer, value.progress)
        writer.name("movements")
        listOfNullableEAdapter.toJson(writer, value.movements)
        // next_paths is written even when nextPaths is null; the nullable adapter is given that
        // null value.
        writer.name("next_paths")
        nullableNextPathsAdapter.toJson(writer, value.nextPaths)
        writer.endObject()
    }
}

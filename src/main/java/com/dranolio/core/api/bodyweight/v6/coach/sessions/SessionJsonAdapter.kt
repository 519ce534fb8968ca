/*
 * Converts Session to and from JSON objects keyed by snake_case names such as picture_url and
 * current_session_variation. fromJson fills locals as keys arrive in any order and gathers a
 * report for each required field that is null or absent. It throws once with all of them after the
 * object is closed. Only subtitle and quick_adapt may be null or missing. toJson writes the eight
 * keys in a fixed order, using sub-adapters looked up from Moshi once, at construction. Nested
 * values such as appearance and the session variation are delegated to their own adapters.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

public class SessionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Session>() {
    /**
     * The position of each key in this list is the number fromJson switches on: 0 is id, 3 is
     * picture_url and 7 is quick_adapt. Adding or reordering keys means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "title", "subtitle", "picture_url", "appearance", "complete", "current_session_variation",
            "quick_adapt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Serves both title and picture_url; "title" is only the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Kept apart from stringAdapter so that subtitle may be null, unlike title and picture_url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "subtitle")

    /**
     * A null result from this adapter is reported like any other required null, in branch 4.
     */
    private val sessionAppearanceAdapter: JsonAdapter<SessionAppearance> =
            moshi.adapter(SessionAppearance::class.java, emptySet(), "appearance")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "complete")

    private val sessionVariationAdapter: JsonAdapter<SessionVariation> =
            moshi.adapter(SessionVariation::class.java, emptySet(), "currentSessionVariation")

    private val nullableQuickAdaptAdapter: JsonAdapter<QuickAdapt?> =
            moshi.adapter(QuickAdapt::class.java, emptySet(), "quickAdapt")

    /**
     * The 31 only sizes the initial buffer; the result is the text GeneratedJsonAdapter(Session).
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("Session").append(')') }

    override fun fromJson(reader: JsonReader): Session {
        var id: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var pictureUrl: String? = null
        var appearance: SessionAppearance? = null
        var complete: Boolean? = null
        var currentSessionVariation: SessionVariation? = null
        var quickAdapt: QuickAdapt? = null
        // Collects the report for each faulty required field; every collector call returns the set
        // that replaces this one.
        var missingProperty: Set<String> = emptySet()
        // subtitle and quickAdapt have no flag because they are optional. The six flags mark
        // required keys that arrived as null, so the absence checks below skip them.
        var idSet = false
        var titleSet = false
        var pictureUrlSet = false
        var appearanceSet = false
        var completeSet = false
        var currentSessionVariationSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1, and name and value are skipped together, so extra
                    // fields in the payload do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("id", "id", reader, missingProperty)
                        idSet = true
                    }
                    else {
                        id = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("title", "title", reader, missingProperty)
                        titleSet = true
                    }
                    else {
                        title = value
                    }
                }
                // subtitle takes null directly and is never reported, whether it is null or
                // absent.
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // Each report passes both the Kotlin property name and its JSON key, here
                        // pictureUrl and picture_url.
                        missingProperty = JsonErrorCollector.unexpectedNull("pictureUrl", "picture_url", reader,
                                missingProperty)
                        pictureUrlSet = true
                    }
                    else {
                        pictureUrl = value
                    }
                }
                4 -> {
                    val value = sessionAppearanceAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("appearance", "appearance", reader,
                                missingProperty)
                        appearanceSet = true
                    }
                    else {
                        appearance = value
                    }
                }
                5 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("complete", "complete", reader,
                                missingProperty)
                        completeSet = true
                    }
                    else {
                        complete = value
                    }
                }
                6 -> {
                    // The variation is parsed whole by its own adapter; only a null result is
                    // handled here, as a required-field report.
                    val value = sessionVariationAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("currentSessionVariation",
                                "current_session_variation", reader, missingProperty)
                        currentSessionVariationSet = true
                    }
                    else {
                        currentSessionVariation = value
                    }
                }
                // As in every branch, a repeated key overwrites the earlier value, so the last one
                // wins.
                7 -> quickAdapt = nullableQuickAdaptAdapter.fromJson(reader)
                else -> {}
            }
        }
        // Required fields are checked only after endObject, so every key has been seen before
        // absence is decided.
        reader.endObject()
        // Required properties that are absent and were not already reported as null
        if (!idSet && id == null) {
            missingProperty = JsonErrorCollector.missingProperty("id", "id", reader, missingProperty)
        }
        if (!titleSet && title == null) {
            missingProperty = JsonErrorCollector.missingProperty("title", "title", reader, missingProperty)
        }
        // Example: {"id":1,"title":"T","picture_url":null} flags picture_url as null in branch 3
        // and skips it here. appearance, complete and current_session_variation then go through
        // missingProperty, and the throw below follows.
        if (!pictureUrlSet && pictureUrl == null) {
            missingProperty = JsonErrorCollector.missingProperty("pictureUrl", "picture_url", reader, missingProperty)
        }
        if (!appearanceSet && appearance == null) {
            missingProperty = JsonErrorCollector.missingProperty("appearance", "appearance", reader, missingProperty)
        }
        if (!completeSet && complete == null) {
            missingProperty = JsonErrorCollector.missingProperty("complete", "complete", reader, missingProperty)
        }
        if (!currentSessionVariationSet && currentSessionVariation == null) {
            missingProperty = JsonErrorCollector.missingProperty("currentSessionVariation",
                    "current_session_variation", reader, missingProperty)
        }
        // Messages are joined one per line into a single exception, after the reader has passed
        // the whole object.
        if (missingProperty.size != 0) { throw JsonDataException(missingProperty.joinToString("\n")) }
        // Each !! holds because a required local that was still null would already have reached
        // the throw above.
        return Session(
            id = id!!,
            title = title!!,
            subtitle = subtitle,
            pictureUrl = pictureUrl!!,
            appearance = appearance!!,
            complete = complete!!,
            currentSessionVariation = currentSessionVariation!!,
            quickAdapt = quickAdapt,
        )
    }

    override fun toJson(writer: JsonWriter, value: Session?) {
        // Writing null directly is refused; wrapping the adapter with nullSafe() handles null
        // before this method is reached.
        if (value == null) { throw KotlinNullPointerException(
                  "value was null! Wrap in .nullSafe() to write nullable values.") }
        // Keys are written in a fixed order, including subtitle and quick_adapt when they are
        // null; the writer's serializeNulls setting decides whether those nulls are emitted or
        // dropped.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.name("appearance")
        sessionAppearanceAdapter.toJson(writer, value.appearance)
        writer.name("complete")
        booleanAdapter.toJson(writer, value.complete)
        writer.name("current_session_variation")
        sessionVariationAdapter.toJson(writer, value.currentSessionVariation)
        writer.name("quick_adapt")
        nullableQuickAdaptAdapter.toJson(writer, value.quickAdapt)
        writer.endObject()
    }
}

package com.dranolio.core.api.arena.v1.match

import androidx.appcompat.app.k_2
import androidx.concurrent.futures.a_2
import collections.CollectionJoiner
import collections.EmptySets
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads Competitor.Bot. id, image_url, name and execution are all required and must be non-null.
 */
public class Competitor_BotJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Competitor.Bot>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image_url", "name", "execution")

    /**
     * One String adapter serves id, image_url and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, EmptySets.INSTANCE, "id")

    private val executionAdapter: JsonAdapter<Execution> = moshi.adapter(Execution::class.java, EmptySets.INSTANCE, "execution")

    override fun fromJson(reader: JsonReader): Competitor.Bot {
        // Errors from every field are gathered and thrown together at the end, so one exception
        // can list several problems.
        var errors: Set<*> = EmptySets.INSTANCE
        reader.e()
        var execution: Execution? = null
        var id: String? = null
        var imageUrl: String? = null
        var name: String? = null
        // These flags stop a field that was explicitly null from also being reported as absent.
        var executionWasNull = false
        var idWasNull = false
        var imageUrlWasNull = false
        var nameWasNull = false
        while (reader.s()) {
            when (reader.d0(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.o0()
                    reader.p0()
                }
                0 -> {
                    // A repeated key overwrites the earlier value. A null seen once keeps its
                    // error, even if a later value is valid.
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = k_2.m("id", "id", reader, errors)
                        idWasNull = true
                    } else {
                        id = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // The first argument is the Kotlin property name and the second is the
                        // JSON key. They differ only for image_url.
                        errors = k_2.m("imageUrl", "image_url", reader, errors)
                        imageUrlWasNull = true
                    } else {
                        imageUrl = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = k_2.m("name", "name", reader, errors)
                        nameWasNull = true
                    } else {
                        name = result
                    }
                }
                3 -> {
                    // execution is parsed by its own adapter, and a null result is treated like a
                    // null string field.
                    val result = executionAdapter.fromJson(reader)
                    if (result == null) {
                        errors = k_2.m("execution", "execution", reader, errors)
                        executionWasNull = true
                    } else {
                        execution = result
                    }
                }
            }
        }
        reader.q()
        // A field is reported missing only if it was not already reported as null
        if (!idWasNull && id == null) {
            errors = a_2.l("id", "id", reader, errors)
        }
        if (!imageUrlWasNull && imageUrl == null) {
            errors = a_2.l("imageUrl", "image_url", reader, errors)
        }
        if (!nameWasNull && name == null) {
            errors = a_2.l("name", "name", reader, errors)
        }
        if (!executionWasNull && execution == null) {
            errors = a_2.l("execution", "execution", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(CollectionJoiner.join(errors, "\n", null, null, null, 62))
        }
        return Competitor.Bot(id = id!!, imageUrl = imageUrl!!, name = name!!, execution = execution!!)
    }

    /**
     * Writes all four keys in this fixed order, mirroring the options used when reading.
     */
    override fun toJson(
        writer: JsonWriter,
        value: Competitor.Bot?,
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.l()
        writer.K("id")
        stringAdapter.toJson(writer, value.id)
        writer.K("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.K("name")
        stringAdapter.toJson(writer, value.name)
        writer.K("execution")
        executionAdapter.toJson(writer, value.execution)
        writer.G()
    }

    /**
     * This label appears when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Competitor.Bot)"
}

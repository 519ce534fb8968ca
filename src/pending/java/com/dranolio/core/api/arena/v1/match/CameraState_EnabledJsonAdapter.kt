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
 * Reads and writes CameraState.Enabled as an object with integer "width" and "height". Both are
 * required and neither may be null. No range check is applied, so zero or negative sizes are
 * accepted.
 */
public class CameraState_EnabledJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CameraState.Enabled>() {
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

    /**
     * Both fields share this one Int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, EmptySets.INSTANCE, "width")

    override fun fromJson(reader: JsonReader): CameraState.Enabled {
        // Problems are collected and thrown together at the end, joined by newlines, so one
        // exception can list every bad field.
        var errors: Set<*> = EmptySets.INSTANCE
        reader.e()
        var width: Int? = null
        var height: Int? = null
        var widthWasNull = false
        var heightWasNull = false
        while (reader.s()) {
            when (reader.d0(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.o0()
                    reader.p0()
                }
                0 -> {
                    // A repeated key overwrites the earlier value. A null seen once still keeps
                    // its error, even if a later value is valid.
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = k_2.m("width", "width", reader, errors)
                        widthWasNull = true
                    } else {
                        width = result
                    }
                }
                1 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = k_2.m("height", "height", reader, errors)
                        heightWasNull = true
                    } else {
                        height = result
                    }
                }
            }
        }
        reader.q()
        // A field is reported missing only if it was not already reported as null
        if (!widthWasNull && width == null) {
            errors = a_2.l("width", "width", reader, errors)
        }
        if (!heightWasNull && height == null) {
            errors = a_2.l("height", "height", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(CollectionJoiner.join(errors, "\n", null, null, null, 62))
        }
        return CameraState.Enabled(
            width = width!!, height = height!!,
        )
    }

    /**
     * Always writes both keys in this fixed order.
     */
    override fun toJson(
        writer: JsonWriter,
        value: CameraState.Enabled?,
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.l()
        writer.K("width")
        intAdapter.toJson(writer, value.width)
        writer.K("height")
        intAdapter.toJson(writer, value.height)
        writer.G()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CameraState.Enabled)"
}

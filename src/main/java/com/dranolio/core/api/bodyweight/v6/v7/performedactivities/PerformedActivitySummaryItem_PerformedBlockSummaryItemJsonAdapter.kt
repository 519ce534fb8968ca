/*
 * Converts a performed block summary item to and from JSON. title and thumbnail_url are required
 * strings, while performance and diff are optional; diff is parsed by whatever adapter Moshi
 * supplies for PerformedBlockDiff. fromJson records problems with the required fields in an error
 * set and tracks which optional keys appeared in a bit mask. When both optional keys appeared it
 * calls the constructor directly. Otherwise it uses a constructor that takes the mask, looked up
 * by reflection and cached in constructorRef for later calls. toJson names all four keys and
 * passes null optional values on to the nullable adapters.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

class PerformedActivitySummaryItem_PerformedBlockSummaryItemJsonAdapter(moshi: Moshi) : JsonAdapter<PerformedActivitySummaryItem.PerformedBlockSummaryItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "thumbnail_url",
            "performance", "diff")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * This adapter accepts JSON null and returns null instead of reporting it. That is why
     * performance and diff have no WasNull flags.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "performance")

    private val nullablePerformedBlockDiffAdapter: JsonAdapter<PerformedBlockDiff?> =
            moshi.adapter(PerformedBlockDiff::class.java, emptySet(), "diff")

    @Volatile
    private var constructorRef: Constructor<PerformedActivitySummaryItem.PerformedBlockSummaryItem>? = null

    public override fun fromJson(reader: JsonReader): PerformedActivitySummaryItem.PerformedBlockSummaryItem {
        // Null and missing properties are collected and reported together.
        var errors: Set<String> = emptySet()
        var title: String? = null
        var thumbnailUrl: String? = null
        var performance: String? = null
        var diff: PerformedBlockDiff? = null
        var titleWasNull = false
        var thumbnailUrlWasNull = false
        // Starts with all 32 bits set. Bit 2 stands for performance and bit 3 for diff, and each
        // is cleared once its key is read, even when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleWasNull = true
                    } else {
                        title = read
                    }
                }
                1 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("thumbnailUrl", "thumbnail_url", reader, errors)
                        thumbnailUrlWasNull = true
                    } else {
                        thumbnailUrl = read
                    }
                }
                2 -> {
                    performance = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffb has every bit set except bit 2 (value 4), so this clears the
                    // performance bit.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    diff = nullablePerformedBlockDiffAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        if (!titleWasNull && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!thumbnailUrlWasNull && thumbnailUrl == null) {
            errors = JsonErrorCollector.missingProperty("thumbnailUrl", "thumbnail_url", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffff3 has bits 2 and 3 cleared, meaning both optional keys were present. Example: a
        // body with only title and thumbnail_url leaves mask0 at -1, and one with performance but
        // no diff gives 0xfffffffb; both take the reflective branch.
        return if (mask0 == 0xfffffff3.toInt()) {
            PerformedActivitySummaryItem.PerformedBlockSummaryItem(
                    title = title!!,
                    thumbnailUrl = thumbnailUrl!!,
                    performance = performance,
                    diff = diff)
        } else {
            // The constructor is found by its parameter types: the four fields, an Int mask and
            // the class in Util.DEFAULT_CONSTRUCTOR_MARKER. In Kotlin's default-argument
            // constructor, a set mask bit means the parameter's declared default is used instead
            // of the value passed.
            val localConstructor: Constructor<PerformedActivitySummaryItem.PerformedBlockSummaryItem> =
                this.constructorRef
                ?: PerformedActivitySummaryItem.PerformedBlockSummaryItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, PerformedBlockDiff::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The trailing null fills the marker parameter. title and thumbnailUrl are known to be
            // non-null here because errors was empty.
            localConstructor.newInstance(
                    title,
                    thumbnailUrl,
                    performance,
                    diff,
                    mask0,
                    null
                    )
        }
    }

    public override fun toJson(writer: JsonWriter, value: PerformedActivitySummaryItem.PerformedBlockSummaryItem?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("performance")
        nullableStringAdapter.toJson(writer, value.performance)
        writer.name("diff")
        nullablePerformedBlockDiffAdapter.toJson(writer, value.diff)
        writer.endObject()
    }

    public override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("PerformedActivitySummaryItem.PerformedBlockSummaryItem")
            append(')') }
}

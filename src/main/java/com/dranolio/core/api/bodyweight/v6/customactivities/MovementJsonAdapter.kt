/*
 * Reads and writes `Movement` objects as JSON through Moshi, using adapters taken from the `Moshi`
 * instance passed to the constructor. `fromJson` walks the object once, matching keys against
 * `options` and storing each value in a local variable. Nulls and absent required fields are not
 * thrown one by one. They are gathered into `missing` through `JsonErrorCollector` and thrown
 * together as one `JsonDataException` after `endObject`. A bit in `mask0` records whether
 * `block_weights` was present, which decides which `Movement` constructor runs. `toJson` writes
 * all five keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class MovementJsonAdapter(moshi: Moshi) : JsonAdapter<Movement>() {
    /**
     * `selectName` returns the position of the matched key in this list, and the `when` branches
     * in `fromJson` rely on it, so "slug" is 0 and "block_weights" is 4; reordering the list means
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "slug",
        "title",
        "thumbnail_url",
        "block_type",
        "block_weights",
    )

    /**
     * This one adapter serves slug, title and thumbnail_url, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "slug",
    )

    private val movementBlockTypeAdapter: JsonAdapter<MovementBlockType> =
        moshi.adapter<MovementBlockType>(
            MovementBlockType::class.java,
            emptySet(),
            "blockType",
        )

    /**
     * Only block_weights may be null, so a JSON null here is stored rather than reported.
     */
    private val nullableBlockWeightsAdapter: JsonAdapter<BlockWeights?> =
        moshi.adapter<BlockWeights?>(
            BlockWeights::class.java,
            emptySet(),
            "blockWeights",
        )

    override fun fromJson(reader: JsonReader): Movement {
        var slug: String? = null
        var title: String? = null
        var thumbnailUrl: String? = null
        var blockType: MovementBlockType? = null
        var blockWeights: BlockWeights? = null
        // All bits start set, and bit 0x10 is cleared once block_weights is seen.
        var mask0 = -1

        // These flags mark a field already reported as null, so the absent-field checks after the
        // loop do not report it a second time.
        var slugSet = false
        var titleSet = false
        var thumbnailUrlSet = false
        var blockTypeSet = false
        var missing: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        // The error is recorded and parsing continues, so one exception can list
                        // every bad field.
                        missing = JsonErrorCollector.unexpectedNull("slug", "slug", reader, missing)
                        slugSet = true
                    } else {
                        slug = _value
                    }
                }

                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        missing = JsonErrorCollector.unexpectedNull("title", "title", reader, missing)
                        titleSet = true
                    } else {
                        title = _value
                    }
                }

                2 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        missing =
                            JsonErrorCollector.unexpectedNull("thumbnailUrl", "thumbnail_url", reader, missing)
                        thumbnailUrlSet = true
                    } else {
                        thumbnailUrl = _value
                    }
                }

                3 -> {
                    val _value = movementBlockTypeAdapter.fromJson(reader)
                    if (_value == null) {
                        missing =
                            JsonErrorCollector.unexpectedNull("blockType", "block_type", reader, missing)
                        blockTypeSet = true
                    } else {
                        blockType = _value
                    }
                }

                4 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor instead of its default.
                    blockWeights = nullableBlockWeightsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // `selectName` leaves an unknown key unread, so both the name and its value
                    // must be skipped to move past the entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A field counts as absent only if it was never read and was not already reported as null.
        if (!slugSet && slug == null) {
            missing = JsonErrorCollector.missingProperty("slug", "slug", reader, missing)
        }
        if (!titleSet && title == null) {
            missing = JsonErrorCollector.missingProperty("title", "title", reader, missing)
        }
        if (!thumbnailUrlSet && thumbnailUrl == null) {
            missing = JsonErrorCollector.missingProperty("thumbnailUrl", "thumbnail_url", reader, missing)
        }
        if (!blockTypeSet && blockType == null) {
            missing = JsonErrorCollector.missingProperty("blockType", "block_type", reader, missing)
        }
        if (missing.isNotEmpty()) {
            // Messages are joined with newlines; after this point every required local is
            // non-null, so the `!!` below cannot fail.
            throw missing.joinToString("\n").let(::JsonDataException)
        }

        // -1 with 0x10 cleared is 0xFFFFFFEF, which is -17, so this branch runs only when
        // block_weights was present.
        return if (mask0 == -17) {
            Movement(
                slug = slug!!,
                title = title!!,
                thumbnailUrl = thumbnailUrl!!,
                blockType = blockType!!,
                blockWeights = blockWeights,
            )
        } else {
            // block_weights was absent, so the constructor's default applies
            Movement(
                slug = slug!!,
                title = title!!,
                thumbnailUrl = thumbnailUrl!!,
                blockType = blockType!!,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Movement?) {
        // A null `Movement` is rejected here; callers needing null must wrap the adapter with
        // `nullSafe()`.
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value.thumbnailUrl)

        writer.name("block_type")
        movementBlockTypeAdapter.toJson(writer, value.blockType)

        // The key is written even when `blockWeights` is null, and the value then goes through the
        // nullable adapter.
        writer.name("block_weights")
        nullableBlockWeightsAdapter.toJson(writer, value.blockWeights)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Movement)"
}

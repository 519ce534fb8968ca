/*
 * Converts a JSON object with title, subtitle and categories keys to and from a Section. Reading
 * walks the object once, keeping each known key and skipping the rest, and records in a bit mask
 * which of title and subtitle appeared. It gathers any categories problems into one error set
 * before a Section is built. Writing emits the three keys in a fixed order from the Section's
 * properties.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class SectionJsonAdapter(moshi: Moshi) : JsonAdapter<Section>() {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * 0, 1 and 2 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "subtitle", "categories")

    /**
     * Shared by title and subtitle; a JSON null becomes a Kotlin null here, not an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The decoded list is typed with nullable elements and is cast to List<Category> when the
     * Section is built.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Category?>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(), "categories")

    override fun fromJson(reader: JsonReader): Section {
        // Problems with required properties are collected and reported together
        var errors: Set<String> = emptySet()
        // Every bit starts set, and clearing bit 0 (title) or bit 1 (subtitle) marks that key as
        // present. With both present, -1 and ~1 and ~2 gives -4.
        var _mask = -1
        // Tells an explicit JSON null for categories apart from a missing key, so only one of the
        // two errors is recorded.
        var categoriesWasNull = false
        var title: String? = null
        var subtitle: String? = null
        var categories: List<Category?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped whole, name and value, so extra fields do not fail
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit null still
                    // counts as present and clears the bit.
                    title = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and (1.inv())
                }
                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and (2.inv())
                }
                2 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("categories", "categories", reader, errors)
                        categoriesWasNull = true
                    } else {
                        categories = result
                    }
                }
            }
        }
        reader.endObject()
        // Reached only when the key never appeared at all.
        if (categories == null && !categoriesWasNull) {
            errors = JsonErrorCollector.missingProperty("categories", "categories", reader, errors)
        }
        // Any collected error ends the read here, which is why categories is non-null at the !!
        // casts below.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // For example, if only title appears, the mask is -3 with bit 1 still set, so the
        // reflective path below runs.
        return if (_mask == -4) {
            Section(title, subtitle, categories!! as List<Category>)
        } else {
            // This constructor takes the mask and a marker argument, and each bit still set makes
            // Section use its declared default instead of the passed null.
            Section::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).newInstance(
                title,
                subtitle,
                categories!! as List<Category>,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Section?) {
        // This adapter rejects null, so callers that need null support must wrap it with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)

        writer.name("categories")
        listOfNullableEAdapter.toJson(writer, value.categories)

        writer.endObject()
    }

    /**
     * 39 is only a capacity hint for the fixed text appended below.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Section").append(')')
    }
}

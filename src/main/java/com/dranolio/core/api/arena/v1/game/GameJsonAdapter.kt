/*
 * Converts Game to and from a JSON object with six known keys. fromJson reads fields in any order,
 * records each required field that is null or missing in one error set, and throws them all
 * together after the object closes. Optional string fields are tracked in a bit mask. When all
 * three arrive it calls the normal constructor; otherwise it reflects on Game's default-arguments
 * constructor so absent fields take their declared defaults. toJson writes every field in a fixed
 * order.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker

class GameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Game>() {

    /**
     * selectName returns indexes in this order, 0 for slug through 5 for locked; the bits cleared
     * in mask0 match constructor positions 2, 3 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "title", "subtitle", "background_image_url", "cta", "locked")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subtitle")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "locked")

    override fun fromJson(reader: JsonReader): Game {
        var errors: Set<String> = emptySet()
        var slug: String? = null
        var title: String? = null
        var subtitle: String? = null
        var backgroundImageUrl: String? = null
        var cta: String? = null
        var locked: Boolean? = null
        var slugSet = false
        var titleSet = false
        var lockedSet = false
        // Starts with all 32 bits set; reading an optional field clears its bit, and a bit still
        // set tells the default-arguments constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // collects the error for a null value
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                        slugSet = true
                    } else {
                        slug = value
                    }
                    continue
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleSet = true
                    } else {
                        title = value
                    }
                    continue
                }
                2 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2, the subtitle position; an explicit JSON null still clears it,
                    // so the null is taken as given rather than defaulted.
                    mask0 = mask0 and 0xfffffffb.toInt()
                    continue
                }
                3 -> {
                    backgroundImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                    continue
                }
                4 -> {
                    cta = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                    continue
                }
                5 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("locked", "locked", reader, errors)
                        lockedSet = true
                    } else {
                        locked = value
                    }
                    continue
                }
                -1 -> {
                    // Unrecognised keys are dropped with their values.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // collects the errors for missing properties
        if (!slugSet && slug == null) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (!titleSet && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!lockedSet && locked == null) {
            errors = JsonErrorCollector.missingProperty("locked", "locked", reader, errors)
        }
        // All problems are reported at once, one per line, and only after the whole object has
        // been consumed.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, so this branch runs only when subtitle,
        // background_image_url and cta were all present; the !! rely on the throw above having
        // caught every null required field.
        val result = if (mask0 == 0xffffffe3.toInt()) {
            Game(
                slug = slug!!,
                title = title!!,
                subtitle = subtitle,
                backgroundImageUrl = backgroundImageUrl,
                cta = cta,
                locked = locked!!
            )
        } else {
            // the synthetic constructor fills in the defaults for the properties left out
            val constructorResult = Game::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            // Example: if only subtitle is present, mask0 is 0xfffffffb, so bits 3 and 4 stay set
            // and backgroundImageUrl and cta get their null defaults; bits 0, 1 and 5 also stay
            // set, but those parameters have no defaults, so the passed values are used. The
            // trailing null fills the marker parameter.
            constructorResult.newInstance(
                slug,
                title,
                subtitle,
                backgroundImageUrl,
                cta,
                locked,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Game?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        // Whether a null optional field is written or dropped follows the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("background_image_url")
        nullableStringAdapter.toJson(writer, value.backgroundImageUrl)
        writer.name("cta")
        nullableStringAdapter.toJson(writer, value.cta)
        writer.name("locked")
        booleanAdapter.toJson(writer, value.locked)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Game)"
}

/*
 * Converts Workouts to and from a JSON object with three required keys and four optional string
 * keys that may be missing or null. fromJson reads keys in any order and keeps required values in
 * locals with null flags. It also tracks which optional keys appeared in the bitmask _mask0. After
 * throwing any collected errors together, it picks one of two constructor calls depending on
 * whether every optional key was seen. toJson writes all seven names in declaration order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.dranolio.core.json.JsonErrorCollector

internal class WorkoutsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Workouts>() {
    /**
     * Index order here fixes the numbers in the when branches, and for indices 3 to 6 the mask bit
     * each optional key clears (bit n for index n).
     */
    private val options = JsonReader.Options.of("card_type", "title", "subtitle", "category",
            "duration", "equipment", "base_activity_slug")

    private val freeSessionWorkoutCardTypeAdapter =
            moshi.adapter<FreeSessionWorkoutCardType>(FreeSessionWorkoutCardType::class.java,
            emptySet(), "cardType")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Used for all four optional strings; a null it returns is stored as is, not reported as an
     * error.
     */
    private val nullableStringAdapter =
            moshi.adapter<String?>(String::class.java, emptySet(), "category")

    override fun fromJson(reader: JsonReader): Workouts {
        // Errors are collected and reported together once the whole object has been read.
        var errors = emptySet<String>()
        reader.beginObject()
        var baseActivitySlug: String? = null
        var equipment: String? = null
        var duration: String? = null
        var category: String? = null
        var cardType: FreeSessionWorkoutCardType? = null
        var title: String? = null
        var subtitle: String? = null
        // Only the three required properties have flags, so an explicit null for one of them gives
        // an unexpected-null error instead of a second, missing-property error.
        var cardTypeSetToNull = false
        var titleSetToNull = false
        var subtitleSetToNull = false
        // Each set bit marks an optional property that was not present in the JSON.
        var _mask0 = -1
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = freeSessionWorkoutCardTypeAdapter.fromJson(reader)
                    if(result == null) {
                        errors = JsonErrorCollector.unexpectedNull("cardType", "card_type", reader, errors)
                        cardTypeSetToNull = true
                    } else {
                        cardType = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if(result == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleSetToNull = true
                    } else {
                        title = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if(result == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
                        subtitleSetToNull = true
                    } else {
                        subtitle = result
                    }
                }
                3 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x8.inv()
                }
                4 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x10.inv()
                }
                5 -> {
                    equipment = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x20.inv()
                }
                6 -> {
                    baseActivitySlug = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Only the required properties are checked here; the mask handles absent optional keys
        // instead.
        if(!cardTypeSetToNull && cardType == null) {
            errors = JsonErrorCollector.missingProperty("cardType", "card_type", reader, errors)
        }
        if(!titleSetToNull && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if(!subtitleSetToNull && subtitle == null) {
            errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
        }
        if(errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffff87 is -1 with the four optional bits (0x78) cleared, so this branch runs only
        // when every optional key appeared. Example: with only category and duration present the
        // mask is 0xffffffe7, the else branch runs, and equipment and baseActivitySlug become
        // null.
        if(_mask0 == 0xffffff87.toInt()) {
            return Workouts(
                cardType= cardType!!,
                title= title!!,
                subtitle= subtitle!!,
                category= category,
                duration= duration,
                equipment= equipment,
                baseActivitySlug= baseActivitySlug
            )
        } else {
            // Absent optional properties take their default value.
            return Workouts(
                cardType= cardType!!,
                title= title!!,
                subtitle= subtitle!!,
                category= if((_mask0 and 0x8) != 0) null else category,
                duration= if((_mask0 and 0x10) != 0) null else duration,
                equipment= if((_mask0 and 0x20) != 0) null else equipment,
                baseActivitySlug= if((_mask0 and 0x40) != 0) null else baseActivitySlug
            )
        }
    }

    /**
     * A null Workouts is refused. The optional values go through nullableStringAdapter, so whether
     * a null property appears as JSON null or is dropped depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, `value`: Workouts?) {
        if(value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_type")
        freeSessionWorkoutCardTypeAdapter.toJson(writer, value.cardType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value.duration)
        writer.name("equipment")
        nullableStringAdapter.toJson(writer, value.equipment)
        writer.name("base_activity_slug")
        nullableStringAdapter.toJson(writer, value.baseActivitySlug)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(Workouts)"
}

/*
 * Converts FreeSessionUnlockedWorkoutsItems to and from JSON. The delegate adapters are built once
 * in the constructor from the supplied Moshi, and both directions share them. Reading gathers
 * every problem with a required field into a set of messages before deciding, so one bad payload
 * reports all its faults in a single JsonDataException rather than stopping at the first. Writing
 * emits all nine keys in the same order as the options table.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.dranolio.core.json.JsonErrorCollector

class FreeSessionUnlockedWorkoutsItemsJsonAdapter(moshi: Moshi) : JsonAdapter<FreeSessionUnlockedWorkoutsItems>() {
    /**
     * The key order here fixes the indexes that selectName returns, so the when branches in
     * fromJson must be renumbered if a key is added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "card_type", "title", "subtitle", "category", "min_duration", "max_duration", "duration", "equipment",
        "base_activity_slug"
    )

    private val freeSessionWorkoutCardTypeAdapter: JsonAdapter<FreeSessionWorkoutCardType> =
        moshi.adapter(FreeSessionWorkoutCardType::class.java, emptySet(), "cardType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by category, duration and base_activity_slug; unlike the stringAdapter results, its
     * null results are stored as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "category")

    /**
     * javaObjectType requests boxed Integer, so a JSON null can come back as null for both
     * duration bounds.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minDuration")

    /**
     * The element type is String, but the declared List<String?> type admits null entries inside
     * the array.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "equipment")

    override fun fromJson(reader: JsonReader): FreeSessionUnlockedWorkoutsItems? {
        // Accumulates error messages; the model is built only if this stays empty.
        var set: Set<String> = emptySet()
        // i, i2 and i3 become 1 once an explicit null has been reported for card_type, title or
        // subtitle, so the missing-property checks after the loop do not report the same field
        // twice.
        var i = 0
        var i2 = 0
        var i3 = 0
        var i4 = -1
        reader.beginObject()
        var freeSessionWorkoutCardType: FreeSessionWorkoutCardType? = null
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        var num: Int? = null
        var num2: Int? = null
        var str4: String? = null
        var list: List<String?>? = null
        var str5: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val r7 = freeSessionWorkoutCardTypeAdapter.fromJson(reader)
                    // A null is logged rather than thrown, and the field stays null. A later
                    // duplicate key with a real value would fill the field, but the logged message
                    // still makes the read fail.
                    if (r7 == null) {
                        set = JsonErrorCollector.unexpectedNull("cardType", "card_type", reader, set)
                        i = 1
                    } else {
                        freeSessionWorkoutCardType = r7
                    }
                }

                1 -> {
                    val r72 = stringAdapter.fromJson(reader)
                    if (r72 == null) {
                        set = JsonErrorCollector.unexpectedNull("title", "title", reader, set)
                        i2 = 1
                    } else {
                        str = r72
                    }
                }

                2 -> {
                    val r73 = stringAdapter.fromJson(reader)
                    if (r73 == null) {
                        set = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, set)
                        i3 = 1
                    } else {
                        str2 = r73
                    }
                }

                3 -> {
                    str3 = nullableStringAdapter.fromJson(reader)
                    i4 = i4 and 8.inv()
                }

                4 -> {
                    num = nullableIntAdapter.fromJson(reader)
                    i4 = i4 and 0x10.inv()
                }

                5 -> {
                    num2 = nullableIntAdapter.fromJson(reader)
                    i4 = i4 and 0x20.inv()
                }

                6 -> {
                    str4 = nullableStringAdapter.fromJson(reader)
                    i4 = i4 and 0x40.inv()
                }

                7 -> {
                    list = nullableListOfNullableEAdapter.fromJson(reader)
                    i4 = i4 and 0x80.inv()
                }

                8 -> {
                    str5 = nullableStringAdapter.fromJson(reader)
                    i4 = i4 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // Example: for {"title": null}, i2 is 1, so only card_type and subtitle get
        // missing-property messages here, and the set ends with three entries.
        if (i == 0 && freeSessionWorkoutCardType == null) {
            set = JsonErrorCollector.missingProperty("cardType", "card_type", reader, set)
        }
        if (i2 == 0 && str == null) {
            set = JsonErrorCollector.missingProperty("title", "title", reader, set)
        }
        if (i3 == 0 && str2 == null) {
            set = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, set)
        }
        // The non-null assertions rely on every null or absent required field having added a
        // message to set.
        if (set.size == 0) {
            return FreeSessionUnlockedWorkoutsItems(
                freeSessionWorkoutCardType!!, str!!, str2!!, str3, num, num2, str4,
                list, str5
            )
        }
        // All collected messages go into one exception, one per line.
        throw JsonDataException(set.joinToString("\n"))
    }

    override fun toJson(jsonWriter: JsonWriter, freeSessionUnlockedWorkoutsItems: FreeSessionUnlockedWorkoutsItems?) {
        // A null model is refused; wrapping the adapter with nullSafe handles null before this
        // point is reached.
        val freeSessionUnlockedWorkoutsItems2 = freeSessionUnlockedWorkoutsItems
            ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        jsonWriter.beginObject()
        jsonWriter.name("card_type")
        freeSessionWorkoutCardTypeAdapter.toJson(jsonWriter, freeSessionUnlockedWorkoutsItems2.cardType)
        jsonWriter.name("title")
        stringAdapter.toJson(jsonWriter, freeSessionUnlockedWorkoutsItems2.title)
        jsonWriter.name("subtitle")
        stringAdapter.toJson(jsonWriter, freeSessionUnlockedWorkoutsItems2.subtitle)
        // Optional nulls pass through the writer's own null handling, so whether those keys appear
        // depends on its serializeNulls setting.
        jsonWriter.name("category")
        nullableStringAdapter.toJson(jsonWriter, freeSessionUnlockedWorkoutsItems2.category)
        jsonWriter.name("min_duration")
        nullableIntAdapter.toJson(jsonWriter, freeSessionUnlockedWorkoutsItems2.minDuration)
        jsonWriter.name("max_duration")
        nullableIntAdapter.toJson(jsonWriter, freeSessionUnlockedWorkoutsItems2.maxDuration)
        jsonWriter.name("duration")
        nullableStringAdapter.toJson(jsonWriter, freeSessionUnlockedWorkoutsItems2.duration)
        jsonWriter.name("equipment")
        nullableListOfNullableEAdapter.toJson(jsonWriter, freeSessionUnlockedWorkoutsItems2.equipment)
        jsonWriter.name("base_activity_slug")
        nullableStringAdapter.toJson(jsonWriter, freeSessionUnlockedWorkoutsItems2.baseActivitySlug)
        jsonWriter.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FreeSessionUnlockedWorkoutsItems)"
    }
}

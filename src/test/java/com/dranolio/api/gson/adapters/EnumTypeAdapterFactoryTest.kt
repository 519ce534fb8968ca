/*
 * Registers EnumTypeAdapterFactory on Gson and reads and writes one Plan. Unknown enum strings
 * become the @Fallback constant, or null when the enum has none. Unknown elements are dropped from
 * lists and sets, and writing uses the @SerializedName values.
 */
package com.dranolio.api.gson.adapters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EnumTypeAdapterFactoryTest {

    enum class Level {
        @SerializedName("easy") EASY,
        @Fallback @SerializedName("regular") REGULAR,
    }

    enum class Plain { @SerializedName("one") ONE }

    data class Plan(
        val level: Level,
        val plain: Plain?,
        val list: List<Level>,
        val set: Set<Plain>,
        val bounded: List<@JvmWildcard Plain>,
    )

    private val gson: Gson = GsonBuilder().registerTypeAdapterFactory(EnumTypeAdapterFactory()).create()

    @Test
    fun unknownEnumValuesTakeTheFallbackOrLeaveTheirCollection() {
        val plan = gson.fromJson(
            """{"level":"expert","plain":"two","list":["easy","expert"],"set":["two","one"],"bounded":["three","one"]}""",
            Plan::class.java
        )
        assertEquals(Level.REGULAR, plan.level)
        assertNull(plan.plain)
        assertEquals(listOf(Level.EASY, Level.REGULAR), plan.list)
        assertEquals(setOf(Plain.ONE), plan.set)
        assertEquals(listOf(Plain.ONE), plan.bounded)
        assertEquals(Level.REGULAR, gson.fromJson("""{"level":null}""", Plan::class.java).level)
        /**
         * plain is null and Gson leaves null fields out by default, so it is missing from the
         * output.
         */
        assertEquals("""{"level":"easy","list":["easy"],"set":["one"],"bounded":[]}""",
            gson.toJson(Plan(Level.EASY, null, listOf(Level.EASY), setOf(Plain.ONE), emptyList())))
    }
}

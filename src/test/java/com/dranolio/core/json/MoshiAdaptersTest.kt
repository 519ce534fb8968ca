/*
 * Covers three JSON helpers: GenderJsonAdapter mapping codes to Gender, ObjectJsonAdapter reading
 * any value as one fixed instance, and JsonErrorCollector gathering error messages into a set.
 */
package com.dranolio.core.json

import com.dranolio.api.adapters.GenderJsonAdapter
import com.dranolio.api.apimodel.Gender
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class MoshiAdaptersTest {

    @Test
    fun genderReadsEveryCodeAndFallsBackToNeutral() {
        val adapter = Moshi.Builder().add(GenderJsonAdapter()).build().adapter(Gender::class.java)
        // Both f and w read as FEMALE, and an unrecognized code such as x reads as NEUTRAL.
        assertEquals(listOf(Gender.MALE, Gender.FEMALE, Gender.FEMALE, Gender.NEUTRAL),
            listOf("\"m\"", "\"f\"", "\"w\"", "\"x\"").map { adapter.fromJson(it) })
        // Writing uses the enum's apiValue, so FEMALE is written as that single code.
        assertEquals("\"${Gender.FEMALE.apiValue}\"", adapter.toJson(Gender.FEMALE))
    }

    @Test
    fun objectAdapterSkipsEveryMemberAndWritesAnEmptyObject() {
        val instance = Any()
        val adapter = ObjectJsonAdapter(instance)
        // The object sits inside an array so that, after the adapter consumes the whole first
        // object with its nested members, the reader must stand at the following 3.
        val reader = JsonReader.of(Buffer().writeUtf8("""[{"a":{"b":[1,2]},"c":null},3]"""))
        reader.beginArray()
        assertSame(instance, adapter.fromJson(reader))
        assertEquals(3, reader.nextInt())
        assertEquals("{}", adapter.toJson(instance))
    }

    @Test
    fun errorCollectorGathersEveryProblemWithItsPath() {
        val reader = JsonReader.of(Buffer().writeUtf8("""{"user_name":null}"""))
        reader.beginObject()
        reader.nextName()
        // unexpectedNull adds its message to the given set and returns a set, which
        // missingProperty then extends. Both messages use the reader's current path, which is
        // $.user_name after nextName.
        val errors = JsonErrorCollector.unexpectedNull("userName", "user_name", reader, emptySet())
        val all = JsonErrorCollector.missingProperty("id", "id", reader, errors)
        assertEquals(listOf(
            "Non-null value 'userName' (JSON name 'user_name') was null at \$.user_name",
            "Required value 'id' missing at \$.user_name",
        ), all.toList())
    }
}

/*
 * Checks bodyweight model adapters with a plain Moshi instance. PerformedRounds chooses each entry
 * of performed_blocks by its type key and falls back to a shared unknown object. A missing or null
 * block list is reported. CalendarDayItem reads session_id as an Int, accepting Int.MAX_VALUE and
 * rejecting larger or fractional values. failure runs a parse and returns the JsonDataException
 * message, or fails the test if nothing is thrown.
 */
package com.dranolio.core.api.bodyweight

import com.dranolio.core.api.bodyweight.v6.v7.performedactivities.PerformedBlock
import com.dranolio.core.api.bodyweight.v6.v7.performedactivities.PerformedRounds
import com.dranolio.core.api.bodyweight.v7.calendar.CalendarDayItem
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** Rules that only the bodyweight adapters hold: blocks chosen by type inside rounds, calendar session ids. */
class BodyweightAdapterRulesTest {

    private val moshi = Moshi.Builder().build()

    private fun failure(block: () -> Unit): String {
        try {
            block()
        } catch (e: JsonDataException) {
            return e.message!!
        }
        // fail throws by itself, but it is declared without a return value, so the throw after it
        // lets the function end without returning a String.
        fail("expected JsonDataException")
        throw AssertionError()
    }

    @Test
    fun roundsChooseEachPerformedBlockByItsTypeKeyAndReportAMissingBlockList() {
        val adapter = moshi.adapter(PerformedRounds::class.java)
        val rounds = adapter.fromJson("""{"performed_time":90,"performed_blocks":[
            {"type":"unguided_movement_distance","performed_distance":400,"movement_slug":"run"},
            {"type":"rest","performed_time":30,"title":"Rest","movement_slug":"rest","thumbnail_url":"t","picture_url":"p"},
            {"type":"hologram"}]}""")!!
        // Named arguments leave every other parameter at its default, so only distance and slug
        // come from the JSON here.
        assertEquals(PerformedBlock.UnguidedDistance(performedDistance = 400, movementSlug = "run"), rounds.performedBlocks[0])
        assertEquals(PerformedBlock.Rest(30, "Rest", "rest", "t", "p"), rounds.performedBlocks[1])
        // The hologram label is unknown and the entry has no other keys, so it yields the shared
        // UnknownPerformedBlock object.
        assertSame(PerformedBlock.UnknownPerformedBlock, rounds.performedBlocks[2])
        assertEquals("Required value 'performedBlocks' (JSON name 'performed_blocks') missing at \$",
            failure { adapter.fromJson("""{"performed_time":90}""") })
        // An explicit null is reported as a non-null violation, which differs from the missing-key
        // message above.
        assertTrue(failure { adapter.fromJson("""{"performed_time":90,"performed_blocks":null}""") }
            .startsWith("Non-null value 'performedBlocks'"))
    }

    /**
     * Members shared by the session items below are spliced into each object after session_id.
     * statistics is left out so that each test can choose it.
     */
    private val session = """"title":"Legs","subtitle":"20 min","completed":false,"picture_url":"p",
        "appearance":"regular","metadata":{"training_plan_slug":"tp"}"""

    @Test
    fun calendarSessionIdIsReadAsAnIntAndOutOfRangeOrFractionalIdsFail() {
        val adapter = moshi.adapter(CalendarDayItem::class.java)
        val item = adapter.fromJson("""{"type":"training_session_task","session_id":2147483647,$session}""")
            as CalendarDayItem.TrainingSessionItem
        // 2147483647 is Int.MAX_VALUE, the largest id that is read without failure.
        assertEquals(Int.MAX_VALUE, item.sessionId)
        // A missing statistics member reads as null, while an empty array stays an empty list.
        assertNull(item.statistics)
        assertEquals(emptyList<Any>(), (adapter.fromJson(
            """{"type":"training_session_task","session_id":1,"statistics":[],$session}""")
            as CalendarDayItem.TrainingSessionItem).statistics)
        // 2147483648 is one past Int.MAX_VALUE and 12.5 has a fraction, so failure must catch a
        // JsonDataException for each.
        for (id in listOf("2147483648", "12.5")) {
            failure { adapter.fromJson("""{"type":"training_session_task","session_id":$id,$session}""") }
        }
    }
}

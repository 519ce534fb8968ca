/*
 * Checks several small parsing and formatting rules: the Gson DateDeserializer for backend dates,
 * TextResource nesting and joining, elapsed-time text from DateTimeUtil, and the price and number
 * helpers. Dates are read through a one-field Holder, so the deserializer sees the value exactly
 * as it would inside a response object.
 */
package com.dranolio.core.util

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.dranolio.core.arch.TextResource
import com.dranolio.core.arch.format
import com.dranolio.core.arch.joinToTextResource
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateAndTextRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private class Holder(val date: Date?)

    private val gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer()).create()

    /**
     * Inserts the raw JSON literal, either a quoted string or null, as the date field and returns
     * what the deserializer produced.
     */
    private fun parse(value: String) = gson.fromJson("""{"date":$value}""", Holder::class.java).date

    @Test
    fun `backend dates parse as a UTC day or as an instant with its zone`() {
        // A plain day is read as midnight UTC. A time ending in Z is UTC, and a +02:00 offset
        // lands two hours earlier on the UTC timeline.
        assertEquals(1590883200000L, parse("\"2020-05-31\"")!!.time)
        assertEquals(1590920130000L, parse("\"2020-05-31T10:15:30Z\"")!!.time)
        assertEquals(1590920130000L - 2 * 3600_000L, parse("\"2020-05-31T10:15:30+02:00\"")!!.time)
        // Both an empty string and JSON null give null instead of an error.
        assertNull(parse("\"\""))
        assertNull(parse("null"))
    }

    @Test(expected = JsonParseException::class)
    fun `a date that is not ISO 8601 is refused`() {
        // Text that is not ISO 8601 throws JsonParseException rather than returning null.
        parse("\"31.05.2020\"")
    }

    @Test
    fun `text resources format nested arguments and join with the separator`() {
        val hours = TextResource.create(R.string.fl_and_bw_x_hours_y_minutes, 2, 5)
        val days = TextResource.create(R.string.fl_and_bw_x_days_y_hours, 1, hours)
        // The inner hours resource is formatted first and then inserted as an argument of the days
        // resource.
        assertEquals("1 days 2 hours 5 minutes hours", days.format(context))

        // Each item becomes its own resource, and the separator appears only between items.
        val joined = listOf("a", "b").joinToTextResource(" / ") { TextResource.create(it) }
        assertEquals("a / b", joined.format(context))
    }

    @Test
    fun `elapsed time names the two largest units`() {
        // Only the two largest non-zero units are named. With days present the minutes are
        // dropped, and with zero days the text shows hours and minutes.
        assertEquals("1 days 2 hours", DateTimeUtil.getDateString(context, 0, 0, 1, 2, 3))
        assertEquals("2 hours 3 minutes", DateTimeUtil.getDateString(context, 0, 0, 0, 2, 3))
    }

    @Test
    fun `prices are formatted per week of the paid period, and a bad currency gives no text`() {
        // The price is given in micro units, so 59_990_000 is 59.99. Spread over 12 months taken
        // as 365 days, that is about 1.1505 per week.
        assertEquals(59.99 / 365 * 7, PriceUtil.getWeeklyPrice(12, 59_990_000L), 1e-9)
        // An unknown currency code gives empty text instead of throwing.
        assertEquals("", PriceUtil.getFormattedPrice(59_990_000L, "NOPE"))
        // A zero-month period also gives empty text.
        assertEquals("", PriceUtil.getFormattedWeeklyPrice(0, 59_990_000L, "EUR"))
        // Text that is not a number returns Long.MIN_VALUE rather than throwing.
        assertEquals(Long.MIN_VALUE, StringUtils.toLong("12a"))
    }
}

/*
 * Converts between Instant values and date-only ISO strings for Moshi values that carry the
 * IsoLocalDateMs qualifier. Both directions share one lazily built formatter fixed to GMT, so
 * parsing yields the start of the day in GMT and formatting drops the time of day.
 */
package com.dranolio.core.user.auth.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoField
import java.util.Locale

class IsoLocalDateMsInstantAdapter {

    private val dateFormat: DateTimeFormatter by lazy {
        val locale = Locale.US
        val isoLocalDate = DateTimeFormatter.ISO_LOCAL_DATE
        val builder = DateTimeFormatterBuilder()
        builder.append(isoLocalDate)
        // A date alone holds no time of day; parsing takes the day's start, so Instant.from succeeds.
        builder.parseDefaulting(ChronoField.NANO_OF_DAY, 0)
        // The GMT zone lets format read date fields from an Instant and lets parse resolve to an
        // Instant.
        builder.toFormatter(locale).withZone(ZoneId.of("GMT"))
    }

    @IsoLocalDateMs
    @FromJson
    fun deserialize(dateString: String): Instant {
        // A string that is not an ISO local date makes the parse throw a DateTimeParseException,
        // which propagates to Moshi.
        val date = Instant.from(dateFormat.parse(dateString))
        return date
    }

    @ToJson
    fun serialize(@IsoLocalDateMs date: Instant): String {
        // Any instant within one GMT day formats to the same date string.
        return dateFormat.format(date)
    }
}

package com.dranolio.core.user.auth.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import dateformat.DateFormatter
import dateformat.DateFormatterBuilder
import datetime.Instant
import datetime.Zone
import java.util.Locale

class IsoLocalDateMsInstantAdapter {

    /**
     * Output holds only the calendar date in GMT, so any time of day is lost on a round trip.
     */
    private val dateFormat: DateFormatter by lazy {
        val locale = Locale.US
        val isoLocalDate = DateFormatter.ISO_LOCAL_DATE
        val builder = DateFormatterBuilder()
        builder.appendIsoLocalDate()
        builder.toFormatter(locale).withZone(Zone.of("GMT"))
    }

    @IsoLocalDateMs
    @FromJson
    fun deserialize(dateString: String): Instant {
        val date = Instant.from(dateFormat.parse(dateString))
        return date
    }

    @ToJson
    fun serialize(@IsoLocalDateMs date: Instant): String {
        return dateFormat.format(date)
    }
}

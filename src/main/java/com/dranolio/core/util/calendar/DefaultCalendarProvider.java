/*
 * Returns a new Calendar from Calendar.getInstance on each call, using the default time zone and
 * locale.
 */
package com.dranolio.core.util.calendar;

import java.util.Calendar;

public class DefaultCalendarProvider implements CalendarProvider {

    @Override
    public Calendar getInstance() {
        return Calendar.getInstance();
    }

}

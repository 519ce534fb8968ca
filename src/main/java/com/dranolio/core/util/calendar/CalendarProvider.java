/*
 * Abstracts Calendar creation so callers receive calendars from an injected provider.
 */
package com.dranolio.core.util.calendar;

import java.util.Calendar;

public interface CalendarProvider {

   Calendar getInstance();
}

/*
 * Gives read access to the date currently picked on the week timeline.
 */
package com.dranolio.nutrition.dashboard;

import java.util.Date;

public interface SelectedDate {
    Date getSelectedDate();
}

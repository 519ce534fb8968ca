/*
 * An empty marker type; its class is its only content.
 */
package com.dranolio.nutrition.dashboard;

public class WeekChangeEvent {

    public WeekChangeEvent() {
    }
}

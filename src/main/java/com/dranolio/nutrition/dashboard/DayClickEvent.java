/*
 * Event posted when a day cell is tapped, carrying the DayItemPresenter that was tapped.
 */
package com.dranolio.nutrition.dashboard;

public class DayClickEvent {
    private DayItemPresenter dayItemPresenter;

    public DayClickEvent(DayItemPresenter dayItemPresenter) {
        this.dayItemPresenter = dayItemPresenter;
    }

    public DayItemPresenter getDayItemPresenter() {
        return dayItemPresenter;
    }
}

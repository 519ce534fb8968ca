/*
 * Pairs a food restriction title with a forbidden flag that the list toggles in place.
 */
package com.dranolio.nutrition.assessment1;

import java.util.concurrent.atomic.AtomicBoolean;

public class FoodRestrictionViewModel {

    public String title;
    public AtomicBoolean forbidden;

    public FoodRestrictionViewModel(String title, AtomicBoolean forbidden) {
        this.title = title;
        this.forbidden = forbidden;
    }
}

/*
 * Wraps a Collator in an untyped two-argument RxJava function so that a country list can be sorted
 * in locale-aware display-name order.
 */
package com.dranolio.nutrition.common.view;

import java.text.Collator;

public final class CollatorComparator implements rx.functions.Func2 {
    public final Collator collator;

    public CollatorComparator(Collator collator) {
        this.collator = collator;
    }

    /**
     * Both arguments must be CountryInfo or the cast throws; the result is the collator's
     * negative, zero or positive comparison, boxed as an Integer.
     */
    @Override public final Object call(Object arg1, Object arg2) {
        return CountryPickerActivity.compareCountries(collator, (CountryInfo) arg1, (CountryInfo) arg2);
    }
}

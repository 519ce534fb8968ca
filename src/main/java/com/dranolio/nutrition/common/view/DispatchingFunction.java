/*
 * A single untyped mapping function whose behaviour is chosen by an int given at construction.
 * Selector 0 turns an ISO code string into a CountryInfo; 1 and every other value pass a Throwable
 * to one of two AppFlowController fallback methods.
 */
package com.dranolio.nutrition.common.view;

import com.dranolio.nutrition.core.AppFlowController;

import rx.functions.Func1;

public final class DispatchingFunction implements Func1 {
    public final int selector;

    public DispatchingFunction(int selector) {
        this.selector = selector;
    }

    @Override public final Object call(Object arg) {
        // Any selector other than 0 or 1 takes the default branch, so the argument must then be a
        // Throwable or the cast throws.
        switch (selector) {
            case 0:
                return CountryPickerActivity.countryInfoFromIso((String) arg);
            case 1:
                return AppFlowController.fallbackAthlete((Throwable) arg);
            default:
                return AppFlowController.fallbackAssessment((Throwable) arg);
        }
    }
}

/*
 * Adapts a SingleArgFunction to the Condition interface. Mode 0 tests values through
 * RxExtensionsKt.invokeBooleanPredicate, and any other mode goes through invokeFilterPredicate.
 * Because mode and function are fixed at construction, each instance always takes the same branch.
 */
package com.dranolio.core.util.extensions;

import functions.Condition;

import lambdas.SingleArgFunction;

public final class RxPredicate implements Condition {

    public final int mode;
    public final SingleArgFunction predicate;

    public RxPredicate(int mode, SingleArgFunction function) {
        this.mode = mode;
        this.predicate = function;
    }

    @Override
    public final boolean test(Object value) {
        int currentMode = this.mode;
        SingleArgFunction function = this.predicate;
        switch(currentMode){
            case 0:
                return RxExtensionsKt.invokeBooleanPredicate(function,
                        value);
            default:
                return RxExtensionsKt.invokeFilterPredicate(function,
                        value);
        }
    }
}

/*
 * Base for a single survey targeting condition: subclasses update the public conditionPassed flag,
 * may notify the shared listener, and release any subscriptions in clear.
 */
package com.talsano.surveys.targeting;

import androidx.annotation.NonNull;

abstract class ConditionToggle {

    public Boolean conditionPassed = false;

    @NonNull
    protected final Listener listener;

    public ConditionToggle(@NonNull final Listener listener) {
        this.listener = listener;
    }

    abstract void clear();

    public interface Listener {
        void onConditionToggled();
    }
}

/*
 * A global switch that, when true, gives every NetworkFailureRetryHandler retry zero delay.
 */
package com.dranolio.workout.network

import androidx.annotation.RestrictTo

object RetryDelayPolicy {

    var instant = false
        @RestrictTo(RestrictTo.Scope.TESTS)
        set
}

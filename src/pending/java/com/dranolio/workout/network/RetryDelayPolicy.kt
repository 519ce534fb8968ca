package com.dranolio.workout.network

import android.support.annotation.RestrictTo

object RetryDelayPolicy {

    /**
     * When true, retries skip their delay. The setter is meant for tests only.
     */
    var instant = false
        @RestrictTo(RestrictTo.Scope.TESTS)
        set
}

package com.dranolio.clock

/**
 * A clock that should be used by all time related checks in the app.
 */
interface Clock {
    /**
     * @return The current time in ms.
     */
    fun currentTimeMillis(): Long

    /**
     * @return Elapsed time in ns. Usage is for example for calculating intervals between certain events.
     *  A good usage of this method is calling it in the beginning and then once more in the end of a method
     *  and use it for calculating how long the method block took.
     */
    fun elapsedTimeNano(): Long
}

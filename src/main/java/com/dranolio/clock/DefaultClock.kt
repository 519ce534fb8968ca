package com.dranolio.clock

/**
 * An implementation that will use real clock.
 */
class DefaultClock : Clock {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * nanoTime has an arbitrary origin; only differences between readings mean anything.
     */
    override fun elapsedTimeNano(): Long = System.nanoTime()
}

package com.dranolio.core.tracking.util

import g5.m_2
import g5.p_2
import g5.q_2
import s5.e_2
import u8.a_2

/**
 * Input and output share type T.
 */
abstract class EventsTracker<T : Any> : q_2<T, T> {

    override fun apply(upstream: m_2<T>): p_2<T> {
        // Logs and handles every event passing through the upstream
        return e_2(
            upstream,
            { eventConfig: T ->
                a_2.c("Tracking event: %s", eventConfig)
                // The event is logged before handling, so it is logged even if handleEvent throws.
                handleEvent(eventConfig)
            },
            l5.a_2.a()
        )
    }

    protected abstract fun handleEvent(event: T)
}

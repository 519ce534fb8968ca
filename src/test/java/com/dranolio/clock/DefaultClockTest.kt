/*
 * Runs under Robolectric to check two things about DefaultClock. Its wall time must lie between
 * two System.currentTimeMillis readings, and its elapsed nanoseconds must advance by at least the
 * time slept. The test also reads a string resource through the test application.
 */
package com.dranolio.clock

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultClockTest {

    @Test
    fun followsTheSystemClockAndReadsGivenStringIds() {
        val clock: Clock = DefaultClock()
        val before = System.currentTimeMillis()
        val now = clock.currentTimeMillis()
        assertTrue(now >= before && now <= System.currentTimeMillis())
        val start = clock.elapsedTimeNano()
        // Two milliseconds equal 2,000,000 nanoseconds, the lower bound checked on the next line.
        Thread.sleep(2)
        assertTrue(clock.elapsedTimeNano() - start >= 2_000_000)

        val app: Application = RuntimeEnvironment.getApplication()
        assertEquals("OK", app.getString(com.dranolio.R.string.dialog_ok))
    }
}

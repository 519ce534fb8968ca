/*
 * Decides where and when DranolioTracking's queued tracker calls run.
 */
package com.dranolio.core.tracking

interface TrackingExecutor {
    fun enqueue(runnable: Runnable)
}

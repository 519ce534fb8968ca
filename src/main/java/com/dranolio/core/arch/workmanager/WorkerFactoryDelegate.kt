package com.dranolio.core.arch.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Creates a [ListenableWorker] for the worker class it is registered for.
 */
interface WorkerFactoryDelegate {
    /**
     * Must return a new worker for the class this delegate is registered under.
     */
    fun create(appContext: Context, workerParameters: WorkerParameters): ListenableWorker
}

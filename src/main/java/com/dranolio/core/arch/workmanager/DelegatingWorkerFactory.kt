package com.dranolio.core.arch.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider
import timber.log.Timber

/**
 * [DelegatingWorkerFactory] tries to map worker classes to their factories and create the worker from there.
 * If no mapping is found then `null` is returned, so the execution falls back to the default
 * reflection based construction.
 */
class DelegatingWorkerFactory(
    private val delegates: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerFactoryDelegate>>,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val workerClass = try {
            // Class names come from persisted work, so a renamed worker is looked up by its old
            // name here.
            Class.forName(workerClassName)
        } catch (e: ClassNotFoundException) {
            Timber.e(e, "Could not find class with name $workerClassName. Maybe the class has been renamed?")
            // Returning null leaves construction to WorkManager's default reflection path.
            return null
        }

        // The first entry whose key is the requested class or a subclass of it wins, so with
        // overlapping keys the map's iteration order decides.
        val provider = delegates.entries.firstOrNull { (key, _) -> workerClass.isAssignableFrom(key) }?.value

        // The delegate is fetched from its provider on every call rather than once.
        return provider?.get()?.create(appContext, workerParameters)
            ?: run {
                Timber.w(
                    "%s %s",
                    "No factory delegate registered for class $workerClassName.",
                    "Falling back to default reflection based construction."
                )
                // Null hands construction to WorkManager's default reflection path.
                null
            }
    }
}

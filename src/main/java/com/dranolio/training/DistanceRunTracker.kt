/*
 * Feeds location fixes into the shared RunningDataCollector while a distance exercise is tracked.
 * startDistanceTracking subscribes to GeoLocationManager on the io scheduler and delivers fixes on
 * the main thread. It submits each fix with the current GPS quality, and completion of the stream
 * resets the collector. stop disposes every subscription and resets the collector, and it is also
 * taken when tracking is not needed.
 */
package com.dranolio.training

import com.dranolio.core.location.GeoLocationManager
import com.dranolio.core.location.GeoLocationManager.Request
import com.dranolio.core.tracking.featureflags.FeatureFlags
import com.dranolio.workout.model.RoundExerciseBundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class DistanceRunTracker @Inject constructor(
    private val runningDataCollector: RunningDataCollector,
    private val geoLocationManager: GeoLocationManager,
    private val featureFlags: FeatureFlags
) {

    private val disposables = CompositeDisposable()

    fun startDistanceTracking(exercise: RoundExerciseBundle) {
        if (isLocationTrackingNeeded(exercise)) {
            // gpsQuality is read again at each fix, not once when the subscription starts.
            val d = geoLocationManager
                .requestLocationUpdates(Request())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.d(it) },
                    onComplete = { runningDataCollector.reset() },
                    onNext = { runningDataCollector.submit(it, geoLocationManager.gpsQuality) }
                )
            disposables.add(d)
        } else {
            stop()
        }
    }

    fun stop() {
        // clear disposes the subscriptions but leaves the CompositeDisposable usable, so tracking
        // can be started again afterwards.
        disposables.clear()
        runningDataCollector.reset()
    }

    private fun isLocationTrackingNeeded(exerciseBundle: RoundExerciseBundle) = false
}

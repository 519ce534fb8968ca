/*
 * Schedules background fetching of workout data and exercises with the platform WorkManager
 * library. Calling run() enqueues one-off prefetch jobs that wait only for a network connection,
 * and 24-hour periodic refresh jobs that also wait for charging and, on API 23 and later, device
 * idle. Each job is enqueued under its own fixed unique name with the REPLACE policy, so calling
 * run() again swaps in new requests instead of piling up duplicates. Per-type workers get the
 * type's apiValue as input data under KEY_WORKOUT_TYPE.
 */
package com.dranolio.workout

import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.dranolio.workout.network.model.WorkoutType
import com.dranolio.workout.worker.ExercisesDailyRefreshWorker
import com.dranolio.workout.worker.RecommendedWorkoutsDailyRefreshWorker
import com.dranolio.workout.worker.RecommendedWorkoutsPrefetchWorker
import com.dranolio.workout.worker.WorkoutsDailyRefreshWorker
import com.dranolio.workout.worker.WorkoutsPrefetchWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Input-data key under which the per-type workers receive the workout type's apiValue string.
 */
const val KEY_WORKOUT_TYPE = "KEY_WORKOUT_TYPE"
@VisibleForTesting
const val PREFETCH_RECOMMENDED_WORKOUTS_WORKER_NAME = "prefetch_recommended_workouts"
@VisibleForTesting
const val REFRESH_RECOMMENDED_WORKOUTS_WORKER_NAME = "refresh_recommended_workouts"
@VisibleForTesting
const val REFRESH_EXERCISES_WORKER_NAME = "refresh_exercises"

/**
 * Unique work name per workout type, so each type's job replaces only its own earlier request; an
 * apiValue of "abc" gives "prefetch_abc_workouts".
 */
@VisibleForTesting
val WorkoutType.prefetchWorkerName: String
    get() = "prefetch_${apiValue}_workouts"

@VisibleForTesting
val WorkoutType.refreshWorkerName: String
    get() = "refresh_${apiValue}_workouts"

class WorkoutPrefetcher
@Inject constructor() {
    // A getter, not a stored value, so each access builds a new Constraints object.
    private val prefetchConstraints: Constraints
        get() = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    // Daily jobs run only when connected and charging, which keeps heavier refreshes off battery.
    private val dailyRefreshConstraints: Constraints
        get() {
            val builder = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(true)
            // Requiring device idle is only available from API 23 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder.setRequiresDeviceIdle(true)
            }
            return builder.build()
        }

    // Every request goes through this single WorkManager instance, obtained once per prefetcher.
    private val workManager: WorkManager

    init {
        workManager = WorkManager.getInstance()
    }

    // Order has no dependency between steps: each request is enqueued independently under its own
    // unique name.
    fun run() {

        // Goes over every WorkoutType constant, giving one prefetch job and one daily refresh job
        // per type.
        WorkoutType.values().forEach { workoutType ->
            prefetchWorkouts(workoutType)
            scheduleDailyWorkoutRefresh(workoutType)
        }
        prefetchRecommendedWorkouts()
        scheduleDailyRecommendedWorkoutsRefresh()
        scheduleDailyExercisesRefresh()
    }

    private fun prefetchWorkouts(workoutType: WorkoutType) {
        val request = OneTimeWorkRequest.Builder(WorkoutsPrefetchWorker::class.java)
            .setInputData(Data.Builder().putString(KEY_WORKOUT_TYPE, workoutType.apiValue).build())
            .setConstraints(prefetchConstraints)
            .build()
        // REPLACE cancels any pending or running prefetch of the same name before this one is
        // enqueued.
        workManager.enqueueUniqueWork(workoutType.prefetchWorkerName, ExistingWorkPolicy.REPLACE, request)
    }

    private fun scheduleDailyWorkoutRefresh(workoutType: WorkoutType) {
        val request = PeriodicWorkRequest.Builder(WorkoutsDailyRefreshWorker::class.java, 24, TimeUnit.HOURS)
            .setInputData(Data.Builder().putString(KEY_WORKOUT_TYPE, workoutType.apiValue).build())
            .setConstraints(dailyRefreshConstraints)
            .build()
        // With REPLACE the periodic schedule is reset on each run() call, so the 24-hour clock
        // restarts from the latest call.
        workManager.enqueueUniquePeriodicWork(workoutType.refreshWorkerName, ExistingPeriodicWorkPolicy.REPLACE, request)
    }

    private fun prefetchRecommendedWorkouts() {
        val request = OneTimeWorkRequest.Builder(RecommendedWorkoutsPrefetchWorker::class.java)
            .setConstraints(prefetchConstraints)
            .addTag("foo")
            .build()
        // The recommended-workouts prefetch takes no input data and shares one fixed unique name.
        workManager.enqueueUniqueWork(PREFETCH_RECOMMENDED_WORKOUTS_WORKER_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    private fun scheduleDailyRecommendedWorkoutsRefresh() {
        val request = PeriodicWorkRequest.Builder(RecommendedWorkoutsDailyRefreshWorker::class.java, 24, TimeUnit.HOURS)
            .setConstraints(dailyRefreshConstraints)
            .build()
        workManager.enqueueUniquePeriodicWork(REFRESH_RECOMMENDED_WORKOUTS_WORKER_NAME, ExistingPeriodicWorkPolicy.REPLACE, request)
    }

    private fun scheduleDailyExercisesRefresh() {
        val request = PeriodicWorkRequest.Builder(ExercisesDailyRefreshWorker::class.java, 24, TimeUnit.HOURS)
            .setConstraints(dailyRefreshConstraints)
            .build()
        // Exercises are refreshed only periodically here; there is no one-off exercise prefetch.
        workManager.enqueueUniquePeriodicWork(REFRESH_EXERCISES_WORKER_NAME, ExistingPeriodicWorkPolicy.REPLACE, request)
    }
}

package com.dranolio.workout.usecase

import com.dranolio.workout.network.WorkoutApi
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.persistence.daos.RecommendedWorkoutDao
import d.a.a_2
import io.reactivex.b_2
import io.reactivex.c.g
import io.reactivex.c.h
import io.reactivex.c.q
import io.reactivex.i.c_2
import java.io.IOException
import javax.inject.Inject

class RefreshRecommendedWorkouts @Inject constructor(
    private val api: WorkoutApi,
    private val recommendedWorkoutDao: RecommendedWorkoutDao
) {

    fun execute(): b_2 {
        // If no eTag is stored yet, ETag.EMPTY takes its place so the comparison below still has a
        // value to compare against.
        val revision = recommendedWorkoutDao.getRecommendedWorkoutsETag()
            .a(ETag.EMPTY)

        val recommendedWorkouts = api.getRecommendedWorkouts()

        // The fresh response is paired with the stored eTag, so nothing is written until the
        // comparison has run.
        return c_2.a(recommendedWorkouts, revision)
            // only store the response when its eTag differs from the stored one
            .a(q { (current, old) -> current.eTag != old })
            .b(h { (current, _) -> current })
            .a(h { (recommendedWorkouts, eTag) ->
                recommendedWorkoutDao.updateRecommendedWorkouts(recommendedWorkouts, eTag)
            })
            .a(g { error ->
                if (error is IOException) {
                    // IOExceptions are reported on a separate branch from every other error.
                    a_2.a(error, "Failed to refresh exercises!")
                } else {
                    a_2.d(error, "Unexpected error while trying to refresh recommended workouts!")
                }
            })
    }
}

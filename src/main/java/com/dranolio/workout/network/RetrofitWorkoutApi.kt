/*
 * A Retrofit implementation of WorkoutApi that subscribes each call on the io scheduler. List
 * calls keep the raw Response so mapResponseWithETag can read the etag header and wrap the mapped
 * body in WithETag. Which calls carry the exercise sync header decides how ExerciseSyncInterceptor
 * refreshes exercises: getWorkouts passes its origin name for a conditional refresh, and
 * getWorkoutBySlug sends an empty value for a mandatory one.
 */
package com.dranolio.workout.network

import com.dranolio.api.Authorized
import com.dranolio.workout.model.Exercise
import com.dranolio.workout.model.FullWorkout
import com.dranolio.workout.model.RecommendedWorkout
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.network.model.ExercisesResponse
import com.dranolio.workout.network.model.RecommendedWorkoutsResponse
import com.dranolio.workout.network.model.WithETag
import com.dranolio.workout.network.model.WorkoutResponse
import com.dranolio.workout.network.model.WorkoutType
import com.dranolio.workout.network.model.WorkoutsResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

class RetrofitWorkoutApi @Inject constructor(@Authorized retrofit: Retrofit) : WorkoutApi {

    private val service = retrofit.create(Service::class.java)

    override fun getWorkouts(type: WorkoutType): Single<WithETag<WorkoutsResponse>> {
        return service
                .getWorkouts(type.apiValue, type.eTagOrigin.name)
                .mapResponseWithETag()
                .subscribeOn(Schedulers.io())
    }

    override fun getExercises(): Single<WithETag<List<Exercise>>> {
        return service
                .getExercises()
                .mapResponseWithETag { response -> response.exercises }
                .subscribeOn(Schedulers.io())
    }

    override fun getWorkoutBySlug(slug: String): Single<FullWorkout> {
        return service
                .getWorkoutBySlug(slug)
                .map { response -> response.workout }
                .subscribeOn(Schedulers.io())
    }

    override fun getRecommendedWorkouts(): Single<WithETag<List<RecommendedWorkout>>> {
        return service
                .getRecommendedWorkouts()
                .mapResponseWithETag { recommendedWorkouts -> recommendedWorkouts.workouts }
                .subscribeOn(Schedulers.io())
    }

    private fun <T : Any> Single<Response<T>>.mapResponseWithETag(): Single<WithETag<T>> {
        return this.mapResponseWithETag { response -> response }
    }

    private fun <T, R> Single<Response<T>>.mapResponseWithETag(dataMapper: (t: T) -> R): Single<WithETag<R>> {

        return this.map { response ->
            when {
                response.isSuccessful -> {
                    // A missing etag header becomes an empty ETag rather than null.
                    var etag = response.headers().get(HEADER_ETAG)

                    if (etag == null) {
                        etag = ""
                    }

                    // body() is asserted non-null on success; a null body fails the Single with
                    // NullPointerException.
                    WithETag(dataMapper(response.body()!!), ETag(etag))
                }
                else -> throw HttpException(response)
            }
        }
    }

    private interface Service {

        @GET("/v5/coach/workouts")
        fun getWorkouts(
            @Query("type") type: String,
            @Header(REQUIRES_EXERCISE_SYNC_ETAG) etagOrigin: String
        ): Single<Response<WorkoutsResponse>>

        @GET("/v5/coach/exercises")
        fun getExercises(): Single<Response<ExercisesResponse>>

        @GET("v3/coach/workouts/{workout_slug}")
        @Headers(REQUIRES_EXERCISE_SYNC)
        fun getWorkoutBySlug(@Path("workout_slug") slug: String): Single<WorkoutResponse>

        @GET("v5/coach/workouts?type=recommended")
        fun getRecommendedWorkouts(): Single<Response<RecommendedWorkoutsResponse>>
    }
}

/*
 * Tests the workout store against a fake WorkoutApi that counts its calls and against a
 * WorkoutDatabase created from the Robolectric application. The ETag test swaps what the fake API
 * serves between runs of RefreshRecommendedWorkouts, then reads back what the same dao stored.
 * Another case runs the same use case against a live BackendServer through RetrofitWorkoutApi. The
 * rest check that workoutDao moves a workout between types, and that the entity mappers return
 * equal models.
 */
package com.dranolio.workout

import android.app.Application
import backend.BackendServer
import backend.TestAccounts
import com.dranolio.api.retrofit.RetrofitModule
import com.dranolio.workout.model.EquipmentInfo
import com.dranolio.workout.model.Exercise
import com.dranolio.workout.model.ExerciseDimension
import com.dranolio.workout.model.FullWorkout
import com.dranolio.workout.model.Label
import com.dranolio.workout.model.LoopVideoUrls
import com.dranolio.workout.model.Pace
import com.dranolio.workout.model.PictureUrls
import com.dranolio.workout.model.RecommendedWorkout
import com.dranolio.workout.model.RoundExercise
import com.dranolio.workout.model.VideoUrls
import com.dranolio.workout.model.WeightRounding
import com.dranolio.workout.model.WeightRoundingData
import com.dranolio.workout.network.RetrofitWorkoutApi
import com.dranolio.workout.network.WorkoutApi
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.network.model.WithETag
import com.dranolio.workout.network.model.WorkoutType
import com.dranolio.workout.network.model.WorkoutsResponse
import com.dranolio.workout.persistence.WorkoutDatabase
import com.dranolio.workout.persistence.mappers.toBaseWorkout
import com.dranolio.workout.persistence.mappers.toExercise
import com.dranolio.workout.persistence.mappers.toExerciseEntity
import com.dranolio.workout.persistence.mappers.toRoundExercise
import com.dranolio.workout.persistence.mappers.toRoundExerciseEntity
import com.dranolio.workout.persistence.mappers.toWorkoutEntity
import com.dranolio.workout.usecase.RefreshRecommendedWorkouts
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The workout cache: a refresh stores what the server sends only when its ETag changed, and the
 * entities the database keeps map back to the same models.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkoutCacheTest {

    /**
     * What the fake API answers next. The ETag test swaps it between refreshes to mimic a server
     * that keeps or changes its list and tag.
     */
    private var served = WithETag(listOf(recommended("burpees")), ETag("v1"))
    /**
     * Counts each subscription to getRecommendedWorkouts. The count shows that every refresh asks
     * the server, even when nothing gets stored.
     */
    private var calls = 0
    /**
     * Only getRecommendedWorkouts is served. The other methods throw when called, so a refresh
     * that used them would fail the test.
     */
    private val api = object : WorkoutApi {
        override fun getWorkouts(type: WorkoutType): Single<WithETag<WorkoutsResponse>> = throw UnsupportedOperationException()
        override fun getExercises(): Single<WithETag<List<Exercise>>> = throw UnsupportedOperationException()
        override fun getWorkoutBySlug(slug: String): Single<FullWorkout> = throw UnsupportedOperationException()
        // fromCallable reads served only at subscription, so a reassignment made between refreshes
        // takes effect on the next one.
        override fun getRecommendedWorkouts() = Single.fromCallable { calls++; served }
    }
    /**
     * The refresh writes to this dao, and the assertions read from the same one.
     */
    private val dao = WorkoutDatabase.create(RuntimeEnvironment.getApplication()).recommendedWorkoutDao()
    private val refresh = RefreshRecommendedWorkouts(api, dao)

    /**
     * The list assertions compare with equals, so two calls with the same slug must produce equal
     * workouts. The title is the slug upper-cased, and the other values are fixed.
     */
    private fun recommended(slug: String) = RecommendedWorkout(slug, slug.uppercase(), 20, 3, 2, listOf("legs", "core"))

    /**
     * Runs the refresh on the io scheduler and blocks until it completes. Then it takes the first
     * emission of the stored list, failing if none comes within five seconds.
     */
    private fun refreshAndRead(): List<RecommendedWorkout> {
        refresh.execute().subscribeOn(Schedulers.io()).blockingAwait()
        return dao.getRecommendedWorkouts().timeout(5, TimeUnit.SECONDS).blockingFirst()
    }

    @Test
    fun aRefreshStoresTheListOnlyWhenItsETagChanged() {
        // On the first refresh nothing is stored yet, so the list and ETag v1 are both written.
        assertEquals(listOf(recommended("burpees")), refreshAndRead())
        assertEquals(ETag("v1"), dao.getRecommendedWorkoutsETag().subscribeOn(Schedulers.io()).blockingGet())

        // The list is different but the ETag is still v1, and burpees must stay. So the write
        // depends on the ETag alone, not on the content.
        served = WithETag(listOf(recommended("lunges")), ETag("v1"))
        assertEquals(listOf(recommended("burpees")), refreshAndRead())

        // ETag v2 replaces the whole list: burpees is dropped, not kept alongside the new entries.
        served = WithETag(listOf(recommended("lunges"), recommended("squats")), ETag("v2"))
        assertEquals(listOf(recommended("lunges"), recommended("squats")), refreshAndRead())
        assertEquals(ETag("v2"), dao.getRecommendedWorkoutsETag().subscribeOn(Schedulers.io()).blockingGet())
        // Three refreshes make three server calls. An unchanged ETag skips the write, not the
        // request.
        assertEquals(3, calls)
    }

    @Test
    fun theReadmeExampleRefreshesTheBackendsRecommendedWorkoutsIntoTheDatabase() {
        val backend = BackendServer(0).start()
        try {
            // Registers an account and takes its ID token. The interceptor below adds that token
            // as a Bearer Authorization header to every request.
            TestAccounts.register(backend)
            val idToken = TestAccounts.token(backend)
            val context = RuntimeEnvironment.getApplication()

            // The README's example.
            val client = OkHttpClient.Builder()
                .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $idToken").build()) }
                .build()
            // The authorized Retrofit is built on the client that carries the header, with Gson
            // for bodies, against the live server's base URL.
            val retrofit = RetrofitModule.provideAuthorizedRetrofit(client, listOf(GsonConverterFactory.create()), backend.baseUrl())
            val database = WorkoutDatabase.create(context)
            RefreshRecommendedWorkouts(RetrofitWorkoutApi(retrofit), database.recommendedWorkoutDao()).execute()
                .subscribeOn(Schedulers.io()).blockingAwait()
            // The slugs below are compared as a set, so only which workouts were stored counts,
            // not their order.
            val workouts = database.recommendedWorkoutDao().getRecommendedWorkouts().blockingFirst()

            // Ann gave no gender: the three workouts easiest for men.
            assertEquals(setOf("aphrodite", "squats_100", "run_5k"), workouts.map { it.slug }.toSet())
        } finally {
            // Runs in finally, so a failed assertion does not leave the server running.
            backend.stop()
        }
    }

    @Test
    fun aWorkoutStoredUnderAnotherTypeMovesToTheRefreshedType() {
        val workout = FullWorkout("squats-1", "squats", "Squats", "Squats", null, null, null, "regular", null, 1, 1, 300,
            2, 2, 5f, 6f, 7f, true, emptyList(), emptyList(), emptyList(), null, "desc", null, null,
            PictureUrls("s", null, "l", null, null), EquipmentInfo(EquipmentInfo.Type.NO_EQUIPMENT, "none"), emptyList())
        val workouts = WorkoutDatabase.create(RuntimeEnvironment.getApplication()).workoutDao()
        // The same workout is stored first under GOD, then under SINGLE_EXERCISE, each time with
        // ETag v1.
        workouts.updateWorkoutsForType(WorkoutType.GOD, listOf(workout), null, ETag("v1")).blockingAwait()
        workouts.updateWorkoutsForType(WorkoutType.SINGLE_EXERCISE, listOf(workout), null, ETag("v1")).blockingAwait()

        // The test expects the second update to remove the workout from GOD, leaving that type
        // empty.
        assertEquals(emptyList<Any>(), workouts.getWorkoutsForType(WorkoutType.GOD).blockingFirst())
        // Reads return the base form, so the expected value is workout.toBaseWorkout(), not the
        // full model.
        assertEquals(listOf(workout.toBaseWorkout()), workouts.getWorkoutsForType(WorkoutType.SINGLE_EXERCISE).blockingFirst())
    }

    @Test
    fun entitiesMapBackToTheirModels() {
        val pictures = PictureUrls("s", null, "l", "lr", null)
        val workout = FullWorkout("burpees-1", "burpees", "Burpees", "Burpees Intro", null, "sub", null,
            "regular", Pace("steady", 2), 3, 1, 600, 4, 3, 10f, 12f, 15f, true, listOf("legs"), listOf("full_body"),
            listOf("new"), Label("New", Label.Type.NEW), "desc", null, "hint", pictures,
            EquipmentInfo(EquipmentInfo.Type.NO_EQUIPMENT, "none"), emptyList())
        // The comparison is at the BaseWorkout level, since that is what the workout entity maps
        // back to.
        assertEquals(workout.toBaseWorkout(), workout.toWorkoutEntity().toBaseWorkout())

        val exercise = Exercise("squat", "Squat", null, pictures, VideoUrls("v.mp4"), LoopVideoUrls(null),
            WeightRounding(WeightRoundingData(2.5, 1.25), WeightRoundingData(5.0, 2.5)))
        // An exercise, with its picture, video and weight-rounding data, must come back equal from
        // its entity.
        assertEquals(exercise, exercise.toExerciseEntity().toExercise())

        val dimensions = listOf(ExerciseDimension(ExerciseDimension.Type.REPETITION, 10))
        val roundExercise = RoundExercise("squat", ExerciseDimension.Type.REPETITION, dimensions, null, Pace("fast", 3))
        // The entity takes a round id and a position, and toRoundExercise takes the dimensions as
        // an argument, so the same list is passed back in.
        assertEquals(roundExercise, roundExercise.toRoundExerciseEntity(roundId = 1, position = 0).toRoundExercise(dimensions))
    }
}

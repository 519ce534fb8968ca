/*
 * Holds one performed training session of a workout, serialized by Gson under the SerializedName
 * keys and passed between Android components as a Parcelable. Most Training properties are derived
 * on read from the wrapped BaseWorkout or from nullable fields that fall back to 0. writeToParcel
 * and CREATOR.createFromParcel must read and write the same fields in the same order, and each
 * nullable int is written as a 1/0 presence flag followed by the value. newWorkoutTraining builds
 * an instance from TrainingData, and newRunTraining calls it and then attaches a route.
 */
package com.dranolio.training.model

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import com.google.common.base.Preconditions
import com.google.common.base.Optional
import com.dranolio.training.PerformanceRecord
import com.dranolio.training.Run
import com.dranolio.workout.model.BaseWorkout
import com.dranolio.workout.model.RoundExerciseBundle
import com.dranolio.workout.model.Workout
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Distance and seconds are kept as private nullable fields, so Gson and the parcel can tell
 * "absent" apart from 0, while the public Training view only exposes plain ints.
 */
data class UnsavedTraining constructor(

    @SerializedName("workout")
    override val workout: BaseWorkout,

    @SerializedName("performed_at")
    override val performedAt: Date,

    @SerializedName("star")
    override var isStar: Boolean = false,

    @SerializedName("description")
    override var description: String = "",

    @SerializedName("repetitions")
    override val repetitions: Int = 0,

    @SerializedName("is_logged")
    val isLogged: Boolean,

    @SerializedName("performance_record")
    val performanceRecordItems: List<PerformanceRecordItem>? = null,

    @SerializedName("exertion_preference")
    var exertionPreference: Int? = null,

    @SerializedName("technique")
    var technique: Int? = null,

    @SerializedName("technique_feedback")
    var techniqueFeedback: String? = null,

    @SerializedName("training_spot_id")
    var trainingSpotId: Int? = null,

    @SerializedName("struggled_exercise_slugs")
    var struggledExerciseSlugs: List<String>? = null,

    @SerializedName("distance")
    private var _distance: Int? = null,

    @SerializedName("seconds")
    private var _seconds: Int? = null

) : Training {

    /**
     * A missing distance reads as 0, so callers cannot tell a null distance from a real 0 through
     * this property.
     */
    override val distance get() = _distance ?: 0

    override val seconds get() = _seconds ?: 0

    /**
     * Optional.of throws on null, so PerformanceRecord.toExerciseSeconds must return a non-null
     * value even when performanceRecordItems is null.
     */
    override val exerciseSeconds: Optional<ExerciseTimes>
        get() = Optional.of(PerformanceRecord.toExerciseSeconds(performanceRecordItems))

    override val workoutSlug get() = workout.slug

    override val workoutCategory get() = workout.categorySlug

    /**
     * Declared outside the primary constructor, so it takes no part in the data class's equals,
     * hashCode or copy, and writeToParcel does not write it.
     */
    override var runDetail: RunDetail? = null

    /**
     * Max trainings are scored by repetitions and all others by seconds; for example, a max
     * training with 25 reps yields 25.
     */
    override val value get() = if (isMaxTraining) repetitions else seconds

    override val isMaxTraining: Boolean
        get() = workout.isMaxWorkout

    override val isIntervalTraining: Boolean
        get() = workout.isIntervalWorkout

    override val isTimedWorkout: Boolean
        get() = workout.isTimedWorkout

    /**
     * The max check comes before the timed check, so a workout flagged as both shows repetitions.
     */
    override val time: String
        get() = when {
            isMaxTraining -> "$repetitions"
            // For example, 125 seconds formats as "02:05".
            isTimedWorkout -> DateUtils.formatElapsedTime(seconds.toLong())
            else -> ""
        }

    override fun describeContents() = 0

    /**
     * Each write here has a matching read in CREATOR, in the same order, and changing one side
     * without the other shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(workout, flags)
        parcel.writeSerializable(performedAt)
        parcel.writeInt(if (isStar) 1 else 0)
        parcel.writeString(description)
        parcel.writeInt(repetitions)
        parcel.writeInt(if (isLogged) 1 else 0)
        // The list is encoded as a flag, then its size, then each item, so the reader knows how
        // many items to rebuild, and a 0 flag restores null.
        if (performanceRecordItems != null) {
            parcel.writeInt(1)
            with(performanceRecordItems) {
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, 0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        // The presence flag keeps null distinct from 0 after the round trip; for example,
        // technique 3 is written as 1, 3 and null is written as 0.
        if (exertionPreference != null) {
            parcel.writeInt(1)
            parcel.writeInt(exertionPreference!!)
        } else {
            parcel.writeInt(0)
        }
        if (technique != null) {
            parcel.writeInt(1)
            parcel.writeInt(technique!!)
        } else {
            parcel.writeInt(0)
        }
        // writeString and writeStringList encode null themselves, so no flag is needed here.
        parcel.writeString(techniqueFeedback)
        if (trainingSpotId != null) {
            parcel.writeInt(1)
            parcel.writeInt(trainingSpotId!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeStringList(struggledExerciseSlugs)
        if (_distance != null) {
            parcel.writeInt(1)
            parcel.writeInt(_distance!!)
        } else {
            parcel.writeInt(0)
        }
        if (_seconds != null) {
            parcel.writeInt(1)
            parcel.writeInt(_seconds!!)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnsavedTraining> {
            override fun createFromParcel(parcel: Parcel): UnsavedTraining {
                // The reads follow the exact write order of writeToParcel.
                val workout = parcel.readParcelable<BaseWorkout>(UnsavedTraining::class.java.classLoader)
                val performedDate = parcel.readSerializable() as Date
                val isStar = parcel.readInt() != 0
                val description = parcel.readString()
                val reps = parcel.readInt()
                val isLogged = parcel.readInt() != 0
                val performanceRecord = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<PerformanceRecordItem>(size).also {
                        (0 until size).forEach { _ ->
                            it.add(PerformanceRecordItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
                val exertionPreference = if (parcel.readInt() != 0) parcel.readInt() else null
                val technique = if (parcel.readInt() != 0) parcel.readInt() else null
                val techniqueFeedback = parcel.readString()
                val trainingSpotId = if (parcel.readInt() != 0) parcel.readInt() else null
                val struggledExercises = parcel.createStringArrayList()
                val distance = if (parcel.readInt() != 0) parcel.readInt() else null
                val seconds = if (parcel.readInt() != 0) parcel.readInt() else null

                // The !! on workout and description throws if the parcel carried null for either.
                return UnsavedTraining(
                    workout!!,
                    performedDate,
                    isStar,
                    description!!,
                    reps,
                    isLogged,
                    performanceRecord,
                    exertionPreference,
                    technique,
                    techniqueFeedback,
                    trainingSpotId,
                    struggledExercises,
                    distance,
                    seconds)
            }

            override fun newArray(size: Int) = arrayOfNulls<UnsavedTraining>(size)
        }

        /**
         * Star, description and repetitions keep their defaults (false, "", 0), and checkNotNull
         * throws on a null workout.
         */
        @JvmStatic
        fun newWorkoutTraining(
            workout: Workout,
            exercises: List<RoundExerciseBundle>,
            trainingData: TrainingData,
            isLogged: Boolean): UnsavedTraining {
            return UnsavedTraining(
                workout = Preconditions.checkNotNull(workout).toBaseWorkout(),
                performedAt = trainingData.performedAt,
                isLogged = isLogged,
                performanceRecordItems = PerformanceRecord.create(exercises, trainingData)
            ).apply {
                // Duration and distance are copied only when TrainingData supplies them, and
                // otherwise stay null and read as 0.
                trainingData.duration?.let { _seconds = it }
                trainingData.distance?.let { _distance = it }
            }
        }

        /**
         * Run trainings are always marked as not logged.
         */
        @JvmStatic
        fun newRunTraining(
            run: Run,
            exercises: List<RoundExerciseBundle>,
            trainingData: TrainingData): UnsavedTraining {
            Preconditions.checkNotNull(run)
            // The BaseWorkout from the run is cast back to Workout to fit newWorkoutTraining's
            // parameter type.
            return newWorkoutTraining(run.getWorkout().toBaseWorkout() as Workout, exercises, trainingData, false)
                .apply {
                    // A route is attached only when the run has GeoJSON, and otherwise runDetail
                    // stays null.
                    run.geoJson?.let {
                        runDetail = RunDetail().apply { setPath(it) }
                    }
                }
        }
    }
}

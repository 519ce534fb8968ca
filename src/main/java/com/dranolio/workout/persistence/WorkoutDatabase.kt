/*
 * Declares the Room database that keeps workouts, exercises, rounds, recommendations, filters and
 * ETags in one SQLite file. Callers build it through create, then reach each table only through
 * the DAO getters, whose implementations Room generates at compile time.
 */
package com.dranolio.workout.persistence

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context

import com.dranolio.workout.model.Exercise
import com.dranolio.workout.model.ExerciseDimension
import com.dranolio.workout.model.FullWorkout
import com.dranolio.workout.model.RecommendedWorkout
import com.dranolio.workout.model.Round
import com.dranolio.workout.model.RoundExercise
import com.dranolio.workout.model.WorkoutFilter
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.persistence.daos.ETagDao
import com.dranolio.workout.persistence.daos.ExerciseDao
import com.dranolio.workout.persistence.daos.ExerciseDimensionDao
import com.dranolio.workout.persistence.daos.RecommendedWorkoutDao
import com.dranolio.workout.persistence.daos.RoundDao
import com.dranolio.workout.persistence.daos.RoundExerciseDao
import com.dranolio.workout.persistence.daos.WorkoutDao
import com.dranolio.workout.persistence.daos.WorkoutFilterDao

/**
 * Room creates a table only for classes listed here, and compares version 1 against the schema
 * version stored in the file on disk.
 */
@Database(entities = [(FullWorkout::class),
    (Exercise::class),
    (RoundExercise::class),
    (Round::class),
    (RecommendedWorkout::class),
    (ExerciseDimension::class),
    (ETag::class),
    (WorkoutFilter::class)],
        version = 1)
abstract class WorkoutDatabase : RoomDatabase() {
    companion object {
        @JvmStatic
        fun create(context: Context): WorkoutDatabase =
                Room.databaseBuilder(context, WorkoutDatabase::class.java, "workouts.db")
                        .fallbackToDestructiveMigration()
                        .build()
    }

    abstract fun exerciseDao(): ExerciseDao
    abstract fun workoutDao(): WorkoutDao
    abstract fun recommendedWorkoutDao(): RecommendedWorkoutDao
    abstract fun exerciseDimensionDao(): ExerciseDimensionDao
    abstract fun eTagDao(): ETagDao
    abstract fun roundDao(): RoundDao
    abstract fun roundExerciseDao(): RoundExerciseDao
    abstract fun workoutFilterDao(): WorkoutFilterDao
}

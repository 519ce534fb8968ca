/*
 * Shared statement that deletes every row of the exercise table. ExerciseDao_Impl.deleteAll
 * acquires it, runs it in a transaction and releases it afterwards.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;
class ExerciseDao_Impl$2 extends SharedSQLiteStatement {
    final ExerciseDao_Impl exerciseDao;

    ExerciseDao_Impl$2(ExerciseDao_Impl exerciseDao, RoomDatabase database) {
        super(database);
        this.exerciseDao = exerciseDao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM exercise";
    }
}

package com.dranolio.workout.persistence.daos;

import android.arch.persistence.room.h;
import android.arch.persistence.room.t;

/**
 * Shared statement that removes every exercise row, with no filter.
 */
class ExerciseDao_Impl$2 extends t {
    final ExerciseDao_Impl exerciseDao;

    ExerciseDao_Impl$2(ExerciseDao_Impl exerciseDao, h database) {
        super(database);
        this.exerciseDao = exerciseDao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM exercise";
    }
}

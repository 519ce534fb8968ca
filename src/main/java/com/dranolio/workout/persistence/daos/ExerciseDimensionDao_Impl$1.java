/*
 * Binds one ExerciseDimensionEntity to an insert-or-replace on the exercise_dimension table;
 * ExerciseDimensionDao_Impl.insert uses it for each element of a list.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import com.dranolio.workout.persistence.entities.ExerciseDimensionEntity;

class ExerciseDimensionDao_Impl$1 extends EntityInsertionAdapter<ExerciseDimensionEntity> {
    final ExerciseDimensionDao_Impl exerciseDimensionDao;

    ExerciseDimensionDao_Impl$1(ExerciseDimensionDao_Impl exerciseDimensionDao, RoomDatabase database) {
        super(database);
        this.exerciseDimensionDao = exerciseDimensionDao;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ExerciseDimensionEntity value) {
        stmt.bindLong(1, value.getRoundExerciseId());
        final String _tmp;
        // The type enum goes through the DAO's converter to a string, and a null result stores
        // NULL. The read side turns it back with the same converter instance, so both directions
        // must agree.
        _tmp = exerciseDimensionDao.__workoutDatabaseTypeConverters.exerciseDimensionTypeToString(value.getType());
        if (_tmp == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getQuantity());
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `exercise_dimension`(`round_exercise_id`,`type`,`quantity`) VALUES (?,?,?)";
    }
}

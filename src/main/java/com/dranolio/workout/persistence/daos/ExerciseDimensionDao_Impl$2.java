/*
 * Runs the per-round-exercise dimension query and maps each row into an ExerciseDimensionEntity,
 * converting the stored type string back to ExerciseDimension.Type with the DAO's converter.
 * getAllForRoundExercise wraps it in Single.fromCallable, so each subscription calls it again on
 * the same statement with the same id bound. Each run opens a new cursor and closes it in finally.
 */
package com.dranolio.workout.persistence.daos;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dranolio.workout.model.ExerciseDimension;
import com.dranolio.workout.persistence.entities.ExerciseDimensionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ExerciseDimensionDao_Impl$2 implements Callable<List<ExerciseDimensionEntity>> {
    final ExerciseDimensionDao_Impl exerciseDimensionDao;
    final RoomSQLiteQuery statement;

    ExerciseDimensionDao_Impl$2(ExerciseDimensionDao_Impl exerciseDimensionDao, RoomSQLiteQuery statement) {
        this.exerciseDimensionDao = exerciseDimensionDao;
        this.statement = statement;
    }

    /**
     * finalize, not call, invokes release() on the statement, so the bound id stays with this callable
     * for as long as it lives.
     */
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public List<ExerciseDimensionEntity> call() throws Exception {
        final Cursor _cursor = exerciseDimensionDao.__db.query(statement);
        try {
            // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if
            // the result lacks one of them.
            final int _cursorIndexOfRoundExerciseId = _cursor.getColumnIndexOrThrow("round_exercise_id");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
            // A query with no matching row gives an empty list rather than null.
            final List<ExerciseDimensionEntity> _result = new ArrayList<ExerciseDimensionEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ExerciseDimensionEntity _item;
                final long _tmpRoundExerciseId;
                _tmpRoundExerciseId = _cursor.getLong(_cursorIndexOfRoundExerciseId);
                final ExerciseDimension.Type _tmpType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfType);
                // The type column is read as a string and handed to the converter. The conversion
                // is left entirely to the converter; this code adds no check of its own.
                _tmpType = exerciseDimensionDao.__workoutDatabaseTypeConverters.stringToExerciseDimensionType(_tmp);
                final int _tmpQuantity;
                _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                _item = new ExerciseDimensionEntity(_tmpRoundExerciseId, _tmpType, _tmpQuantity);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
